/*
 * Turns course schedule data into a tree of expandable nodes and shows it as a vertical list whose
 * nested scrolling is off. getScheduleNodeList reads stage groups, then their stages, then each
 * stage's lessons. Groups with isGroup 0 become group nodes that hold their stage nodes. Stages of
 * any other group are placed directly at the top level. A caller builds the list with a static
 * method and hands it to setData, which replaces the adapter's content.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.GoodsDetailScheduleAdapter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStage;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStageGroup;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStageLesson;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品详情课程表列表
 */
public class GoodsDetailScheduleListView extends RecyclerView {
    /**
     * Created in init by every constructor, so setData can use it straight after construction.
     */
    private GoodsDetailScheduleAdapter mAdapter;
    public GoodsDetailScheduleListView(@NonNull Context context) {
        super(context);
        init();
    }

    public GoodsDetailScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodsDetailScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mAdapter = new GoodsDetailScheduleAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        setLayoutManager(linearLayoutManager);
        setAdapter(mAdapter);

        // Nested scrolling is turned off so that an enclosing scrolling parent, rather than this
        // list, takes the scroll gestures.
        setNestedScrollingEnabled(false);
    }

    /**
     * The whole list is replaced, so the expansion state set by getScheduleNodeList is what the
     * user first sees.
     */
    public void setData(List<BaseNode> scheduleNodeList) {
        if (mAdapter != null) {
            mAdapter.setList(scheduleNodeList);
        }
    }

    /**
     * Returns null, not an empty list, when there are no stage groups, so callers must check
     * before use. Example: group A (isGroup 0) with stage s1 holding two lessons and stage s2
     * holding none, then group B (isGroup 1) with stage s3 holding one lesson, gives the top level
     * [A, s3]. A holds [s1, s2], and s1 holds lessons indexed 1 and 2.
     */
    public static List<BaseNode> getScheduleNodeList(CourseScheduleInfo courseScheduleInfo) {
        if (courseScheduleInfo.getStageGroups() != null && courseScheduleInfo.getStageGroups().size() > 0) {
            List<BaseNode> firstNodesList = new ArrayList<>();

            NodeStage nodeStage;
            for (int k = 0; k < courseScheduleInfo.getStageGroups().size(); k++) {
                StageGroupInfo stageGroupInfo = courseScheduleInfo.getStageGroups().get(k);
                // Only isGroup 0 gets a wrapping group node; every other value falls to the
                // flattening branch below.
                if (stageGroupInfo.getIsGroup() == 0) {
                    List<BaseNode> secondNodeList = new ArrayList<>();
                    if (stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                        for (int i = 0; i < stageGroupInfo.getStages().size(); i++) {
                            StageDetailInfo stage = stageGroupInfo.getStages().get(i);

                            if (stage.getLessons() != null && stage.getLessons().size() > 0) {
                                List<BaseNode> thirdNodeList = new ArrayList<>(stage.getLessons().size());
                                for (int j = 0; j < stage.getLessons().size(); j++) {
                                    ScheduleLesson lesson = stage.getLessons().get(j);
                                    NodeStageLesson nodeStageLesson = new NodeStageLesson(lesson);
                                    nodeStageLesson.setCategoryId(courseScheduleInfo.getCategoryId());
                                    // Indexes are 1-based and start again at 1 for each stage, so
                                    // two stages can both contain a lesson numbered 1.
                                    nodeStageLesson.setIndex(j + 1);
                                    thirdNodeList.add(nodeStageLesson);
                                }
                                nodeStage = new NodeStage(thirdNodeList, stage);
                            } else {
                                // A stage with a null or empty lesson list is still shown, but it
                                // gets no child list.
                                nodeStage = new NodeStage(null, stage);
                            }

                            nodeStage.setExpanded(false);
                            secondNodeList.add(nodeStage);
                        }
                    }
                    // A group node is added even when none of its stages exist, so an empty group
                    // still takes a row.
                    NodeStageGroup nodeStageGroup = new NodeStageGroup(secondNodeList, stageGroupInfo);
                    // Every group starts expanded, so its stage rows are visible while the stages
                    // themselves start collapsed.
                    nodeStageGroup.setExpanded(true);
                    firstNodesList.add(nodeStageGroup);
                } else {
                    // Stages here are added at the same level as group nodes, so the top-level
                    // list can mix the two kinds.
                    if (stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                        for (int i = 0; i < stageGroupInfo.getStages().size(); i++) {
                            StageDetailInfo stage = stageGroupInfo.getStages().get(i);

                            if (stage.getLessons() != null && stage.getLessons().size() > 0) {
                                List<BaseNode> lessonNodeList = new ArrayList<>(stage.getLessons().size());
                                for (int j = 0; j < stage.getLessons().size(); j++) {
                                    ScheduleLesson scheduleLesson = stage.getLessons().get(j);
                                    NodeStageLesson nodeStageLesson = new NodeStageLesson(scheduleLesson);
                                    nodeStageLesson.setCategoryId(courseScheduleInfo.getCategoryId());
                                    nodeStageLesson.setIndex(j + 1);
                                    lessonNodeList.add(nodeStageLesson);
                                }
                                nodeStage = new NodeStage(lessonNodeList, stage);
                            } else {
                                nodeStage = new NodeStage(null, stage);
                            }

                            nodeStage.setExpanded(false);
                            firstNodesList.add(nodeStage);
                        }
                    }
                }
            }

            // 如果有数据默认展开第一个stage
            if (firstNodesList.size() > 0) {
                // Only the first top-level node that has children is touched, and the break stops
                // the loop after it. In the example above, A is expanded together with s1, and s3
                // stays collapsed.
                for (BaseNode baseNode : firstNodesList) {
                    if (baseNode.getChildNode() != null && baseNode.getChildNode().size() > 0) {
                        // The casts rely on top-level nodes and their first child being expandable
                        // nodes, as both group and stage nodes are here.
                        BaseExpandNode rootNode = (BaseExpandNode) baseNode;
                        rootNode.setExpanded(true);
                        BaseExpandNode nodeStage1 = (BaseExpandNode) baseNode.getChildNode().get(0);
                        // The first child is expanded only if its own child list is non-null, so a
                        // stage without lessons is left as it is.
                        if (nodeStage1.getChildNode() != null) {
                            nodeStage1.setExpanded(true);
                        }
                        break;
                    }
                }
            }
            return firstNodesList;
        }
        return null;
    }

    /**
     * Builds a flat list of lesson nodes indexed from 1 without stages or category id; an empty
     * input gives an empty list, not null.
     */
    public static List<BaseNode> getScheduleNodeList(List<ScheduleLesson> scheduleLessons) {
        List<BaseNode> firstNodesList = new ArrayList<>();
        for (int j = 0; j < scheduleLessons.size(); j++) {
            ScheduleLesson lesson = scheduleLessons.get(j);
            NodeStageLesson nodeStageLesson = new NodeStageLesson(lesson);
            nodeStageLesson.setIndex(j + 1);
            firstNodesList.add(nodeStageLesson);
        }
        return firstNodesList;
    }

}

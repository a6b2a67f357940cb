/*
 * A vertical RecyclerView that shows a course schedule tree through CourseScheduleAdapter, with
 * static builders that turn stored stages and lessons into adapter nodes. getScheduleNodeList
 * builds a stage, lesson and playback tree and picks the rows that start expanded from the
 * last-played lesson id. getLessonNodeList builds a flat node list for one stage and puts a
 * homework node after each lesson that has homework. Callers pass a built list to setData, and
 * scrollToLesson then looks up a lesson or playback row by id among the rows shown.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeItemClickListener;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseScheduleListView extends RecyclerView {

    private CourseScheduleAdapter mAdapter;

    public CourseScheduleListView(@NonNull Context context) {
        super(context);
        init();
    }

    public CourseScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so every way of creating the view gets the same adapter,
     * layout manager and spacing. With nested scrolling off, the list does not pass nested scroll
     * events to a scrolling parent.
     */
    private void init() {
        mAdapter = new CourseScheduleAdapter();
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        setAdapter(mAdapter);
        setNestedScrollingEnabled(false);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A view that is being removed can report NO_POSITION (-1). That matches neither
                // branch, so it gets no extra space.
                int position = parent.getChildAdapterPosition(view);
                // Adds 16dp above the first row and 16dp below the last one. In a one-row list,
                // position 0 is also the last index, but the else-if gives that row only the top
                // gap.
                if (position == 0) {
                    outRect.top = DisplayUtils.dip2px(parent.getContext(), 16);
                } else if(position == parent.getAdapter().getItemCount()-1) {
                    outRect.bottom = DisplayUtils.dip2px(parent.getContext(), 16);
                }
            }
        });
    }

    /**
     * The node adapter flattens expanded nodes into rows, so the positions that scrollToLesson and
     * the item decoration use refer to that flattened list.
     */
    public void setData(List<BaseNode> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    /**
     * Scans the rows in order, and the first lesson or playback row whose lesson id matches is
     * scrolled to. Children of a collapsed node are not in getData, so they are never found. When
     * nothing matches, the list does not move.
     */
    public void scrollToLesson(int lessonId) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            BaseNode node = mAdapter.getItem(i);
            if (node instanceof CourseScheduleNodeStageLesson) {
                CourseScheduleNodeStageLesson  lessonNode = (CourseScheduleNodeStageLesson) node;
                if ( lessonNode.getLesson().getLessonId() == lessonId) {
                    scrollToPosition(i);
                    return;
                }
            } else if (node instanceof CourseScheduleNodeStageLiveVideoPlayback) {
                CourseScheduleNodeStageLiveVideoPlayback liveVideoNode = (CourseScheduleNodeStageLiveVideoPlayback) node;
                if (liveVideoNode.getLesson().getLessonId() == lessonId) {
                    scrollToPosition(i);
                    return;
                }
            }
        }
    }

    /**
     * Returns null for a null or empty stage list. intentCourseSchedule must be non-null, because
     * its last-played id and category fields are read for every lesson. The three listeners are
     * handed to every lesson, playback and homework click target in the tree.
     */
    public static List<BaseNode> getScheduleNodeList(List<DBCourseScheduleStage> list,
                                                     IntentCourseSchedule intentCourseSchedule,
                                                     NodeItemClickListener lessonItemClickListener,
                                                     NodeItemClickListener livePlaybackItemClickListener,
                                                     View.OnClickListener homeworkClickListener) {
        if (list != null && list.size() > 0) {
            List<BaseNode> result = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                CourseScheduleNodeStage stageNode;
                DBCourseScheduleStage stage = list.get(i);
                // Becomes true when any lesson or playback in this stage has the last-played id. A
                // last-played id of 0 or below never matches, so it turns off auto-expansion.
                boolean stageNeedExpand = false;
                if (stage.getLessons() != null && stage.getLessons().size() > 0) {
                    List<BaseNode> lessonList = new ArrayList<>(stage.getLessons().size());
                    for (int j = 0; j < stage.getLessons().size(); j++) {
                        DBScheduleLesson lesson = stage.getLessons().get(j);
                        CourseScheduleNodeStageLesson lessonNode;
                        // Live lessons with playbacks become expandable parents whose children are
                        // playback nodes. All other lessons become leaf nodes without children.
                        if (lesson.getRelationType().equals("live_lesson")) {
                            if (lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {
                                List<BaseNode> playbackList = new ArrayList<>(lesson.getPlaybackVideoList().size());
                                boolean expandNode = false;
                                for (int k = 0; k < lesson.getPlaybackVideoList().size(); k++) {
                                    DBScheduleLesson videoLesson = lesson.getPlaybackVideoList().get(k);
                                    CourseScheduleNodeStageLiveVideoPlayback playback = new CourseScheduleNodeStageLiveVideoPlayback(videoLesson,lesson);
                                    playback.setItemClickListener(livePlaybackItemClickListener);
                                    playback.setHomeworkClickListener(homeworkClickListener);
                                    // Playbacks are numbered from 1 within their live lesson.
                                    // setLastChild marks only the final one: with 3 playbacks,
                                    // only k = 2 gets true.
                                    playback.setIndex(k + 1);
                                    playback.setLastChild(k==lesson.getPlaybackVideoList().size()-1);
                                    playbackList.add(playback);

                                    // A match expands both the live lesson and its stage, so the
                                    // played playback row is visible when the list opens.
                                    if (intentCourseSchedule.getLastPlayLessonId() > 0 && videoLesson.getLessonId() == intentCourseSchedule.getLastPlayLessonId()) {
                                        expandNode = true;
                                        stageNeedExpand = true;
                                    }
                                }
                                lessonNode = new CourseScheduleNodeStageLesson(lesson, playbackList);
                                if (expandNode) {
                                    lessonNode.setExpanded(true);
                                }
                            } else {
                                lessonNode = new CourseScheduleNodeStageLesson(lesson, null);
                                lessonNode.setExpanded(false);
                                if (intentCourseSchedule.getLastPlayLessonId() > 0 && lesson.getLessonId() == intentCourseSchedule.getLastPlayLessonId()) {
                                    stageNeedExpand = true;
                                }
                            }
                        } else {
                            lessonNode = new CourseScheduleNodeStageLesson(lesson, null);
                            lessonNode.setExpanded(false);
                            if (intentCourseSchedule.getLastPlayLessonId() > 0 && lesson.getLessonId() == intentCourseSchedule.getLastPlayLessonId()) {
                                stageNeedExpand = true;
                            }
                        }
                        lessonNode.setCategoryId(intentCourseSchedule.getCategoryId());
                        lessonNode.setCategoryName(intentCourseSchedule.getCategoryName());
                        // Lessons are numbered from 1 within their stage, so j = 0 shows as 1.
                        lessonNode.setIndex(j+1);
                        lessonNode.setItemClickListener(lessonItemClickListener);
                        lessonNode.setHomeworkClickListener(homeworkClickListener);
                        lessonList.add(lessonNode);
                    }
                    stageNode = new CourseScheduleNodeStage(lessonList, stage);
                } else {//空阶段
                    stageNode = new CourseScheduleNodeStage(null, stage);
                }

                // Each stage starts collapsed unless it holds the last-played lesson.
                stageNode.setExpanded(stageNeedExpand);
                result.add(stageNode);
            }
            // If no stage was expanded, for example because the last-played id is 0 or matches
            // nothing, the first stage is opened. result holds one node per stage and the stage
            // list is non-empty here, so get(0) exists. The cast relies on every stage node being
            // a BaseExpandNode.
            boolean isStageHasExpand = false;
            for (BaseNode baseNode : result) {
                BaseExpandNode baseExpandNode = (BaseExpandNode) baseNode;
                if (baseExpandNode.isExpanded()) {
                    isStageHasExpand = true;
                    break;
                }
            }
            if (!isStageHasExpand) {
                BaseExpandNode baseExpandNode = (BaseExpandNode) result.get(0);
                baseExpandNode.setExpanded(true);
            }
            return result;
        } else {
            return null;
        }
    }


    /**
     * Builds a flat list for one stage. Unlike getScheduleNodeList, it adds homework rows, sets
     * adapter-last flags and attaches the live-remind listener to live lessons. stage must be
     * non-null. The method returns null when the stage has no lessons.
     */
    public static List<BaseNode> getLessonNodeList(DBCourseScheduleStage stage,
                                                     IntentCourseSchedule intentCourseSchedule,
                                                     NodeItemClickListener lessonItemClickListener,
                                                     NodeItemClickListener livePlaybackItemClickListener,
                                                     View.OnClickListener homeworkClickListener,
                                                     View.OnClickListener liveRemindClickListener) {
        if (stage.getLessons() != null && stage.getLessons().size() > 0) {
            List<BaseNode> lessonList = new ArrayList<>(stage.getLessons().size());
            for (int j = 0; j < stage.getLessons().size(); j++) {
                CourseScheduleNodeStageLesson lessonNode;
                DBScheduleLesson lesson = stage.getLessons().get(j);
                if (lesson.getRelationType().equals("live_lesson")) {
                    if (lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {
                        List<BaseNode> playbackList = new ArrayList<>(lesson.getPlaybackVideoList().size());
                        boolean expandNode = false;
                        for (int k = 0; k < lesson.getPlaybackVideoList().size(); k++) {
                            DBScheduleLesson videoLesson = lesson.getPlaybackVideoList().get(k);
                            CourseScheduleNodeStageLiveVideoPlayback playback = new CourseScheduleNodeStageLiveVideoPlayback(videoLesson,lesson);
                            playback.setItemClickListener(livePlaybackItemClickListener);
                            playback.setHomeworkClickListener(homeworkClickListener);
                            playback.setIndex(k + 1);
                            playback.setLastChild(k==lesson.getPlaybackVideoList().size()-1);
                            // The adapter-last flag goes on the final playback of the stage's final
                            // lesson only when that live lesson has no homework row after it.
                            if (j==stage.getLessons().size()-1&&k==lesson.getPlaybackVideoList().size()-1&&!lesson.isHasHomework()) {
                                playback.setAdapterLast(true);
                            }
                            playbackList.add(playback);

                            // A match expands only the live lesson. This builder has no stage node
                            // to open.
                            if (intentCourseSchedule.getLastPlayLessonId() > 0 && videoLesson.getLessonId() == intentCourseSchedule.getLastPlayLessonId()) {
                                expandNode = true;
                            }
                        }
                        lessonNode = new CourseScheduleNodeStageLesson(lesson, playbackList);
                        if (expandNode) {
                            lessonNode.setExpanded(true);
                        }
                    } else {
                        lessonNode = new CourseScheduleNodeStageLesson(lesson, null);
                        // A last lesson that has homework is not flagged here, because its
                        // homework row follows it and takes the flag below.
                        if (j==stage.getLessons().size()-1&&!lesson.isHasHomework()) {
                            lessonNode.setAdapterLast(true);
                        }
                        lessonNode.setExpanded(false);
                    }
                    lessonNode.setLiveRemindClickListener(liveRemindClickListener);
                } else {
                    lessonNode = new CourseScheduleNodeStageLesson(lesson, null);
                    if (j==stage.getLessons().size()-1&&!lesson.isHasHomework()) {
                        lessonNode.setAdapterLast(true);
                    }
                    lessonNode.setExpanded(false);
                }
                lessonNode.setCategoryId(intentCourseSchedule.getCategoryId());
                lessonNode.setCategoryName(intentCourseSchedule.getCategoryName());
                lessonNode.setIndex(j+1);
                lessonNode.setItemClickListener(lessonItemClickListener);
                lessonNode.setHomeworkClickListener(homeworkClickListener);
                lessonList.add(lessonNode);
                // A homework row comes right after its lesson and is numbered j+2. For example,
                // the lesson at j = 0 is numbered 1 and its homework row 2.
                if ( lesson.isHasHomework()) {
                    CourseScheduleNodeHomework courseNodeHomework = new CourseScheduleNodeHomework(lesson);
                    courseNodeHomework.setHomeworkClickListener(homeworkClickListener);
                    courseNodeHomework.setIndex(j+2);
                    // When the stage's last lesson has homework, its homework row carries the
                    // adapter-last flag. The checks above left the lesson itself unflagged in that
                    // case.
                    if (j==stage.getLessons().size()-1) {
                        courseNodeHomework.setAdapterLast(true);
                    }
                    lessonList.add(courseNodeHomework);
                }
            }
            return lessonList;
        } else {
            return null;
        }
    }

    /**
     * Forwards to the adapter so every row is bound again, for example after lesson objects
     * already in the list change in place.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}

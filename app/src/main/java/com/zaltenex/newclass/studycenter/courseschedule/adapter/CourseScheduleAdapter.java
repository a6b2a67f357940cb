/*
 * Maps each schedule node to a view type so the node adapter can pick the provider that draws it:
 * stages, ordinary lessons, live playback videos, homework rows and paper lessons. The constructor
 * registers one provider for each kind of row. getItemType decides each position from the node's
 * class and, for lessons, also from the lesson's paper flag and the service config.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lorlanex.android.service.difference.DifferenceConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseScheduleAdapter extends BaseNodeAdapter {


    /**
     * The numbers that getItemType returns must equal the view type each provider declares, as the
     * homework provider's ITEM_VIEW_TYPE does.
     */
    public CourseScheduleAdapter() {
        addNodeProvider(new CourseScheduleNodeProviderStage());
        addNodeProvider(new CourseScheduleNodeProviderStageLesson());
        addNodeProvider(new CourseScheduleNodeProviderLiveVideo());
        addNodeProvider(new CourseScheduleNodeProviderHomework());
        addNodeProvider(new CourseScheduleNodeProviderStageLessonPaper());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof CourseScheduleNodeStage) {
            return 1;
        } else if (node instanceof CourseScheduleNodeStageLesson) {
            CourseScheduleNodeStageLesson lessonNode = (CourseScheduleNodeStageLesson) node;
            // A paper lesson uses the paper type only while mock papers are supported. Otherwise
            // it takes type 2 and renders like a video lesson.
            if (lessonNode.isPaperType() && DifferenceConfig.studentCenterDifferentService.isSupportMockPaper()) {
                //试卷课节
                return CourseScheduleNodeProviderStageLessonPaper.Item_View_Type;
            } else
                //视频课节
            {
                return 2;
            }
        } else if (node instanceof CourseScheduleNodeStageLiveVideoPlayback) {
            return 3;
        } else if (node instanceof CourseScheduleNodeHomework) {
            return CourseScheduleNodeProviderHomework.ITEM_VIEW_TYPE;
        }
        return -1;
    }
}

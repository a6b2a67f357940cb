/*
 * Binds a replay-video row that sits under a live lesson in the course schedule tree, using view
 * type 3 and the shared lesson row layout. onViewHolderCreated wraps each new row view in a
 * RecordItemNewViewHolder and stores it under the binding_id tag, and convert reads it back from
 * there, so the tag must be set before any bind. When the row's context is a
 * CourseScheduleStageDetailActivity, convert asks it which lesson and resource are playing and
 * which were played last. It then passes those flags, the parent lesson's homework state and the
 * node's position flags to the holder. Clicks go to the node's own listener.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

/**
 * 课程表下回放视频
 */
public class CourseScheduleNodeProviderLiveVideo extends BaseNodeProvider {
    /**
     * Differs from the stage (1) and lesson (2) provider types, so the adapter can tell the three
     * row kinds apart.
     */
    public static final int ITEM_VIEW_TYPE = 0x03;


    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_schedule_item_lesson;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
        // One holder is built per created view and reused for every later bind of that recycled
        // view.
        RecordItemNewViewHolder recordItemNewViewHolder = new RecordItemNewViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.binding_id, recordItemNewViewHolder);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast assumes only replay nodes are routed to this provider; any other node type
        // would throw ClassCastException.
        CourseScheduleNodeStageLiveVideoPlayback entity = (CourseScheduleNodeStageLiveVideoPlayback) baseNode;
        DBScheduleLesson mLesson = entity.getLesson();
        RecordItemNewViewHolder recordItemNewViewHolder = (RecordItemNewViewHolder) baseViewHolder.itemView.getTag(R.id.binding_id);

        boolean isCurrentPlayItem = false;
        boolean isLastPlayItem = false;
        // The -1 defaults keep both highlight flags false when the context is not the stage detail
        // activity.
        int currentPlayLessonId = -1;
        long currentPlayLessonResourceVideoId = -1L;
        int lastPlayLessonId;
        int lastPlayLessonResourceVideoId;
        int playLiveLessonId = -1;

        if (baseViewHolder.itemView.getContext() instanceof CourseScheduleStageDetailActivity) {
            CourseScheduleStageDetailActivity activity = (CourseScheduleStageDetailActivity) baseViewHolder.itemView.getContext();
            playLiveLessonId = activity.getPlayLiveLessonId();
            currentPlayLessonId = activity.getCurrentPlayLessonId();
            currentPlayLessonResourceVideoId = activity.getCurrentPlayLessonResourceVideoId();
            // A row counts as playing only if the lesson id is positive and both the lesson id and
            // the relation id match. For example, current 12/40 matches a lesson with id 12 and
            // relation 40.
            if (currentPlayLessonId > 0
                    && currentPlayLessonId == mLesson.getLessonId()
                    && currentPlayLessonResourceVideoId == mLesson.getRelationId()) {
                // With no live lesson playing (0 or less) the match stands. Otherwise it stands
                // only if the live lesson id equals this lesson's id: live 12 keeps lesson 12
                // highlighted, while live 15 clears it.
                if (playLiveLessonId <= 0) {
                    isCurrentPlayItem = true;
                } else if (playLiveLessonId == mLesson.getLessonId()) {
                    isCurrentPlayItem = true;
                } else {
                    isCurrentPlayItem = false;
                }
            }
            lastPlayLessonId = activity.getLastPlayLessonId();
            lastPlayLessonResourceVideoId = activity.getLastPlayResourceVideoId();
            // The last-played mark is checked on its own, ignoring any live lesson, so a row can
            // be both current and last played.
            if (lastPlayLessonId > 0
                    && lastPlayLessonId == mLesson.getLessonId()
                    && lastPlayLessonResourceVideoId == mLesson.getRelationId()) {
                isLastPlayItem = true;
            }
        }

        // Both branches set a background because rows are recycled. Without the white reset, a
        // group-end shape could linger on a middle row.
        if (entity.isAdapterLast()) {
            recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_end);
        } else {
            recordItemNewViewHolder.mClRecordRootView.setBackgroundColor(Color.WHITE);
        }

        boolean isLiveBack = false;
        DBScheduleLesson parentLesson = entity.getParentLesson();
        // A positive lessonWorkId on the parent lesson marks the replay as live-back; 0 or a
        // negative value leaves it false.
        int lessonWorkId = parentLesson.getLessonWorkId();
        if (lessonWorkId > 0) {
            isLiveBack = true;
        }
        recordItemNewViewHolder.initLiveVideoViewHolder(context, recordItemNewViewHolder, mLesson, entity.getIndex(),
                isCurrentPlayItem, isLastPlayItem, entity.isLastChild(), isLiveBack);

        // The top line is indented 36dp, converted to pixels for the device, and this is applied
        // again on every bind.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recordItemNewViewHolder.mTopLineView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtils.dip2px(recordItemNewViewHolder.itemView.getContext(), 36);
        recordItemNewViewHolder.mTopLineView.setLayoutParams(layoutParams);
        //设置“课后作业”
        recordItemNewViewHolder.mRecordHomeWorkClickView.setTag(mLesson);
        // The lesson is stored as the view's tag first, so a listener can recover the row's lesson
        // from the clicked view.
        recordItemNewViewHolder.mRecordHomeWorkClickView.setOnClickListener(entity.getHomeworkClickListener());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // With no item listener set, a click does nothing.
        CourseScheduleNodeStageLiveVideoPlayback entity = (CourseScheduleNodeStageLiveVideoPlayback) data;
        if (entity.getItemClickListener() != null) {
            entity.getItemClickListener().onItemClickListener(view, data, position);
        }
    }
}

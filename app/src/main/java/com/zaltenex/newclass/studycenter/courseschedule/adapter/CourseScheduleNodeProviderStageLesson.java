/*
 * Binds lesson rows (view type 2) beneath a stage, each drawn from a DBScheduleLesson whose
 * relation type picks the setup path: "video_ware", "live_lesson", or
 * "test_paper"/"material_base". Like the replay provider, it keeps a RecordItemNewViewHolder in
 * the row's binding_id tag and asks the hosting CourseScheduleStageDetailActivity for the current
 * and last played lesson. It then chooses a background from the row's index and whether it is last
 * in the adapter. Every row also gets a two-digit order number, and clicks go to the node's item
 * listener.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CourseScheduleItemLessonBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 课程表下课程
 */
public class CourseScheduleNodeProviderStageLesson extends BaseNodeProvider {
    public static final int ITEM_VIEW_TYPE = 0x02;
    private final int EXPAND_COLLAPSE_PAYLOAD = 110;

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
        CourseScheduleItemLessonBinding.bind(viewHolder.itemView);
        RecordItemNewViewHolder recordItemNewViewHolder = new RecordItemNewViewHolder(viewHolder.itemView);
        // convert reads this holder back from the same tag, so it must be stored before the first
        // bind.
        viewHolder.itemView.setTag(R.id.binding_id, recordItemNewViewHolder);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CourseScheduleNodeStageLesson entity = (CourseScheduleNodeStageLesson) baseNode;
        DBScheduleLesson mLesson = entity.getLesson();
        RecordItemNewViewHolder recordItemNewViewHolder = (RecordItemNewViewHolder) baseViewHolder.itemView.getTag(R.id.binding_id);

        boolean isCurrentPlayItem = false;
        boolean isLastPlayItem = false;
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
            // Unlike replay rows, a video lesson counts as playing only when no live lesson is
            // active (playLiveLessonId of 0 or less). For example, current 12/40 with live 0
            // highlights lesson 12/40, but live 5 does not.
            if (currentPlayLessonId > 0
                    && currentPlayLessonId == mLesson.getLessonId()
                    && currentPlayLessonResourceVideoId == mLesson.getRelationId()
                    && playLiveLessonId <= 0) {
                isCurrentPlayItem = true;
            }
            lastPlayLessonId = activity.getLastPlayLessonId();
            lastPlayLessonResourceVideoId = activity.getLastPlayResourceVideoId();
            // Last played needs a positive id plus matching lesson and relation ids, whatever the
            // live state.
            if (lastPlayLessonId > 0
                    && lastPlayLessonId == mLesson.getLessonId()
                    && lastPlayLessonResourceVideoId == mLesson.getRelationId()) {
                isLastPlayItem = true;
            }
        }
        // A null relation type skips all type-specific setup and backgrounds; only the order
        // number below is still set.
        if (mLesson.getRelationType() != null) {
            int totalCount = -1;
            if (getAdapter() != null) {
                totalCount = getAdapter().getItemCount();
            }
            // Relation types are compared as exact strings, so an unlisted type gets no
            // type-specific setup.
            if (mLesson.getRelationType().equals("video_ware")) {
                recordItemNewViewHolder.initVideoViewHolder(context, recordItemNewViewHolder, mLesson, entity.getIndex(),
                        isCurrentPlayItem, isLastPlayItem);
                // Only video rows get the homework tag and listener here, and the lesson tag lets
                // a listener find the row's lesson.
                recordItemNewViewHolder.mRecordHomeWorkClickView.setTag(mLesson);
                recordItemNewViewHolder.mRecordHomeWorkClickView.setOnClickListener(entity.getHomeworkClickListener());
                // The background is chosen by position. Index 1 that is also adapter-last gets the
                // fully rounded shape, index 1 alone gets the group-start shape, adapter-last
                // alone gets the group-end shape, and anything else is plain white. A one-row list
                // therefore gets shape_white_round_5dp.
                if (entity.getIndex() == 1 && entity.isAdapterLast()) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.shape_white_round_5dp);
                } else if (entity.getIndex() == 1) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_start);
                } else if (entity.isAdapterLast()) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_end);
                } else {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundColor(Color.WHITE);
                }
            } else if (mLesson.getRelationType().equals("live_lesson")) {
                // A live lesson is current when its id equals the activity's playing live lesson
                // id, whatever the video-match result above.
                if (mLesson.getLessonId() == playLiveLessonId) {
                    isCurrentPlayItem = true;
                }
                // The live path also gets the node's expanded state and its live reminder
                // listener.
                recordItemNewViewHolder.initLiveCourseView(context, entity.getIndex(), entity.isExpanded(), recordItemNewViewHolder, isCurrentPlayItem, mLesson, entity.getLiveRemindClickListener());
                if (entity.getIndex() == 1 && entity.isAdapterLast()) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.shape_white_round_5dp);
                } else if (entity.getIndex() == 1) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_start);
                } else if (entity.isAdapterLast()) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_end);
                } else {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundColor(Color.WHITE);
                }
            } else if (mLesson.getRelationType().equals("test_paper") || mLesson.getRelationType().equals("material_base")) {
                // Test papers and materials share one setup path and the same background rules.
                recordItemNewViewHolder.initPaperInfo(context, recordItemNewViewHolder, mLesson, entity.getIndex(),
                        isCurrentPlayItem, isLastPlayItem);
                if (entity.getIndex() == 1 && entity.isAdapterLast()) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.shape_white_round_5dp);
                } else if (entity.getIndex() == 1) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_start);
                } else if (entity.isAdapterLast()) {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_end);
                } else {
                    recordItemNewViewHolder.mClRecordRootView.setBackgroundColor(Color.WHITE);
                }
            }
        }
        if (entity.getChildNode() != null && entity.getChildNode().size() > 0) {
        }
        setArrowSpin(baseViewHolder, baseNode, false);
        // The row index is shown as two digits, for example 3 becomes "03".
        recordItemNewViewHolder.setRecordOrderNumber(getIndexString(entity.getIndex()));
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // Only the expand/collapse payload (110) reaches setArrowSpin; other payloads are ignored.
        for (Object payload : payloads) {
            if (payload instanceof Integer && ((Integer) payload).intValue() == EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        CourseScheduleNodeStageLesson entity = (CourseScheduleNodeStageLesson) data;
        RecordItemNewViewHolder recordItemNewViewHolder = (RecordItemNewViewHolder) helper.itemView.getTag(R.id.binding_id);
        if (entity.isExpanded()) {
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode baseNode, int position) {
        CourseScheduleNodeStageLesson entity = (CourseScheduleNodeStageLesson) baseNode;
        DBScheduleLesson mLesson = entity.getLesson();
        if (mLesson.getRelationType() != null) {
            //课程表这里课程下不需要展开...
            if (entity.getChildNode() != null && entity.getChildNode().size() > 0) {

            }
        }
        // Every lesson row, whatever its relation type, forwards the click when an item listener
        // is set; otherwise the click does nothing.
        if (entity.getItemClickListener() != null) {
            entity.getItemClickListener().onItemClickListener(view, baseNode, position);
        }
    }

    private String getIndexString(int index) {
        String indexString = "";
        // Indices up to 9 are zero-padded to two characters (7 becomes "07"); 10 and above are
        // shown as-is, for example "12".
        if (index <= 9) {
            indexString = "0" + index;
        } else {
            indexString = index + "";
        }
        return indexString;
    }
}

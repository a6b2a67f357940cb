/*
 * Draws the lesson leaf rows of the schedule tree and opens trial playback for free video lessons.
 * convert resets the row to a base state, then fills the icon, type label and extra info according
 * to the lesson's relation type: video, live, paper or anything else. onClick acts only on video
 * lessons whose free-study flag is 1. For those it logs a stat event and starts trial playback
 * with the first non-empty URL.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemLessonBinding;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.service.AppRouter;

import org.jetbrains.annotations.NotNull;

public class NodeProviderStageLesson extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return NodeStageLesson.ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_lesson;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
        GoodsDetailCourseScheduleItemLessonBinding binding = GoodsDetailCourseScheduleItemLessonBinding.bind(viewHolder.itemView);
        // Stored in the tag so convert reads it back without binding the view again.
        viewHolder.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        NodeStageLesson lessonNode = (NodeStageLesson) baseNode;
        ScheduleLesson lesson = lessonNode.getLesson();

        GoodsDetailCourseScheduleItemLessonBinding binding = (GoodsDetailCourseScheduleItemLessonBinding) baseViewHolder.itemView.getTag(R.id.binding_id);

        // Resets every optional view first because holders are reused; each branch below turns on
        // only what its type needs.
        binding.lessonSign.setVisibility(View.VISIBLE);
        binding.lessonExtendInfo.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);
        binding.testListen.setVisibility(View.GONE);

        String str = "";
        String timeStr = "";
        if(lesson.getRelationType() != null){
            if (lesson.getRelationType().equals("video_ware")) {
                //点播
                binding.lessonSign.setImageResource(R.mipmap.goods_detail_course_schedule_icon_record_lesson);
                // The duration is multiplied by 1000L, so the product is computed as a long before
                // formatting; a duration of 90 becomes 90000.
                str = "时长：" + TimeUtils.generateTime(lesson.getDuration() * 1000L);
                binding.lessonType.setText("视频");
                binding.lessonExtendInfo.setText(str);
                binding.lessonExtendInfo.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                // The trial label appears only when the free-study flag equals 1, the same
                // condition onClick checks.
                binding.testListen.setVisibility(lesson.getFreeStudyFlag() == 1 ?View.VISIBLE:View.GONE);
            } else if (lesson.getRelationType().equals("live_lesson")) {
                binding.lessonSign.setImageResource(R.mipmap.goods_detail_course_schedule_icon_live);
                binding.lessonType.setText("直播");

                // Without live detail, timeStr stays blank and the extra info is shown empty.
                if (lesson.getLiveDetail() != null) {
                    timeStr = TimeUtils.formatPrivateSchoolDate(lesson.getLiveDetail().getStartTime()) + "-" +
                            TimeUtils.getLiveDateM(lesson.getLiveDetail().getEndTime());
                }

                binding.lessonExtendInfo.setText(timeStr);
                binding.lessonExtendInfo.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);

            } else if (lesson.getRelationType().equals("test_paper")) {
                binding.lessonSign.setImageResource(R.mipmap.goods_detail_course_schedule_icon_paper);
                binding.lessonType.setText("试卷");
            } else {
                // INVISIBLE keeps the icon's space, so rows of unknown type still line up with the
                // others.
                binding.lessonSign.setVisibility(View.INVISIBLE);
                binding.lessonType.setText("");
            }
        }else {
            // The icon is hidden and the type label is cleared.
            binding.lessonSign.setVisibility(View.INVISIBLE);
            binding.lessonType.setText("");
        }

        // The index comes from the node and is set outside this provider; it is 0 if never set.
        String index = StringUtils.formatIndex(lessonNode.getIndex(),2);
        binding.index.setText(index);
        binding.lessonName.setText(lesson.getName());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode baseNode, int position) {
        NodeStageLesson lessonNode = (NodeStageLesson) baseNode;
        ScheduleLesson lesson = lessonNode.getLesson();
        // Any other relation type, or a video without the free-study flag, makes a tap do nothing.
        if (lesson.getRelationType() != null && lesson.getRelationType().equals("video_ware")) {
            if(lesson.getFreeStudyFlag() == 1){
                // The stat event is logged before playback starts.
                StatAgent.onDemoCourse(view.getContext(), lesson.getHqProductId(),lesson.getName(),lessonNode.getCategoryId(),lessonNode.getCategoryName(),lesson.getHqLessonId(),lesson.getName(),lessonNode.getCategoryId(),lessonNode.getCategoryName());
                String url;
                // Picks the first non-empty URL in the order HD, MD, SD; the SD value is used as
                // it is, even if empty.
                if (!TextUtils.isEmpty(lesson.getHdUrl())) {
                    url = lesson.getHdUrl();
                } else if (!TextUtils.isEmpty(lesson.getMdUrl())) {
                    url = lesson.getMdUrl();
                } else {
                    url = lesson.getSdUrl();
                }
                AppRouter.startTrialVideoPlay(view.getContext(), url, lesson.getName(), lesson.getHqLessonId(), lesson.getHqProductId(), 0L);
            }
        }
    }

}

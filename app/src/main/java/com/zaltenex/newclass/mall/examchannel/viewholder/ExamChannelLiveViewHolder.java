/*
 * Binds a scheduled live course item in the exam channel list: a teacher image with rounded
 * corners, a reservation count and, when the course starts and ends on the same day, its start
 * time. The rounded-corner transformation is built once per holder in the constructor and reused
 * on every bind. Each bind calls the base class bind first and then fills the views from the
 * model's live course bean.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;

/**
 * 考试频道页 直播 ViewHolder
 */
public class ExamChannelLiveViewHolder extends ExamChannelBaseLiveViewHolder {

    TextView mTextCourseTime;//直播 开课时间
    TextView mReservationNumberText;//预约人数 + 已预约
    ImageView mTeacherAvatar;//老师封面

    private RoundedCornersTransformation mRoundedCornersTransformation;

    public ExamChannelLiveViewHolder(Context context, View itemView) {
        super(itemView);

        mTeacherAvatar = itemView.findViewById(R.id.image);
        mTextCourseTime = itemView.findViewById(R.id.text_course_time);
        mReservationNumberText = itemView.findViewById(R.id.text_number_of_reservation);

        // Corner radius of 7dp, matching the video holder's outline; this one instance serves
        // every image load made by this holder.
        mRoundedCornersTransformation = new RoundedCornersTransformation(context, DisplayUtils.dip2px(7), 0);
    }

    @Override
    public void onBindViewHolder(Context context, ExamChannelLiveModel dataModel, int position) {
        super.onBindViewHolder(context, dataModel, position);

        GoodsLiveDetailBean goodsLiveItemBean = dataModel.getLiveCourse();

        // The time text is set only when start and end fall on the same day. Otherwise it is
        // cleared so a recycled view shows no earlier bind's time.
        setLiveTimeShow(goodsLiveItemBean);

        // total is concatenated directly, e.g. 35 gives "35人已预约"; a null live course throws at the
        // earlier setLiveTimeShow call.
        mReservationNumberText.setText(goodsLiveItemBean.total + "人已预约");

        // The default avatar resource is set as the placeholder, so it shows while teacherBigPic
        // is loading.
        Glide.with(context).load(goodsLiveItemBean.teacherBigPic)
                .apply(RequestOptions.placeholderOf(R.mipmap.exam_channel_teacher_default_avatar).fitCenter().transform(mRoundedCornersTransformation))
                .into(mTeacherAvatar);
    }

    /**
     * 设置课程开课时间显示（仅在开始与结束为同一天时）
     */
    private void setLiveTimeShow(GoodsLiveDetailBean goodsLiveItemBean) {
        // A course that spans several days clears mTextCourseTime.
        if (TimeUtils.isSameDay(goodsLiveItemBean.startTime, goodsLiveItemBean.endTime)) {
            StringBuilder stringBuilder = new StringBuilder();
            // A start time on the current day gets the "今日 " prefix plus the time from the
            // inherited hour formatter; any other same-day course uses the inherited day formatter
            // instead, and both end with " 开课".
            if (TimeUtils.isToday(goodsLiveItemBean.startTime)) {
                stringBuilder.append("今日 ");
                stringBuilder.append(mHourSimpleDateFormat.format(goodsLiveItemBean.startTime)).append(" 开课");
            } else {
                stringBuilder.append(mDaySimpleDateFormat.format(goodsLiveItemBean.startTime)).append(" 开课");
            }
            mTextCourseTime.setText(stringBuilder.toString());
        } else {
            mTextCourseTime.setText("");
        }
    }

}

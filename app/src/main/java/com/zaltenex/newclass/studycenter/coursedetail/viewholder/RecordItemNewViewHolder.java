/*
 * Fills in one lesson row of the course detail list in a RecyclerView, including its type label,
 * order number, title badge, play/live state, study-progress icon and toast, selection styling,
 * and custom homework status and deadline. The constructor looks up every child view once and
 * keeps it in a public field. The setters then write to those fields each time the row is bound.
 * Because holders are recycled, several setters only change views for the values they recognise,
 * so earlier bind state can remain for other inputs. The only state the holder keeps itself is a
 * date formatter shared by all deadline calls.
 */
package com.zaltenex.newclass.studycenter.coursedetail.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;

/**
 * 课程详情-直播回放拼装类-视图层
 */
public class RecordItemNewViewHolder extends RecyclerView.ViewHolder {
    public ImageView mRecordPlaying;
    public TextView mTitleView;
    public TextView mRecordOrderNumberView;
    public TextView mRecordLessonTimeLengthView;
    public View mRecordFirstDivideView;
    public TextView mRecordDownloadStatusView;
    public View mRecordSecondDivideView;
    public TextView mRecordQuestionView;
    public View mRecordZeroDivideView;
    public View mRecordStatusLayoutView;
    public TextView mRecordPlayStatusTvView;
    public ImageView mRecordPlayStatusIconView;
    public Group mRecordHomeWorkGroup;
    public TextView mRecordHomeWorkStatusView;
    public View mRecordHomeWorkClickView;
    public ConstraintLayout mClRecordRootView;
    public TextView mRecordTypeTvView;
    public View mTopLineView;
    public ImageView mRecordProgressIvView;
    public TextView mRecordCustomHomeWorkStatusView;
    public ImageView mRecordCustomHomeWorkIconView;
    public View mRecordCustomHomeWorkRootView;
    public TextView mRecordCustomHomeWorkDeadlineView;
    public View mRecordCustomHomeWorkMiddleDividerView;

    /**
     * Formats as month/day hour:minute with no year, using the default locale and time zone. One
     * instance per holder is reused for every deadline this row shows.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");

    /**
     * Each view is found once here so that later binds only set properties. Any id missing from
     * the inflated layout leaves its field null, and the setters that use it would then fail.
     */
    public RecordItemNewViewHolder(@NonNull View itemView) {
        super(itemView);
        //初始化view
        mTitleView = itemView.findViewById(R.id.item_course_record_detail_lesson_title);
        mRecordLessonTimeLengthView = itemView.findViewById(R.id.item_course_record_detail_lesson_time_length);
        mRecordStatusLayoutView = itemView.findViewById(R.id.item_course_record_detail_status_layout);
        mRecordFirstDivideView = itemView.findViewById(R.id.item_course_record_detail_first_divide_view);
        mRecordDownloadStatusView = itemView.findViewById(R.id.item_course_record_detail_download_status_view);
        mRecordSecondDivideView = itemView.findViewById(R.id.item_course_record_detail_second_divide_view);
        mRecordQuestionView = itemView.findViewById(R.id.item_course_record_detail_homework_view);
        mRecordZeroDivideView = itemView.findViewById(R.id.item_course_record_detail_zero_divide_view);
        mRecordPlayStatusTvView = itemView.findViewById(R.id.tv_course_record_play_status);
        mRecordHomeWorkGroup = itemView.findViewById(R.id.group_course_homework);
        mRecordHomeWorkStatusView = itemView.findViewById(R.id.tv_right_homework_status);
        mRecordHomeWorkClickView = itemView.findViewById(R.id.v_course_homework_click);
        mRecordPlaying = itemView.findViewById(R.id.iv_mp3_playing);
        mClRecordRootView = itemView.findViewById(R.id.cl_record_root);
        mTopLineView = itemView.findViewById(R.id.v_record_top_line);
        mRecordPlayStatusIconView = itemView.findViewById(R.id.iv_course_record_play_status);
        mRecordTypeTvView = itemView.findViewById(R.id.tv_record_type);
        mRecordOrderNumberView = itemView.findViewById(R.id.tv_record_order_number);
        mRecordProgressIvView = itemView.findViewById(R.id.iv_record_progress);
        mRecordCustomHomeWorkStatusView = itemView.findViewById(R.id.tv_custom_homework_status);
        mRecordCustomHomeWorkIconView = itemView.findViewById(R.id.iv_course_custom_homework);
        mRecordCustomHomeWorkRootView = itemView.findViewById(R.id.cl_custom_homework_root);
        mRecordCustomHomeWorkDeadlineView = itemView.findViewById(R.id.tv_custom_homework_deadline);
        mRecordCustomHomeWorkMiddleDividerView = itemView.findViewById(R.id.tv_custom_homework_middle_divider);
    }

    /**
     * 是否正在播放
     * @param isPlaying
     */
    public void isPlaying(boolean isPlaying) {
        // Hides the text label and shows the icon, loading the playing image with Glide through
        // the icon view's own context.
        if (isPlaying) {
            mRecordPlayStatusTvView.setVisibility(View.GONE);
            mRecordPlayStatusIconView.setVisibility(View.VISIBLE);
            Glide.with(mRecordPlayStatusIconView.getContext()).load(R.mipmap.sc_mp3_playing_ic).into(mRecordPlayStatusIconView);
        } else {
            // Hides both the text and the icon. This also clears a live label left by
            // isLiveBroadcasting on a recycled row, so isPlaying should run before
            // isLiveBroadcasting.
            mRecordPlayStatusTvView.setVisibility(View.GONE);
            mRecordPlayStatusIconView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否正在直播
     * @param isLiveBroadcasting
     */
    public void isLiveBroadcasting(boolean isLiveBroadcasting) {
        // Only true changes anything: it swaps the icon for the live text. False leaves both views
        // as the previous call left them.
        if (isLiveBroadcasting) {
            mRecordPlayStatusTvView.setVisibility(View.VISIBLE);
            mRecordPlayStatusIconView.setVisibility(View.GONE);
            mRecordPlayStatusTvView.setText("直播中");
        }
    }

    /**
     * 直播类型
     */
    public void setRecordType(int recordType) {
        // Types 1 to 3 show the duration and its divider; types 4 and 5 hide both. Any other value
        // leaves the label text and both visibilities unchanged from an earlier bind.
        if (recordType == 1) {
            mRecordTypeTvView.setText("录播");
            mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
            mRecordFirstDivideView.setVisibility(View.VISIBLE);
        } else if (recordType == 2) {
            mRecordTypeTvView.setText("直播");
            mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
            mRecordFirstDivideView.setVisibility(View.VISIBLE);
        } else if (recordType == 3) {
            mRecordTypeTvView.setText("回放");
            mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
            mRecordFirstDivideView.setVisibility(View.VISIBLE);
        } else if (recordType == 4) {
            mRecordTypeTvView.setText("试卷");
            mRecordLessonTimeLengthView.setVisibility(View.GONE);
            mRecordFirstDivideView.setVisibility(View.GONE);
        } else if (recordType == 5) {
            mRecordTypeTvView.setText("未上传");
            mRecordLessonTimeLengthView.setVisibility(View.GONE);
            mRecordFirstDivideView.setVisibility(View.GONE);
        }
    }


    /**
     * 处理课程序号
     * @param lessonNumberText
     */
    public void setRecordOrderNumber(String lessonNumberText) {
        // A null or empty number makes the view INVISIBLE rather than GONE, so it keeps its layout
        // space in the row.
        if (TextUtils.isEmpty(lessonNumberText)) {
            mRecordOrderNumberView.setVisibility(View.INVISIBLE);
        } else {
            mRecordOrderNumberView.setVisibility(View.VISIBLE);
            mRecordOrderNumberView.setText(lessonNumberText);
        }
    }

    /**
     * 设置记录标题
     * @param title
     * @param isShowNew
     */
    public void setRecordTitle(String title, boolean isShowNew, boolean isShowLastStudyRecord) {
        // The badge is drawn as a span over a one-space placeholder, and a second plain space
        // separates it from the title. For example, with isShowNew and title "A", the text is " "
        // (span on 0..1) + " " + "A", length 3. The new badge wins when both flags are true; with
        // neither flag the text is the title alone.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (isShowNew) {
            int start = builder.length();
            builder.append(" "); // 占位用
            // Height and corner radius are given in dp and converted to pixels for the current
            // screen density.
            IconTextSpan newSpan = new IconTextSpan(itemView.getContext(),
                    0,
                    "新",
                    DisplayUtils.dip2px(itemView.getContext(), 16),
                    R.color.sc_new_course_text_color,
                    R.color.sc_new_course_text_color);
            newSpan.setRightMarginDpValue(2);
            newSpan.setRadius(DisplayUtils.dip2px(itemView.getContext(), 3));
            // EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto the space and title appended
            // after it.
            builder.setSpan(newSpan, start, start+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        } else if (isShowLastStudyRecord) {
            int start = builder.length();
            builder.append(" ");
            IconTextSpan lastStudySpan = new IconTextSpan(itemView.getContext(),
                    R.color.sc_last_study_bg_color,
                    "上次学到",
                    DisplayUtils.dip2px(itemView.getContext(), 16),
                    R.color.sc_last_study_text_color,
                    -1);
            lastStudySpan.setRightMarginDpValue(2);
            lastStudySpan.setRadius(DisplayUtils.dip2px(itemView.getContext(), 3));
            builder.setSpan(lastStudySpan, start, start+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // A null or empty title adds nothing, so a badge can show with no title text after it.
        builder.append(TextUtils.isEmpty(title) ? "" : title);
        mTitleView.setText(builder);
    }

    /**
     * 学习状态
     * @param lessonStudyState
     */
    public void setLessonStudyState(int lessonStudyState) {
        // Only -1, 0 and 1 set an image. Any other state keeps whatever image this recycled view
        // last showed.
        switch (lessonStudyState) {
            case -1:
                mRecordProgressIvView.setImageResource(R.drawable.study_center_ic_video_not_start);
                break;
            case 0:
                mRecordProgressIvView.setImageResource(R.drawable.study_center_ic_video_learning);
                break;
            case 1:
                mRecordProgressIvView.setImageResource(R.drawable.study_center_ic_video_completed);
                break;
        }
    }

    /**
     * 点击学习状态
     * 展示tips
     */
    public void studyStateOnClickTips(Context context,int lessonStudyState, String lessonStudyStatePopProportion) {
        // The toast text is built here, when the listener is set, not when the view is clicked.
        // States -1, 0 and 1 give a label, and any other state gives an empty label.
        String preStudyStatePopProportion = "";
        switch (lessonStudyState) {
            case -1:
                preStudyStatePopProportion = "未开始";
                break;
            case 0:
                preStudyStatePopProportion = "学习中";
                break;
            case 1:
                preStudyStatePopProportion = "已学完";
                break;
        }
        // The label is reassigned in the switch, so it is copied to a final local that the
        // anonymous listener can capture.
        String finalPreStudyStatePopProportion = preStudyStatePopProportion;
        // The proportion is added only for state 0. For example, state 0 with "30%" shows
        // "学习中30%", while state 1 with "30%" shows just "已学完".
        String finalLessonStudyStatePopProportion = lessonStudyState == 0 ? lessonStudyStatePopProportion : "";
        // 设置点击 事件
        mRecordProgressIvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMessage(context , String.format("%s%s", finalPreStudyStatePopProportion, finalLessonStudyStatePopProportion));
            }
        });
    }

    /**
     * item 点击效果
     */
    public void setTitleColor(boolean isSelected) {
        // Selected rows get the primary color and fake bold on both the title and the order
        // number.
        if (isSelected) {
            mTitleView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_color));
            mTitleView.getPaint().setFakeBoldText(true);
            mRecordOrderNumberView.getPaint().setFakeBoldText(true);
            mRecordOrderNumberView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_color));
        }else {
            // The unselected branch resets all four properties, bold and color on both views, so a
            // recycled row does not keep a previous selection's styling.
            mTitleView.getPaint().setFakeBoldText(false);
            mRecordOrderNumberView.getPaint().setFakeBoldText(false);
            mTitleView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_black));
            mRecordOrderNumberView.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_bfc8d1));
        }
    }

    /**
     * 自定义作业图标
     * @param status
     * @param customHomeworkIv
     */
    public void setCustomHomeworkIcon(int status, ImageView customHomeworkIv) {
        // The image view is a parameter, so the caller chooses which view to update. Only status 2
        // gets the corrected icon; every other value, including unknown ones, gets the default
        // icon.
        switch (status) {
            case 2:
                customHomeworkIv.setImageResource(R.drawable.study_center_course_custom_homework_correct_icon);
                break;
            default:
                customHomeworkIv.setImageResource(R.drawable.course_ic_record_homework);
                break;
        }
    }

    /**
     * 自定义作业状态文本
     */
    public void setCustomHomeworkStatusText(int status, TextView customHomeworkTv) {
        // Status 0 and status 2 have their own text, and every other value, 1 or unknown, falls to
        // the submitted text. Colors are opaque ARGB literals parsed on each call.
        switch (status) {
            case 0:
                customHomeworkTv.setText("未提交");
                customHomeworkTv.setTextColor(Color.parseColor("#FFFF6447"));
                break;
            case 2:
                customHomeworkTv.setText("已批改");
                customHomeworkTv.setTextColor(Color.parseColor("#FF376CE8"));
                break;
            default:
                customHomeworkTv.setText("已提交");
                customHomeworkTv.setTextColor(Color.parseColor("#FF9499A7"));
                break;
        }
    }

    /**
     * 自定义作业截至日期
     * @param deadline
     * @param deadlineTv
     */
    public void setCustomHomeworkDeadline(long deadline, TextView deadlineTv, View midellView) {
        // The deadline is epoch milliseconds, passed to the formatter as a boxed Long. Zero or a
        // negative value hides both the deadline and its divider, so they always change visibility
        // together.
        if (deadline > 0) {
            deadlineTv.setVisibility(View.VISIBLE);
            midellView.setVisibility(View.VISIBLE);
            // The result is the formatted month/day hour:minute with "截止" appended directly after
            // it.
            deadlineTv.setText(mSimpleDateFormat.format(deadline) + "截止");
        } else {
            deadlineTv.setVisibility(View.GONE);
            midellView.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds one custom-homework row of a live lesson. initHomeworkViewHolder reads the status code and
 * the deadline from a ProductLiveLessonModel and hands them to three setters, which set the icon,
 * a colored status label and an optional deadline line. Status codes 0, 1 and 2 are read as not
 * submitted, submitted and corrected, and any other code is shown as submitted. The setters take
 * their target views as parameters, so they can also fill views other than this holder's.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public class CourseLiveCustomHomeworkItemViewHolder extends RecyclerView.ViewHolder {
    public TextView mRecordCustomHomeWorkStatusView;
    public ImageView mRecordCustomHomeWorkIconView;
    public View mRecordCustomHomeWorkRootView;
    public TextView mRecordCustomHomeWorkDeadlineView;
    public View mRecordCustomHomeWorkMiddleDividerView;
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat mOtherDaySimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
    /**
     * Produces the deadline text as month/day followed by 24-hour time.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
    public CourseLiveCustomHomeworkItemViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        mRecordCustomHomeWorkStatusView = (TextView) itemView.findViewById(R.id.tv_custom_homework_status);
        mRecordCustomHomeWorkIconView = (ImageView) itemView.findViewById(R.id.iv_course_custom_homework);
        mRecordCustomHomeWorkRootView = itemView.findViewById(R.id.cl_custom_homework_root);
        mRecordCustomHomeWorkDeadlineView = (TextView) itemView.findViewById(R.id.tv_custom_homework_deadline);
        mRecordCustomHomeWorkMiddleDividerView = itemView.findViewById(R.id.tv_custom_homework_middle_divider);
    }

    public void initHomeworkViewHolder(ProductLiveLessonModel model) {
        setCustomHomeworkIcon(model.getCustomHomeworkStatus(), mRecordCustomHomeWorkIconView);
        setCustomHomeworkStatusText(model.getCustomHomeworkStatus(), mRecordCustomHomeWorkStatusView);
        setCustomHomeworkDeadline(model.getDeadline(), mRecordCustomHomeWorkDeadlineView, mRecordCustomHomeWorkMiddleDividerView);
    }

    /**
     * A null, zero or negative deadline hides both the deadline text and its divider, so the
     * divider never appears alone. Any positive value makes both visible again, which matters when
     * a recycled row had them hidden.
     */
    public void setCustomHomeworkDeadline(Long deadline, TextView deadlineTv, View dividerView) {
        if (deadline == null || deadline <= 0) {
            deadlineTv.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            deadlineTv.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            // The Long goes to SimpleDateFormat.format(Object), which accepts a Number as epoch
            // milliseconds. The suffix 截止 (deadline) is then appended.
            deadlineTv.setText(mSimpleDateFormat.format(deadline) + "截止");
        }
    }
    public void setCustomHomeworkIcon(int customHomeworkStatus, ImageView iconIv) {
        // Status 2 gets the corrected icon; 0, 1 and every unknown value fall through to the
        // default homework icon.
        switch (customHomeworkStatus) {
            case 0:
            case 1:
            default:
                iconIv.setImageResource(R.drawable.course_ic_record_homework);
                break;
            case 2:
                iconIv.setImageResource(R.drawable.study_center_course_custom_homework_correct_icon);
                break;
        }
    }

    public void setCustomHomeworkStatusText(int customHomeworkStatus, TextView statusTv) {
        // 0 shows 未提交 (not submitted), 2 shows 已批改 (corrected), and 1 or any other code shows 已提交
        // (submitted), each with its own text color. Every path sets both the text and the color,
        // so a recycled row never keeps an earlier label.
        switch (customHomeworkStatus) {
            case 0:
                statusTv.setText("未提交");
                statusTv.setTextColor(Color.parseColor("#FFFF6447"));
                break;
            case 1:
            default:
                statusTv.setText("已提交");
                statusTv.setTextColor(Color.parseColor("#FF9499A7"));
                break;
            case 2:
                statusTv.setText("已批改");
                statusTv.setTextColor(Color.parseColor("#FF376CE8"));
                break;
        }
    }
}

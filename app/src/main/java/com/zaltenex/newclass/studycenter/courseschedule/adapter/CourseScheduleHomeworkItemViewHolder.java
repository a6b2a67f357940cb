/*
 * Holds the views of one homework row and fills them from a schedule lesson. The homework group
 * shows only when the lesson has homework, and the status text reads "continue", "completed" or
 * nothing. The homework provider creates one holder per row view and keeps it in that view's tag,
 * so each bind reuses it.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBScheduleLesson;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public class CourseScheduleHomeworkItemViewHolder extends RecyclerView.ViewHolder {

    public View mRecordHomeWorkContainer;
    public View mRecordHomeWorkClickView;
    public Group mRecordHomeWorkGroup;
    public TextView mRecordHomeWorkStatusView;

    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat mOtherDaySimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");

    public CourseScheduleHomeworkItemViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        mRecordHomeWorkContainer = itemView.findViewById(R.id.sc_homework_container);
        mRecordHomeWorkGroup = itemView.findViewById(R.id.group_course_homework);
        mRecordHomeWorkStatusView = itemView.findViewById(R.id.tv_right_homework_status);
        mRecordHomeWorkClickView = itemView.findViewById(R.id.v_course_homework_click);
    }

    /**
     * The holder to fill comes in as an argument, so the call changes that holder's views and not
     * necessarily this one's. For the status, a saved homework record wins and gives "继续做" even if
     * the lesson also counts as done. Failing that, a done lesson gives "已完成" and any other lesson
     * gives empty text. The empty text matters because a recycled row still shows the previous
     * binding's text.
     */
    public void initHomeworkViewHolder(Context context, CourseScheduleHomeworkItemViewHolder courseHomeworkItemViewHolder, DBScheduleLesson lesson, int index) {
        String indexString = getIndexString(index);
        if (lesson.isHasHomework()) {
            courseHomeworkItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.VISIBLE);
        } else {
            courseHomeworkItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.GONE);
        }
        if (lesson.isHasHomeworkRecord()) {
            courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("继续做");
        } else {
            if (lesson.hasDoHomework()) {
                courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("已完成");
            } else {
                courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("");
            }
        }
    }

    /**
     * Pads the index to two digits: 3 gives "03" and 12 gives "12". A negative index such as -1
     * also takes the pad branch and gives "0-1".
     */
    private String getIndexString(int index) {
        String indexString = "";
        if (index < 10) {
            indexString = "0" + index;
        } else {
            indexString = index + "";
        }
        return indexString;
    }

}

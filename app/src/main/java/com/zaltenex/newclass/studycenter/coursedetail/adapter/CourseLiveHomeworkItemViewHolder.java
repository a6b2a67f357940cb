/*
 * Binds the homework part of a live-lesson row, either from a ProductLiveLessonModel with its
 * CourseNodeHomework or from a StageLive. Both overloads take the same two steps. First they show
 * or hide the homework group depending on whether the lesson has homework. Then they choose a
 * status label in which an existing homework record wins over finished homework. Both write into
 * the holder passed as an argument, which need not be this one.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.StageLive;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeHomework;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public class CourseLiveHomeworkItemViewHolder extends RecyclerView.ViewHolder {
    public View mRecordHomeWorkContainer;
    public TextView mRecordHomeWorkStatusView;
    public View mRecordHomeWorkClickView;
    public Group mRecordHomeWorkGroup;
    public ImageView mRecordHomeWorkIcon;
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat mOtherDaySimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");

    public CourseLiveHomeworkItemViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        mRecordHomeWorkIcon = (ImageView) itemView.findViewById(R.id.iv_course_homework);
        mRecordHomeWorkGroup = (Group) itemView.findViewById(R.id.group_course_homework);
        mRecordHomeWorkStatusView = (TextView) itemView.findViewById(R.id.tv_right_homework_status);
        mRecordHomeWorkClickView = itemView.findViewById(R.id.v_course_homework_click);
        mRecordHomeWorkContainer =  itemView.findViewById(R.id.sc_homework_container);
    }
    /**
     * Group visibility follows model.isHasHomework(), but the record check comes from node. For
     * example, a node with a record shows 继续做 (continue) even when the model says the homework is
     * done.
     */
    public void initHomeworkViewHolder(Context context, CourseLiveHomeworkItemViewHolder courseHomeworkItemViewHolder, ProductLiveLessonModel model, @NotNull CourseNodeHomework node) {
        if (model.isHasHomework()) {
            courseHomeworkItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.VISIBLE);
        } else {
            courseHomeworkItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.GONE);
        }
        if (node.isHasHomeworkRecord()) {
            courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("继续做");
        } else {
            // Without a record, finished homework shows 已完成 (completed).
            if (model.getHasDoHomework()) {
                courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("已完成");
            } else {
                // The label is set to empty rather than left alone, so a recycled row does not
                // keep an earlier lesson's label.
                courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("");
            }
        }
    }

    // 作业逻辑,基于StageLive
    public void initHomeworkViewHolder(Context context, CourseLiveHomeworkItemViewHolder courseHomeworkItemViewHolder, StageLive stageLive) {
        if (stageLive.isHasQuestion()) { // 先判断是否有作业环节,再判断是否有作业提交记录
            courseHomeworkItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.VISIBLE);
        } else {
            courseHomeworkItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.GONE);
        }
        // Same priority as the model overload: a record gives 继续做, otherwise finished homework
        // gives 已完成, otherwise the label is blank. The label is chosen whatever isHasQuestion
        // returned.
        if (stageLive.isHasHomeworkRecord()) {
            courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("继续做");
        } else {
            if (stageLive.isHasDoHomework()) {
                courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("已完成");
            } else {
                courseHomeworkItemViewHolder.mRecordHomeWorkStatusView.setText("");
            }
        }
    }
}

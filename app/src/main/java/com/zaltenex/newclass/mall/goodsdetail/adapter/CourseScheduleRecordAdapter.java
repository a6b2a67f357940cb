/*
 * Lists the lessons of a recorded course in the shared course-schedule row layout and marks which
 * ones can be previewed. For each row, onBindViewHolder checks is_prelisten. Lessons with value 1
 * show the pre-listen tag and become clickable, passing the lesson to the listener set through
 * setOnCourseScheduleLessonItemClickListener. Every other value hides the tag and disables the
 * row.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.response.NewLessonListRes;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class CourseScheduleRecordAdapter extends AbstractBaseRecycleViewAdapter<NewLessonListRes.CourseListBean.NewLessonBean> {

    /**
     * May stay null, and clicks are then ignored. It is read at click time, so a listener set
     * after binding still receives clicks.
     */
    private OnCourseScheduleLessonItemClickListener mOnCourseScheduleLessonItemClickListener;

    public void setOnCourseScheduleLessonItemClickListener(OnCourseScheduleLessonItemClickListener onCourseScheduleLessonItemClickListener) {
        this.mOnCourseScheduleLessonItemClickListener = onCourseScheduleLessonItemClickListener;
    }

    public CourseScheduleRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseScheduleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mall_item_course_schedule_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseScheduleViewHolder courseScheduleViewHolder = (CourseScheduleViewHolder) holder;
        final NewLessonListRes.CourseListBean.NewLessonBean lessonBean = getItem(position);
        courseScheduleViewHolder.lessonNameView.setText(lessonBean.title);
        // Only the exact value 1 counts as previewable; 0, 2 or any other value takes the else
        // branch.
        if (lessonBean.is_prelisten == 1) {
            courseScheduleViewHolder.lessonSupportPreListenerView.setVisibility(View.VISIBLE);
            courseScheduleViewHolder.lessonLayoutView.setEnabled(true);
            // A new listener is created on every bind, so it captures this position's lessonBean
            // rather than the lesson a recycled holder showed before.
            courseScheduleViewHolder.lessonLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCourseScheduleLessonItemClickListener != null) {
                        mOnCourseScheduleLessonItemClickListener.onCourseScheduleLessonItemClick(lessonBean);
                    }
                }
            });
        } else {
            // Unlike GONE, INVISIBLE keeps the tag's space in the layout.
            courseScheduleViewHolder.lessonSupportPreListenerView.setVisibility(View.INVISIBLE);
            // Disabling the row stops taps from reaching a click listener that a recycled holder
            // may still carry from an earlier previewable lesson.
            courseScheduleViewHolder.lessonLayoutView.setEnabled(false);
        }
    }

    public class CourseScheduleViewHolder extends RecyclerView.ViewHolder {

        public TextView lessonNameView; // 课节名字
        public View lessonLayoutView; // 课节布局
        public View lessonSupportArrowView; // 课节支持试听按钮箭头
        public TextView lessonSupportPreListenerView; // 课节支持试听按钮

        public CourseScheduleViewHolder(View itemView) {
            super(itemView);
            lessonLayoutView = itemView.findViewById(R.id.course_schedule_lesson_layout);
            lessonNameView = itemView.findViewById(R.id.course_schedule_lesson_name);
            lessonSupportPreListenerView = itemView.findViewById(R.id.course_schedule_lesson_is_support_listen_view);
            lessonSupportArrowView = itemView.findViewById(R.id.course_schedule_lesson_is_support_arrow_view);
        }
    }

    /**
     * Callback for taps on a previewable lesson row; it receives that row's lesson object.
     */
    public interface OnCourseScheduleLessonItemClickListener {
        void onCourseScheduleLessonItemClick(NewLessonListRes.CourseListBean.NewLessonBean lessonBean);
    }
}

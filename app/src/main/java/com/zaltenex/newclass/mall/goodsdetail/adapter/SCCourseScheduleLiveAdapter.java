/*
 * Lists live-schedule entries in a RecyclerView, one row per TabScheduleLiveDetailBean, each
 * showing only the entry's title. Rows are inflated from the shared course-schedule item layout,
 * items come from the base adapter through getItem, and rows get no click handling.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.TabScheduleLiveDetailBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class SCCourseScheduleLiveAdapter extends AbstractBaseRecycleViewAdapter<TabScheduleLiveDetailBean> {

    public SCCourseScheduleLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it; RecyclerView attaches the row itself.
        return new CourseScheduleViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.sc_item_course_schedule_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CourseScheduleViewHolder courseScheduleViewHolder = (CourseScheduleViewHolder) holder;

        final TabScheduleLiveDetailBean lessonBean = getItem(position);

        courseScheduleViewHolder.lessonNameView.setText(lessonBean.title);
    }

    public class CourseScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView lessonNameView;

        public CourseScheduleViewHolder(View itemView) {
            super(itemView);

            lessonNameView = itemView.findViewById(R.id.course_schedule_lesson_name);
        }
    }
}

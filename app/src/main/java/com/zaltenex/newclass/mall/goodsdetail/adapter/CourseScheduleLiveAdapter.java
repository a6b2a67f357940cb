/*
 * Renders a list of TabScheduleLiveDetailBean items as rows of the shared course-schedule layout,
 * showing only each item's title. Rows are created in onCreateViewHolder and filled in
 * onBindViewHolder, and no click handling is attached here.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.TabScheduleLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class CourseScheduleLiveAdapter extends AbstractBaseRecycleViewAdapter<TabScheduleLiveDetailBean> {

    public CourseScheduleLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and false lets the row take layout params from the RecyclerView
        // without attaching it, since RecyclerView attaches rows itself.
        return new CourseScheduleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mall_item_course_schedule_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseScheduleViewHolder courseScheduleViewHolder = (CourseScheduleViewHolder) holder;
        final TabScheduleLiveDetailBean lessonBean = getItem(position);
        // Only the title is bound. The shared layout also holds the pre-listen tag and arrow, and
        // this adapter leaves them as inflated.
        courseScheduleViewHolder.lessonNameView.setText(lessonBean.title);
    }

    public class CourseScheduleViewHolder extends RecyclerView.ViewHolder {

        public TextView lessonNameView; // 课节名字

        public CourseScheduleViewHolder(View itemView) {
            super(itemView);
            lessonNameView = itemView.findViewById(R.id.course_schedule_lesson_name);
        }
    }
}

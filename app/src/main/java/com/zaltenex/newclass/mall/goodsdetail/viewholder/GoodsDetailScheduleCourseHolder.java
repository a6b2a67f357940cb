/*
 * Binds a course row inside a goods schedule: the product name, plus an indicator shown only when
 * the course supports pre-listening. The click listener is attached once in the constructor, while
 * each bind stores the current course as the layout's tag; a click reads that tag back, so it
 * always reports the course last bound to this row.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.entity.GoodsGroupProductList;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCourseModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GoodsDetailScheduleCourseHolder extends BaseViewHolder<ScheduleCourseModel> {
    public TextView scheduleCourseName;
    public View scheduleCourseIsSupportView;

    public GoodsDetailScheduleCourseHolder(View itemView, final OnScheduleCourseClickListener onScheduleCourseClickListener) {
        super(itemView);
        scheduleCourseName = (TextView) itemView.findViewById(R.id.item_schedule_course_name);
        scheduleCourseIsSupportView = itemView.findViewById(R.id.item_schedule_course_is_support_listen_view);
        itemView.findViewById(R.id.item_schedule_course_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener, or a row that was never bound and so has no tag yet, makes the
                // click do nothing.
                if (onScheduleCourseClickListener != null) {
                    GoodsGroupProductList.GoodsGroupProductBean course = (GoodsGroupProductList.GoodsGroupProductBean) v.getTag();
                    if (course != null) {
                        onScheduleCourseClickListener.onScheduleCourseClick(course);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, ScheduleCourseModel schedule, int position) {
        scheduleCourseName.setText(schedule.course.productName);
        if (schedule.course.isSupportPreListen()) {
            scheduleCourseIsSupportView.setVisibility(View.VISIBLE);
        } else {
            scheduleCourseIsSupportView.setVisibility(View.GONE);
        }
        itemView.findViewById(R.id.item_schedule_course_layout).setTag(schedule.course);
    }

    /**
     * Receives the course bound to the clicked row; the holder takes the listener once, at
     * construction.
     */
    public interface OnScheduleCourseClickListener {
        void onScheduleCourseClick(GoodsGroupProductList.GoodsGroupProductBean course);
    }
}

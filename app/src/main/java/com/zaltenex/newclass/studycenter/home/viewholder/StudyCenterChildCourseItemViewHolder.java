/*
 * Child course row that reuses the base course rendering and then indents the row by 15dp on the
 * left and right, with no top or bottom margin.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterChildCourseModel;
import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 子课程 ViewHolder
 */
public class StudyCenterChildCourseItemViewHolder extends StudyCenterBaseCourseItemViewHolder<StudyCenterChildCourseModel> {

    public StudyCenterChildCourseItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, final StudyCenterChildCourseModel model, final int position) {
        super.onBindViewHolder(context, model, position);

        // The margins are changed on the existing params after the base bind runs; the cast
        // requires the root layout to be a direct child of a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootViewLayout.getLayoutParams();
        layoutParams.setMargins(DisplayUtils.dip2px(context, 15), 0, DisplayUtils.dip2px(context, 15), 0);
    }
}

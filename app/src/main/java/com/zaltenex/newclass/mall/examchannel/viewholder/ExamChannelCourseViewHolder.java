/*
 * Binds a course card row by handing the model's course to the GoodsCardView that serves as the
 * item view. Before that, it tags the view with the model's source under R.id.course_source and
 * attaches the model's click listener.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelCourseModel;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class ExamChannelCourseViewHolder extends BaseViewHolder<ExamChannelCourseModel> {
    GoodsCardView mDelegate;
    public ExamChannelCourseViewHolder(View itemView) {
        super(itemView);
        mDelegate = (GoodsCardView) itemView;
    }

    @Override
    public void onBindViewHolder(Context context, final ExamChannelCourseModel model, int position) {
        // Both steps are skipped when the value is null, so a recycled card keeps the previous
        // source tag or listener when the new model has none.
        if (model.getSource() != null){
            itemView.setTag(R.id.course_source, model.getSource());
        }
        if (model.getOnCourseItemClickListener() != null){
            mDelegate.setOnGoodsCardViewListener(model.getOnCourseItemClickListener());
        }
        mDelegate.onBindViewHolder(model.getCourse());
    }


}

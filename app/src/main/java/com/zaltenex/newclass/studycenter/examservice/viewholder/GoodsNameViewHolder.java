/*
 * Shows one goods-name header row in the exam-service list. The holder looks up its text view once
 * in the constructor and then writes the model's name into it on each bind. It also sets the
 * view's top margin so that the first row of the list sits closer to the top than later header
 * rows do.
 */
package com.zaltenex.newclass.studycenter.examservice.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.examservice.ExamServiceAdapter;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceGoodsNameModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class GoodsNameViewHolder extends BaseViewHolder<ExamServiceGoodsNameModel> {

    private TextView mTvGoodsName;

    public GoodsNameViewHolder(View itemView,
                               ExamServiceAdapter.OnExamServiceClickListener onExamServiceClickListener) {
        super(itemView);
        bindView(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, ExamServiceGoodsNameModel model, int position) {
        super.onBindViewHolder(context, model, position);
        // A null model or an empty name clears the text and returns here, so no margin is set.
        if (model == null || TextUtils.isEmpty(model.getData())) {
            mTvGoodsName.setText("");
            return;
        }

        mTvGoodsName.setText(model.getData());

        // For example, a header at position 0 gets a 25dp top margin and one at position 3 gets
        // 30dp; the cast assumes the parent layout gives margin params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvGoodsName.getLayoutParams();
        if (layoutParams != null) {
            if (position == 0) {
                layoutParams.topMargin = DisplayUtils.dip2px(25f);
            } else {
                layoutParams.topMargin = DisplayUtils.dip2px(30f);
            }
            // Setting the mutated params back on the view is what asks the layout to apply the new
            // margin.
            mTvGoodsName.setLayoutParams(layoutParams);
        }
    }

    private void bindView(View bindSource) {
        mTvGoodsName = bindSource.findViewById(R.id.tv_goods_name);
    }

}

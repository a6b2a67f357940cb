/*
 * Renders one evaluation test card. The bound record supplies the name, a type code that picks
 * both the CSProEvaluateType and the card background, a completed flag that sets the status and
 * button text, and a recommendation count drawn as star icons. The record and the resolved type
 * are kept in fields so that the click listener set up in the constructor reads the latest bound
 * row. A click on a completed test asks for the report with the record's user answer id; otherwise
 * it asks to start the test. Clicks do nothing until a bind has filled both fields.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProEvaluateRecordBean;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemEvalateModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

/**
 * 测评
 */
public class CSProItemEvaluateHolder extends BaseViewHolder<CSProItemEvalateModel> {
    private TextView mTvEvaluateName;
    private TextView mTvStatus;
    private LinearLayout mImportanceContainer;
    private Button mBtnBeginTest;
    /**
     * Last bound record; it stays null until the first bind with a non-null record, and the button
     * does nothing while it is null.
     */
    private CSProEvaluateRecordBean mRecordBean;
    /**
     * Resolved from the record's type code on bind. It is only assigned when the code matches one
     * of the four known types; otherwise it keeps whatever it held before.
     */
    private CSProEvaluateType mCSProEvaluateType;

    /**
     * Callback for the card's single button; which method fires depends on the record's completed
     * flag at the moment of the click.
     */
    public interface OnEvaluateItemClickListener {
        void onCheckReportClick(CSProEvaluateType type, String userAnswerId);

        void onBeginTestClick(CSProEvaluateType type);
    }

    public CSProItemEvaluateHolder(View itemView, OnEvaluateItemClickListener onEvaluateItemClickListener) {
        super(itemView);

        mTvEvaluateName = itemView.findViewById(R.id.tv_evaluate_name);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mImportanceContainer = itemView.findViewById(R.id.ll_importance_container);
        mBtnBeginTest = itemView.findViewById(R.id.btn_begin_test);
        mBtnBeginTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is captured from the constructor argument, while the two fields
                // change on each bind, so all three are checked at click time.
                if (onEvaluateItemClickListener != null && mRecordBean != null && mCSProEvaluateType != null) {
                    if (mRecordBean.isEvalateComplete()) {
                        onEvaluateItemClickListener.onCheckReportClick(mCSProEvaluateType, mRecordBean.getUserAnswerId());
                    } else {
                        onEvaluateItemClickListener.onBeginTestClick(mCSProEvaluateType);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, CSProItemEvalateModel model) {
        // A null model or a null record leaves every view as it was.
        if (model != null && model.mRecordBean != null) {
            mRecordBean = model.mRecordBean;

            mTvEvaluateName.setText(mRecordBean.getTypeName());

            // The code is compared against the four types in order; an unmatched code sets neither
            // the type nor the background.
            int type = mRecordBean.getType();
            if (type == CSProEvaluateType.TYPE_BASIC.getType()) {
                mCSProEvaluateType = CSProEvaluateType.TYPE_BASIC;
                itemView.setBackgroundResource(R.mipmap.cspro_bg_basic_test);
            } else if (type == CSProEvaluateType.TYPE_STUDY_PREFERENCE.getType()) {
                mCSProEvaluateType = CSProEvaluateType.TYPE_STUDY_PREFERENCE;
                itemView.setBackgroundResource(R.mipmap.cspro_bg_learn_preference_test);
            } else if (type == CSProEvaluateType.TYPE_STUDY_STYLE.getType()) {
                mCSProEvaluateType = CSProEvaluateType.TYPE_STUDY_STYLE;
                itemView.setBackgroundResource(R.mipmap.cspro_bg_study_style_test);
            } else if (type == CSProEvaluateType.TYPE_BASIC_SUBJCET.getType()) {
                mCSProEvaluateType = CSProEvaluateType.TYPE_BASIC_SUBJCET;
                itemView.setBackgroundResource(R.mipmap.cspro_bg_subject_basic_test);
            }

            // The disabled status text and the selected button let the layout's state drawables
            // and colors mark the completed state; both states are reset on the other branch for
            // recycled rows.
            if (mRecordBean.isEvalateComplete()) {
                mTvStatus.setText("已完成");
                mTvStatus.setEnabled(false);

                mBtnBeginTest.setText("查看报告");
                mBtnBeginTest.setSelected(true);
            } else {

                mTvStatus.setText("未完成");
                mTvStatus.setEnabled(true);

                mBtnBeginTest.setText("开始测试");
                mBtnBeginTest.setSelected(false);
            }

            // Star views are tagged with the star drawable id, so this loop removes only stars
            // added by an earlier bind and leaves the container's other children alone. It walks
            // backwards so that removing a child does not shift the indices still to be visited.
            int recommendation = mRecordBean.getRecommendation();
            for (int i = mImportanceContainer.getChildCount() - 1; i >= 0; i--) {
                View child = mImportanceContainer.getChildAt(i);
                if (Integer.valueOf(R.mipmap.cspro_ic_star).equals(child.getTag())) {
                    mImportanceContainer.removeView(child);
                }
            }
            // One star, with a 5dp left margin, is added per recommendation point: a value of 3
            // adds three stars, and zero or a negative value adds none.
            if (recommendation > 0) {
                for (int i = 0; i < recommendation; i++) {
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = DisplayUtils.dip2px(5);
                    imageView.setImageResource(R.mipmap.cspro_ic_star);
                    // The tag is the boxed drawable id, which matches the Integer.valueOf
                    // comparison in the removal loop above.
                    imageView.setTag(R.mipmap.cspro_ic_star);
                    imageView.setLayoutParams(layoutParams);
                    mImportanceContainer.addView(imageView);
                }
            }

        }

    }
}

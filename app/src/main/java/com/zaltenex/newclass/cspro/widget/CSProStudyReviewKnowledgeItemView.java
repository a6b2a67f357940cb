/*
 * Review version of the knowledge row: after the parent sets up its views, it restyles the
 * inherited data container and type icon. The container gets a review background, a 46dp height
 * and 15dp side padding, and the icon is a 9dp square. bindData keeps the parent's binding but
 * always shows the review icon.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

/**
 * 学习回顾-知识点
 */
public class CSProStudyReviewKnowledgeItemView extends CSProStudyReportKnowledgeItemView {
    public CSProStudyReviewKnowledgeItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Runs the parent setup first, because the adjustments below use mRlDataContainer and
        // mIvType. The cast needs the container's layout params to be RelativeLayout params.
        super.initView();
        mRlDataContainer.setBackgroundResource(R.drawable.cspro_study_review_item_bg);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mRlDataContainer.getLayoutParams();
        layoutParams.height = DisplayUtils.dip2px(getContext(),46);
        int paddingValue = DisplayUtils.dip2px(getContext(),15);
        mRlDataContainer.setPadding(paddingValue, 0, paddingValue, 0);
        int imgWidth = DisplayUtils.dip2px(getContext(),9);
        mIvType.getLayoutParams().height = imgWidth;
        mIvType.getLayoutParams().width = imgWidth;
    }

    @Override
    public void bindData(int position, CSProReportKnowledge bean) {
        // The icon is set after super.bindData, so whatever icon the parent binding chose is
        // replaced.
        super.bindData(position, bean);
        mIvType.setImageResource(R.drawable.cspro_study_review_item_icon);
    }
}

/*
 * Shows the empty state for a FAQ question detail that has no replies. The constructor sets a
 * white background and shows an empty view reading "暂无回答" ("no answer yet"). Because bind never
 * changes the view, this message is what every item bound to the holder displays.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

/**
 * Describe:FAQ详细信息没有回复viewholder
 */

public class FAQReplyEmptyViewHolder extends SectionViewHolder {

    public LoadingDataStatusView mLoadingDataStatus;

    public FAQReplyEmptyViewHolder(@NonNull View itemView, FAQQuestionDetailAdapter.FAQEventListener mClickEventListener) {
        super(itemView);
        mLoadingDataStatus = itemView.findViewById(R.id.faq_detail_reply_empty);
        mLoadingDataStatus.setBackgroundResource(R.color.common_white);
        mLoadingDataStatus.showEmptyView("暂无回答");
    }

    @Override
    public void bind(@NotNull Object itemModel) {
        if(itemModel instanceof FAQQuestionDetailInfo){

        }

    }
}

/*
 * Fills one feedback list row from a CSProFeedbackModel. The question text and the question type
 * each get a fixed label prefix, with only the part after the label shown in bold. The photo grid
 * appears only when the photo list is non-empty. Either the reply block or the not-replied label
 * is shown, depending on whether a reply string is present. The view binding is created once in
 * the constructor and reused by each bind.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.zaltenex.newclass.cspro.model.CSProFeedbackModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.databinding.CsproItemFeedbackBinding;

public class CSProFeedbackItemViewHolder extends BaseViewHolder<CSProFeedbackModel> {
    /**
     * Binding to the row layout, created once per holder so each rebind only updates existing
     * views.
     */
    CsproItemFeedbackBinding mBinding;

    public CSProFeedbackItemViewHolder(View itemView) {
        super(itemView);
        mBinding = CsproItemFeedbackBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, CSProFeedbackModel model, int position) {
        super.onBindViewHolder(context, model, position);
        String contentPreString = "问题描述：";
        SpannableString span = new SpannableString(contentPreString + model.getFeedbackInfo().getContent());
        // The bold style starts at the prefix length and runs to the end, so only the appended
        // content is bold, not the label; with the 5-character prefix and content "abc", the span
        // covers indices 5 to 8. SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text
        // inserted at either edge.
        span.setSpan(new StyleSpan(Typeface.BOLD), contentPreString.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.textQuestionContent.setText(span);
        String typePreString = "问题类型：";
        String typeString;
        // Type 1 and type 0 each get their own label; any other value, including negatives, falls
        // to the catch-all label.
        if (model.getFeedbackInfo().getType() == 1){
            typeString = "问题反馈";
        } else if (model.getFeedbackInfo().getType() == 0){
            typeString = "产品建议";
        } else {
            typeString = "其他";
        }
        // A new SpannableString replaces the old one rather than editing it, and it gets the same
        // label-then-bold layout.
        span = new SpannableString(typePreString + typeString);
        span.setSpan(new StyleSpan(Typeface.BOLD), typePreString.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.textQuestionType.setText(span);

        // Both a null and an empty photo list hide the picture grid with GONE, so it takes no
        // space; visibility is set on both branches because a recycled holder may still carry the
        // state of an earlier row.
        if (model.getFeedbackInfo().getPhotoPathList() != null && model.getFeedbackInfo().getPhotoPathList().size() > 0) {
            mBinding.picRecyclerView.setVisibility(View.VISIBLE);
            mBinding.picRecyclerView.setPhotos(model.getFeedbackInfo().getPhotoPathList());
        } else {
            mBinding.picRecyclerView.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing reply shows only the
        // not-replied label; every reply view's visibility is set on both branches for the same
        // recycling reason.
        if (TextUtils.isEmpty(model.getFeedbackInfo().getQuestionReply())){
            mBinding.textReplySign.setVisibility(View.GONE);
            mBinding.textReplyTitle.setVisibility(View.GONE);
            mBinding.textReplyContent.setVisibility(View.GONE);
            mBinding.textNotReply.setVisibility(View.VISIBLE);
        } else {
            mBinding.textNotReply.setVisibility(View.GONE);
            mBinding.textReplySign.setVisibility(View.VISIBLE);
            mBinding.textReplyTitle.setVisibility(View.VISIBLE);
            mBinding.textReplyContent.setVisibility(View.VISIBLE);
            mBinding.textReplyContent.setText(model.getFeedbackInfo().getQuestionReply());
        }
    }
}

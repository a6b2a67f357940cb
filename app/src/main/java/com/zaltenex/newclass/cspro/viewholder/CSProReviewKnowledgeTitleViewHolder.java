/*
 * Binds a title row of the review knowledge list. The model's title string fills the text view,
 * and the important icon is shown only when the model is flagged important.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.model.CSProReviewKnowledgeTitleItemModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class CSProReviewKnowledgeTitleViewHolder extends BaseViewHolder<CSProReviewKnowledgeTitleItemModel> {
    private TextView mTitleText;
    private ImageView mImportantImage;

    public CSProReviewKnowledgeTitleViewHolder(View itemView) {
        super(itemView);

        mTitleText = itemView.findViewById(R.id.text_title);
        mImportantImage = itemView.findViewById(R.id.icon_important);
    }

    @Override
    public void onBindViewHolder(Context context, CSProReviewKnowledgeTitleItemModel itemModel, int position) {
        super.onBindViewHolder(context, itemModel, position);

        mTitleText.setText(itemModel.getTitleStr());
        // GONE rather than INVISIBLE lets the title take the icon's space. Both branches set
        // visibility because a recycled holder keeps whatever the previous row left.
        mImportantImage.setVisibility(itemModel.isImportant() ? View.VISIBLE : View.GONE);
    }
}

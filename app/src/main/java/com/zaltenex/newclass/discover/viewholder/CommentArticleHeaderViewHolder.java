/*
 * Shows the title of the article that a comment thread belongs to, and opens that article when the
 * row is tapped. onBindViewHolder stores the bound model in mCommentArticleModel. The click
 * listener set up in the constructor reads that field at tap time, so a tap before any bind does
 * nothing. The title is wrapped in the article prefix and book-title brackets, and its line breaks
 * are flattened to spaces.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.discover.ArticleDetailActivity;
import com.zaltenex.newclass.discover.model.CommentArticleHeaderModel;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatParamStorage;

public class CommentArticleHeaderViewHolder extends BaseViewHolder<CommentArticleHeaderModel> {

    private TextView mTvArticleName;
    private CommentArticleHeaderModel mCommentArticleModel;

    public CommentArticleHeaderViewHolder(View itemView) {
        super(itemView);

        mTvArticleName = itemView.findViewById(R.id.tv_article_name);

        // The model is read when the tap happens, not when the listener is made, so a recycled
        // holder opens whichever article it was last bound to.
        mItemView.setOnClickListener(v -> {
            if (mCommentArticleModel != null) {
                Context context = v.getContext();
                // The statistics parameters at index 0 are written before
                // ArticleDetailActivity.showActivity is called.
                StatParamStorage.StatParams params = StatParamStorage.getInstance().getStatParams(0);
                params.setBelongSeat("评论详情页");
                params.setBelongSeat("查看原文");
                params.setSeatNum("");
                ArticleDetailActivity.showActivity(context, mCommentArticleModel.articleId);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, CommentArticleHeaderModel commentArticleModel) {
        // Assigned even when null, so a null bind turns later taps into no-ops.
        mCommentArticleModel = commentArticleModel;
        if (commentArticleModel != null && mTvArticleName != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("来自文章：《")
                    .append(!TextUtils.isEmpty(commentArticleModel.articleName) ? commentArticleModel.articleName : "")
                    .append("》");
            // The regex replaces each \r and each \n separately, so "A\r\nB" becomes "A  B" with
            // two spaces, and the title stays on one line.
            String articleName = stringBuilder.toString().replaceAll("\r|\n", " ");
            mTvArticleName.setText(articleName);
        }
    }
}

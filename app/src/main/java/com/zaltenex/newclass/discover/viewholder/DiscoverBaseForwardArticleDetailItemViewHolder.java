/*
 * Replaces the base detail holder's refreshContent for forwarded posts. The forwarder's own text
 * goes to the forward content view, and the shared article view renders the root original. The
 * constructor switches that article view into forward display once, so every later bind uses that
 * display.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.R;
import com.zaltenex.newclass.discover.viewholder.detail.DiscoverBaseArticleDetailViewHolder;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;

/**
 * A forward on its detail page: what the forwarder wrote, then the original post as its content
 * view shows forwards ("@author:" first); a tap on the original opens it (CommonEventListener).
 */
public class DiscoverBaseForwardArticleDetailItemViewHolder extends DiscoverBaseArticleDetailViewHolder {

    protected final DiscoverForwardContentView mForwardContentView;
    protected DiscoverArticleEvent.CommonEventListener mCommonEventListener;

    public DiscoverBaseForwardArticleDetailItemViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
        mForwardContentView = itemView.findViewById(R.id.text_forward_content);
        // setForwardUISetter is applied only at construction and never again during binding.
        if (mArticleView != null) {
            mArticleView.setForwardUISetter();
        }
    }

    public void setCommonEventListener(DiscoverArticleEvent.CommonEventListener listener) {
        mCommonEventListener = listener;
    }

    @Override
    protected void refreshContent(final ArticleInfo articleInfo, int position) {
        if (mForwardContentView != null) {
            mForwardContentView.refreshForwardContent(articleInfo);
        }
        // If there is no root original, the forward's own info is shown, so the article view is
        // never given a null post.
        ArticleInfo original = articleInfo.getRootParentArticle();
        if (mArticleView != null) {
            mArticleView.refreshArticleInfo(original != null ? original : articleInfo, position, mShowTag);
            mArticleView.getRoot().setOnClickListener(v -> {
                // The root is checked at tap time, and the forward itself, not the original, is
                // passed to onForwardArticleItemClick. When there is no root, a tap does nothing.
                if (mCommonEventListener != null && articleInfo.getRootParentArticle() != null) {
                    mCommonEventListener.onForwardArticleItemClick(articleInfo);
                }
            });
        }
    }
}

/*
 * List item for comment-style articles: it routes the article view's recommended-course tap to the
 * shared common listener and hides topics in the footer, leaving all binding to the base holder.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewComment;

public class DiscoverArticleItemViewHolderComment extends DiscoverBaseArticleListItemViewHolder<DiscoverArticleViewComment> {

    public DiscoverArticleItemViewHolderComment(Context context, View itemView) {
        super(context, itemView);

        // The lambda reads mCommonEventListener at tap time, so a listener set after construction
        // is still used; with none set, the tap is dropped.
        mArticleView.setArticleEventListener((DiscoverArticleViewComment.ArticleEventListener) groupListBean -> {
            if (mCommonEventListener != null) {
                mCommonEventListener.onRecommendCourseClick(groupListBean);
            }
        });
        mFooterView.setEnableTopic(false);
    }

    @Override
    public void onBindViewHolder(Context context, ArticleInfo info, int position) {
        super.onBindViewHolder(context, info, position);
    }
}

/*
 * Binds a post's detail row in a fixed order: header, content through the overridable
 * refreshContent, footer, then banner. Each child view is looked up once, may be missing from a
 * given layout, and is skipped when null. The display setters pass straight to the header.
 * mShowTag is only stored and is read at the next refreshContent, so it must be set before
 * binding. refreshFollowState updates just the header's follow box without rebinding the row.
 */
package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleDetailFooterView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.zaltenex.newclass.discover.widget.article.IArticleView;

/**
 * The post itself, first row of its detail page: the author row (its follow box and more menu),
 * the post's content view (short, long, video, question or review), the foot (topics, reads) and
 * the ad banner of the post (a tap follows its link).
 */
public class DiscoverBaseArticleDetailViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    protected final DiscoverArticleHeaderView mHeaderView;
    protected final IArticleView mArticleView;
    protected final DiscoverArticleDetailFooterView mFooterView;
    protected final ImageView mBannerView;
    /**
     * Defaults to false, so tags stay hidden unless setShowTag(true) is called before binding.
     */
    protected boolean mShowTag;

    public DiscoverBaseArticleDetailViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
        mHeaderView = itemView.findViewById(R.id.discover_header_view);
        // An explicit cast to the interface: a non-null content view that is not an IArticleView
        // throws ClassCastException here, at construction.
        mArticleView = (IArticleView) itemView.findViewById(R.id.article_content_view);
        mFooterView = itemView.findViewById(R.id.footer_view);
        mBannerView = itemView.findViewById(R.id.iv_article_banner);
    }

    public void setShowTag(boolean showTag) {
        mShowTag = showTag;
    }

    public void setShowAttention(boolean show) {
        if (mHeaderView != null) {
            mHeaderView.setShowAttention(show);
        }
    }

    public void setShowMoreButton(boolean show) {
        if (mHeaderView != null) {
            mHeaderView.setShowMoreButton(show);
        }
    }

    public void setHeaderEventListener(DiscoverArticleEvent.HeaderEventListener listener) {
        if (mHeaderView != null) {
            mHeaderView.setHeaderEventListener(listener);
        }
    }

    public void setMoreMenuEventListener(DiscoverArticleEvent.MoreMenuEventListener listener) {
        if (mHeaderView != null) {
            mHeaderView.setMoreMenuEventListener(listener);
        }
    }

    public void onBindViewHolder(Context context, ArticleInfo articleInfo, int position) {
        if (mHeaderView != null) {
            mHeaderView.refreshArticleInfo(articleInfo);
        }
        // This is the hook subclasses override; forward holders use it to show the original post
        // instead.
        refreshContent(articleInfo, position);
        if (mFooterView != null) {
            mFooterView.refreshArticleInfo(articleInfo);
        }
        refreshBanner(articleInfo);
    }

    /** The post's own content; a forward shows the original there instead. */
    protected void refreshContent(ArticleInfo articleInfo, int position) {
        if (mArticleView != null) {
            mArticleView.refreshArticleInfo(articleInfo, position, mShowTag);
        }
    }

    /**
     * articleInfo must be non-null, because its bannerBean is read without a check.
     */
    private void refreshBanner(ArticleInfo articleInfo) {
        if (mBannerView == null) {
            return;
        }
        // Hiding the banner when there is no banner bean or picture keeps a recycled row from
        // showing the previous post's banner. The click listener is set only when the banner is
        // shown.
        if (articleInfo.bannerBean == null || TextUtils.isEmpty(articleInfo.bannerBean.getPic())) {
            mBannerView.setVisibility(View.GONE);
            return;
        }
        mBannerView.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(articleInfo.bannerBean.getPic()).into(mBannerView);
        // The url is captured at bind time, so a tap uses this post's link even if the bean
        // changes later.
        final String url = articleInfo.bannerBean.getUrl();
        mBannerView.setOnClickListener(v -> {
            // A null or empty url makes the tap do nothing. Otherwise the url is redirected with
            // two fixed labels.
            if (!TextUtils.isEmpty(url)) {
                ServiceFactory.getAppService().redirect(v.getContext(), url, "内容详情页", "广告", null);
            }
        });
    }

    public void refreshFollowState(ArticleInfo articleInfo) {
        if (mHeaderView != null) {
            mHeaderView.refreshFollowState(articleInfo);
        }
    }
}

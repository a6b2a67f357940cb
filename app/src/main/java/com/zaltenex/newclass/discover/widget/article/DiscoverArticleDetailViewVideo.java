/*
 * Shows a video article's title and summary text in a vertical layout. refreshArticleInfo makes
 * sure a DiscoverUISetterArticleDetailVideo is present, defaulting to NormalSetter, then lets it
 * fill both text views. The layout comes from getContentLayoutId and is inflated once from each
 * constructor.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.R;

public class DiscoverArticleDetailViewVideo extends LinearLayout implements
        IArticleView<DiscoverArticleDetailViewVideo> {

    /**
     * 标题textView
     */
    protected TextView mTitleView;
    /**
     * Receives the article summary through the setter's refreshContent.
     */
    protected TextView mContentView;


    /**
     * Video setter, stored under a long-article name. It is null until setUISetter or the first
     * refreshArticleInfo sets it.
     */
    private DiscoverUISetterArticleDetailVideo mUISetterLongArticle;

    public DiscoverArticleDetailViewVideo(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DiscoverArticleDetailViewVideo(@NonNull Context context,
                                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DiscoverArticleDetailViewVideo(@NonNull Context context,
                                          @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setUISetter(DiscoverUISetterArticleDetailVideo UISetterLongArticle) {
        mUISetterLongArticle = UISetterLongArticle;
    }

    /**
     * The inflated layout must hold title_view and content_view as TextViews.
     */
    protected void initViews() {
        setOrientation(LinearLayout.VERTICAL);

        View itemView = LayoutInflater.from(getContext()).inflate(getContentLayoutId(), this,
                true);
        mTitleView = (TextView) itemView.findViewById(R.id.title_view);
        mContentView = (TextView) itemView.findViewById(R.id.content_view);
        setViewParams();
    }

    protected void setViewParams() {
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.platform_common_margin_size);
        setPadding(margin, 0, margin, 0);
    }

    protected int getContentLayoutId() {
        return R.layout.discover_item_article_detail_view_video;
    }

    /**
     * Requires a non-null setter. refreshArticleInfo guarantees one, but a direct call before any
     * setter exists would fail.
     */
    protected void refreshArticleContent(ArticleInfo articleInfo) {
        mUISetterLongArticle.refreshTitle(mTitleView, articleInfo);
        mUISetterLongArticle.refreshContent(mContentView, articleInfo);
    }

    /**
     * Creates the default setter only when none was set, so a setter given through setUISetter is
     * kept.
     */
    @Override
    public void refreshArticleInfo(ArticleInfo articleInfo, int position, boolean isShowTag) {
        if (mUISetterLongArticle == null) {
            mUISetterLongArticle = new DiscoverUISetterArticleDetailVideo.NormalSetter();
        }
        refreshArticleContent(articleInfo);
    }

    public void setArticleEventListener(IArticleEventListener eventListener) {

    }

    @Override
    public void setViewVisible(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setForwardUISetter() {

    }

    @Override
    public DiscoverArticleDetailViewVideo getRoot() {
        return this;
    }


    /**
     * Returns the summary text view found in the layout.
     */
    public TextView getContentView() {
        return mContentView;
    }

}

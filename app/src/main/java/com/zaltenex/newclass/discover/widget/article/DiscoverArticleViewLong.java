/*
 * Fills one feed row from an ArticleInfo. The constructor inflates the layout into this
 * ConstraintLayout and keeps its three child views. Each refreshArticleInfo call then rewrites all
 * three from the item. setForwardUISetter only sets a flag that later refreshes read, so it must
 * be called before refreshArticleInfo to change the title. The event listener passed in is
 * ignored.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;

/** A long article in a feed: title (forwarded: "@author:" first), summary and cover picture. */
public class DiscoverArticleViewLong extends ConstraintLayout implements IArticleView<DiscoverArticleViewLong> {

    private final TextView mTitleView;
    private final TextView mSummaryView;
    private final ImageView mImageView;
    /**
     * Set once by setForwardUISetter and never reset, so a reused view stays in forward mode for
     * every later item.
     */
    private boolean mForward;

    public DiscoverArticleViewLong(Context context) {
        this(context, null);
    }

    public DiscoverArticleViewLong(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleViewLong(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_article_view_long, this, true);
        mTitleView = findViewById(R.id.item_discover_recommend_title_view);
        mSummaryView = findViewById(R.id.item_discover_recommend_summary);
        mImageView = findViewById(R.id.item_discover_recommend_img);
    }

    @Override
    public DiscoverArticleViewLong getRoot() {
        return this;
    }

    @Override
    public void refreshArticleInfo(ArticleInfo item, int startItemNumber, boolean showDesignateTag) {
        // A null author gives the prefix "@:". Author name A and title T give "@A:T", and a null
        // title leaves only the prefix.
        String prefix = mForward ? "@" + (item.author != null ? item.author.name : "") + ":" : "";
        mTitleView.setText(prefix + (item.title != null ? item.title : ""));
        mSummaryView.setText(item.summary != null ? item.summary : "");
        // Both null and empty summaries hide the view, while setText above has already turned null
        // into an empty string.
        mSummaryView.setVisibility(TextUtils.isEmpty(item.summary) ? GONE : VISIBLE);
        // longPic is used first, then the URL of the first short-article picture. With neither,
        // cover stays null, the image is hidden and no load starts.
        String cover = !TextUtils.isEmpty(item.longPic) ? item.longPic
                : item.shortArticlePictures != null && !item.shortArticlePictures.isEmpty() ? item.shortArticlePictures.get(0).getUrl() : null;
        mImageView.setVisibility(cover != null ? VISIBLE : GONE);
        if (cover != null) {
            // The placeholder shows until Glide finishes loading the cover.
            Glide.with(getContext()).load(cover).placeholder(R.mipmap.mall_discover_article_default_img).into(mImageView);
        }
    }

    @Override
    public void setArticleEventListener(IArticleEventListener listener) {
    }

    @Override
    public void setViewVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setForwardUISetter() {
        mForward = true;
    }

    @Override
    public TextView getContentView() {
        // The title view is returned as the content view because this layout has no separate body
        // text.
        return mTitleView;
    }
}

/*
 * Shows a short article as a vertical layout of title, link-aware content text and a picture
 * strip. refreshArticleInfo fills title and content through a pluggable
 * DiscoverUISetterDetailArticleShort, which defaults to NormalSetter. It then shows the pictures,
 * or hides the strip when the list is null or empty. Subclasses swap the layout through
 * getContentLayoutResourceId, which initViews inflates from the constructors.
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

import com.edu24.data.server.discover.entity.ArticleImage;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.zaltenex.newclass.discover.widget.ShortArticlePictureView;
import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;
import com.lorlanex.android.discover.R;

import java.util.List;

/**
 * 短文章详情View
 *
 */

public class DiscoverArticleDetailViewShort extends LinearLayout implements
        IArticleView<DiscoverArticleDetailViewShort> {

    protected TextView mTitleView;
    /**
     * Content text whose link spans receive touches through LocalLinkMovementMethod.
     */
    protected TextViewFixTouchConsume mContentView;
    protected ShortArticlePictureView mShortArticlePictureView;

    /**
     * Strategy for title and content. It is created lazily if still null when a refresh runs.
     */
    private DiscoverUISetterDetailArticleShort mUISetter;


    public DiscoverArticleDetailViewShort(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DiscoverArticleDetailViewShort(@NonNull Context context,
                                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DiscoverArticleDetailViewShort(@NonNull Context context,
                                          @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setUISetter(DiscoverUISetterDetailArticleShort UISetter) {
        mUISetter = UISetter;
    }

    /**
     * The inflated layout must contain title_view, content_view and picture_view with these exact
     * types, or the casts fail.
     */
    protected void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        View itemView = LayoutInflater.from(getContext()).inflate(getContentLayoutResourceId(),
                this, true);
        mTitleView = (TextView) itemView.findViewById(R.id.title_view);
        mContentView = (TextViewFixTouchConsume) itemView.findViewById(R.id.content_view);
        mContentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        // The content text is kept unfocusable so its link-touch handling does not also take
        // focus.
        mContentView.setFocusable(false);
        mShortArticlePictureView = (ShortArticlePictureView) itemView.findViewById(R.id.picture_view);

        // The picture strip cannot take focus in touch mode, and it requests focus once during
        // setup.
        mShortArticlePictureView.setFocusableInTouchMode(false);
        mShortArticlePictureView.requestFocus();

        setViewParams();
    }

    protected void setViewParams() {
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.platform_common_margin_size);
        setPadding(margin, 0, margin, 0);
    }

    protected int getContentLayoutResourceId() {
        return R.layout.discover_item_article_detail_view_short;
    }

    /**
     * Pictures are shown only when shortArticlePictures is non-null and has at least one entry. An
     * empty list hides the strip, the same as null.
     */
    protected void showShortPicView(ArticleInfo articleInfo) {
        List<ArticleImage> articleImages = articleInfo.shortArticlePictures;
        if (articleInfo.shortArticlePictures != null && articleInfo.shortArticlePictures.size() > 0) {
            mShortArticlePictureView.setVisibility(VISIBLE);
            mShortArticlePictureView.setPicture(articleInfo.shortArticlePictures);
        } else {
            mShortArticlePictureView.setVisibility(GONE);
        }
    }

    public void setArticleEventListener(IArticleEventListener eventListener) {

    }

    /**
     * Sets both title and content, creating the NormalSetter first when no setter has been given.
     */
    public void refreshTitle(ArticleInfo articleInfo) {
        if (mUISetter == null) {
            mUISetter = new DiscoverUISetterDetailArticleShort.NormalSetter();
        }
        mUISetter.refreshTitle(mTitleView, articleInfo);
        mUISetter.refreshContent(mContentView, articleInfo);
    }

    /**
     * Text is set before pictures. position and isShowTag play no part.
     */
    @Override
    public void refreshArticleInfo(ArticleInfo articleInfo, int position, boolean isShowTag) {
        if (mUISetter == null) {
            mUISetter = new DiscoverUISetterDetailArticleShort.NormalSetter();
        }
        refreshTitle(articleInfo);
        showShortPicView(articleInfo);
    }

    @Override
    public void setViewVisible(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any custom setter with a fresh NormalSetter, so the next refresh uses the default
     * text handling.
     */
    @Override
    public void setForwardUISetter() {
        setUISetter(new DiscoverUISetterDetailArticleShort.NormalSetter());
    }

    @Override
    public DiscoverArticleDetailViewShort getRoot() {
        return this;
    }

    /**
     * Lets callers reach the link-aware content text, which is never null once initViews has run.
     */
    public TextView getContentView() {
        return mContentView;
    }
}

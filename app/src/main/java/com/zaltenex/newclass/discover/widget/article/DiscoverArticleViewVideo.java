/*
 * Binds a video post from an ArticleInfo. The title is delegated to a DiscoverUISetterVideoArticle
 * strategy, the cover goes through Glide, and the length is formatted from seconds. The strategy
 * starts as NormalSetter, and setForwardUISetter swaps in a ForwardSetter. The swap must happen
 * before refreshArticleInfo to affect the title. The inline player view in the layout is hidden
 * when the view is built.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;

import java.util.Locale;

/**
 * A video post in a feed: its title (DiscoverUISetterVideoArticle: plain, or forwarded with
 * "@author:"), the cover with the play mark and the length; the video plays on its detail page.
 */
public class DiscoverArticleViewVideo extends ConstraintLayout implements IArticleView<DiscoverArticleViewVideo> {

    private final TextView mTitleView;
    private final ImageView mCoverView;
    private final TextView mDurationView;
    /**
     * Replaced by setForwardUISetter and never set back to NormalSetter.
     */
    private DiscoverUISetterVideoArticle mUISetter = new DiscoverUISetterVideoArticle.NormalSetter();

    public DiscoverArticleViewVideo(Context context) {
        this(context, null);
    }

    public DiscoverArticleViewVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleViewVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_article_view_video, this, true);
        mTitleView = findViewById(R.id.item_discover_recommend_title_view);
        mCoverView = findViewById(R.id.item_discover_recommend_img);
        mDurationView = findViewById(R.id.tv_video_duration);
        View player = findViewById(R.id.item_video_view);
        // Hidden once here, and nothing in this class shows it again.
        player.setVisibility(GONE);
    }

    @Override
    public DiscoverArticleViewVideo getRoot() {
        return this;
    }

    @Override
    public void refreshArticleInfo(ArticleInfo item, int startItemNumber, boolean showDesignateTag) {
        // showDesignateTag is passed only to the title setter, and startItemNumber is not read.
        mUISetter.setupVideoTitleView(mTitleView, item, showDesignateTag);
        // The placeholder stays visible while the cover loads.
        Glide.with(getContext()).load(item.getVideoCover()).placeholder(R.mipmap.mall_discover_article_default_img).into(mCoverView);
        long seconds = item.videoDuration;
        // Minutes are not wrapped into hours: 75 seconds gives "01:15" and 3725 gives "62:05". A
        // zero or negative length leaves the label empty.
        mDurationView.setText(seconds > 0 ? String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60) : "");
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
        // A fresh ForwardSetter is made on each call, and the title changes only at the next
        // refresh.
        mUISetter = new DiscoverUISetterVideoArticle.ForwardSetter();
    }

    @Override
    public TextView getContentView() {
        return mTitleView;
    }
}

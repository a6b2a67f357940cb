/*
 * Feed footer with topics and three actions (share, comment, like), each an ImageCountFuncView.
 * refreshArticleInfo stores the post and fills every view. The click handlers set in the
 * constructor read that stored post, so a tap before the first refresh, or with no listener set,
 * does nothing. refreshPraise can be called alone to update the like icon and count after a like
 * changes.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;
import com.zaltenex.newclass.discover.widget.ImageCountFuncView;

/**
 * The footer of a post in a feed: its topics, and share / comment / like with their counts, each
 * told to the FooterEventListener.
 */
public class DiscoverArticleFooterView extends ConstraintLayout {

    private final ImageCountFuncView mShareView;
    private final ImageCountFuncView mEvaluateView;
    private final ImageCountFuncView mPraiseView;
    private final DiscoverTopicContentView mTopicView;
    /**
     * Read only inside refreshArticleInfo, so setEnableTopic has to come before it to take effect.
     */
    private boolean mEnableTopic = true;
    /**
     * The post from the last refreshArticleInfo; each click hands this object to the listener.
     */
    private ArticleInfo mArticleInfo;
    private DiscoverArticleEvent.FooterEventListener mFooterEventListener;

    public DiscoverArticleFooterView(Context context) {
        this(context, null);
    }

    public DiscoverArticleFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_common_footer_layout, this, true);
        mShareView = findViewById(R.id.footer_share_view);
        mEvaluateView = findViewById(R.id.footer_evaluate_view);
        mPraiseView = findViewById(R.id.footer_praise_view);
        mTopicView = findViewById(R.id.topic_view);
        mShareView.setOnClickListener(v -> {
            if (mFooterEventListener != null && mArticleInfo != null) {
                mFooterEventListener.onShareArticleClick(mArticleInfo);
            }
        });
        mEvaluateView.setOnClickListener(v -> {
            if (mFooterEventListener != null && mArticleInfo != null) {
                mFooterEventListener.onEvaluateArticleClick(mArticleInfo);
            }
        });
        mPraiseView.setOnClickListener(v -> {
            if (mFooterEventListener != null && mArticleInfo != null) {
                // This footer always passes 0 as the second argument.
                mFooterEventListener.onPraiseArticleClick(mArticleInfo, 0);
            }
        });
    }

    public void setFooterEventListener(DiscoverArticleEvent.FooterEventListener listener) {
        mFooterEventListener = listener;
    }

    /** Whether the post's topics show in the footer. */
    public void setEnableTopic(boolean enableTopic) {
        mEnableTopic = enableTopic;
    }

    public void refreshArticleInfo(ArticleInfo articleInfo) {
        mArticleInfo = articleInfo;
        // With topics turned off, null is passed, so the topic view gets no topics to show.
        mTopicView.setTopics(mEnableTopic ? articleInfo.articleTopics : null);
        // Zero counts show the action's name instead of a number: 分享 here, 评论 below, and 点赞 in
        // refreshPraise.
        mShareView.setCount(articleInfo.shareCount, "分享");
        mEvaluateView.setCount(articleInfo.replyCount, "评论");
        refreshPraise(articleInfo);
    }

    public void refreshPraise(ArticleInfo articleInfo) {
        // likeArticle chooses the filled or the empty like icon. This method does not change
        // mArticleInfo, so clicks keep reporting the post from the last full refresh.
        mPraiseView.setImageResource(articleInfo.likeArticle ? R.mipmap.discover_common_item_bottom_parise_ic : R.mipmap.discover_common_item_bottom_not_parise_ic);
        mPraiseView.setCount(articleInfo.pointsCount, "点赞");
    }
}

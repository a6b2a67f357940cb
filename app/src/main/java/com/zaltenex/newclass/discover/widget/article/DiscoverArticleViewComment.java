/*
 * Course review rendered as an IArticleView: a title, an optional forward prefix, highlighted text
 * and a course card. setForwardUISetter turns on forward mode and has to come before
 * refreshArticleInfo, which reads the flag on every bind. Highlighting and the course card come
 * from static helpers on DiscoverArticleViewShort, and the listener stored by
 * setArticleEventListener is passed to the card helper on each bind.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.discover.common.R;

/**
 * A course review posted to discover: its title and text, and the card of the course reviewed
 * (a tap goes to the ArticleEventListener); forwarded, the title starts with "@author:".
 */
public class DiscoverArticleViewComment extends ConstraintLayout implements IArticleView<DiscoverArticleViewComment> {

    /** The course card of a review was tapped. */
    public interface ArticleEventListener extends IArticleEventListener {
        void onRecommendCourseClick(GoodsGroupListBean goods);
    }

    private final TextView mTitleView;
    private final TextView mContentView;
    private final TextView mForwardTextView;
    private final DiscoverGoodsView mCourseView;
    /**
     * Only ever set to true, by setForwardUISetter.
     */
    private boolean mForward;
    /**
     * Kept as the base type and handed to refreshGoods on every bind, so a listener set after a
     * bind takes effect at the next bind.
     */
    private IArticleEventListener mListener;

    public DiscoverArticleViewComment(Context context) {
        this(context, null);
    }

    public DiscoverArticleViewComment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleViewComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_article_view_comment, this, true);
        mTitleView = findViewById(R.id.title_view);
        mContentView = findViewById(R.id.content_view);
        mForwardTextView = findViewById(R.id.forward_text_view);
        mCourseView = findViewById(R.id.course_root_view);
    }

    @Override
    public DiscoverArticleViewComment getRoot() {
        return this;
    }

    @Override
    public void refreshArticleInfo(ArticleInfo item, int startItemNumber, boolean showDesignateTag) {
        mTitleView.setText(item.title != null ? item.title : "");
        mForwardTextView.setVisibility(mForward ? VISIBLE : GONE);
        // With no author, the prefix reads "@:".
        mForwardTextView.setText(mForward ? "@" + (item.author != null ? item.author.name : "") + ":" : "");
        SpannableString text = new SpannableString(item.content != null ? item.content : "");
        // Spans are added to the SpannableString in place, so this has to happen before setText.
        DiscoverArticleViewShort.setupTopicAndUserHighlight(item, text);
        mContentView.setText(text);
        // The card uses commentGoods when it has entries and falls back to goodsList otherwise;
        // refreshGoods gets whichever list is chosen, even if it is null or empty.
        DiscoverArticleViewShort.refreshGoods(mCourseView,
                item.commentGoods != null && !item.commentGoods.isEmpty() ? item.commentGoods : item.goodsList, mListener);
    }

    @Override
    public void setArticleEventListener(IArticleEventListener listener) {
        mListener = listener;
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
        // Gives callers direct access to the review text view.
        return mContentView;
    }
}

/*
 * Renders a short post from an ArticleInfo. refreshArticleInfo builds the body text with an
 * optional "@author:" prefix and cuts it at FOLD_LENGTH characters. It marks topics and @users as
 * clickable spans, then shows the picture grid and the recommended-course card. The
 * LocalLinkMovementMethod installed in the constructor is what lets those spans take taps.
 * setForwardUISetter and setArticleEventListener only store state that later refreshes read, so
 * both must run before refreshArticleInfo. The two static helpers take the views and data they act
 * on as arguments and keep no state of their own.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.discover.common.R;
import com.zaltenex.newclass.discover.util.DiscoverSpanStringUtil;
import com.zaltenex.newclass.discover.widget.ShortArticlePictureView;
import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;

/**
 * A short post (a dynamic) in a feed: its text with tappable #topics# and @users (全文 when it is
 * long), its pictures and the course it recommends; forwarded, the text starts with "@author:".
 */
public class DiscoverArticleViewShort extends ConstraintLayout implements IArticleView<DiscoverArticleViewShort> {

    /**
     * The fold point counts characters of the content only. A 141-character post shows its first
     * 140 plus "…" and the 全文 view, while a post of exactly 140 shows whole.
     */
    static final int FOLD_LENGTH = 140;

    private final TextViewFixTouchConsume mContentView;
    private final TextView mShowTotalView;
    private final ShortArticlePictureView mPictureView;
    private final DiscoverGoodsView mGoodsView;
    private boolean mForward;
    private IArticleEventListener mListener;

    public DiscoverArticleViewShort(Context context) {
        this(context, null);
    }

    public DiscoverArticleViewShort(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleViewShort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_article_view_short, this, true);
        mContentView = findViewById(R.id.item_discover_short_title_view);
        mShowTotalView = findViewById(R.id.item_discover_short_show_total_view);
        mPictureView = findViewById(R.id.picture_view);
        mGoodsView = findViewById(R.id.item_discover_recommend_course_root_view);
        // Without this movement method, the clickable spans set in refreshArticleInfo would not
        // respond to taps.
        mContentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
    }

    /** Makes the post's #topics# and @users in the text tappable. */
    public static void setupTopicAndUserHighlight(ArticleInfo articleInfo, Spannable text) {
        // Both calls change the passed Spannable in place, topics first and then users.
        DiscoverSpanStringUtil.setStringArticleTopicHighlight(text, articleInfo.getArticleTopics());
        DiscoverSpanStringUtil.setStringArticleUserHighlight(text, articleInfo.getArticleATUsers());
    }

    @Override
    public DiscoverArticleViewShort getRoot() {
        return this;
    }

    @Override
    public void refreshArticleInfo(ArticleInfo item, int startItemNumber, boolean showDesignateTag) {
        String content = item.content != null ? item.content : "";
        String prefix = mForward ? "@" + (item.author != null ? item.author.name : "") + ":" : "";
        // Length is measured on the content alone, so a long author name in the prefix never
        // causes a fold.
        boolean fold = content.length() > FOLD_LENGTH;
        // The prefix is joined before highlighting, so the spans are applied to the full string as
        // displayed, "@author:" included.
        SpannableString text = new SpannableString(prefix + (fold ? content.substring(0, FOLD_LENGTH) + "…" : content));
        setupTopicAndUserHighlight(item, text);
        mContentView.setText(text);
        mShowTotalView.setVisibility(fold ? VISIBLE : GONE);
        // A null or empty picture list hides the grid, so setPicture is only ever called with at
        // least one picture.
        if (item.shortArticlePictures != null && !item.shortArticlePictures.isEmpty()) {
            mPictureView.setVisibility(VISIBLE);
            mPictureView.setPicture(item.shortArticlePictures);
        } else {
            mPictureView.setVisibility(GONE);
        }
        // The current mListener is handed over now. A listener set after this refresh is not seen
        // by this card's click handler until the next refresh.
        refreshGoods(mGoodsView, item.goodsList, mListener);
    }

    /** The first recommended course as a card; a tap goes to the listener (a comment view's). */
    static void refreshGoods(DiscoverGoodsView goodsView, java.util.List<GoodsGroupListBean> goods, IArticleEventListener listener) {
        // Null and empty lists both hide the card and return early.
        if (goods == null || goods.isEmpty()) {
            goodsView.setVisibility(GONE);
            return;
        }
        // Only the first course is shown, and any later entries are ignored.
        final GoodsGroupListBean bean = goods.get(0);
        goodsView.setVisibility(VISIBLE);
        goodsView.refreshCardView(bean);
        goodsView.setOnClickListener(v -> {
            // The tap reaches onRecommendCourseClick only when the listener is a
            // DiscoverArticleViewComment.ArticleEventListener. With any other listener, or null,
            // the tap does nothing.
            if (listener instanceof DiscoverArticleViewComment.ArticleEventListener) {
                ((DiscoverArticleViewComment.ArticleEventListener) listener).onRecommendCourseClick(bean);
            }
        });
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

    /** The 全文 link shown under a folded text. */
    public TextView getTotalContentView() {
        // Its visibility follows the fold decision made in refreshArticleInfo.
        return mShowTotalView;
    }

    @Override
    public TextView getContentView() {
        // Returns the span-aware text view that holds the body, including any forward prefix.
        return mContentView;
    }
}

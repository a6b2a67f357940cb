/*
 * Binds one feed post into three child views that the constructor looks up once in the row layout.
 * The content view is typed by the parameter V, so subclasses get their own article view type back
 * from getArticleView. The setters either store the row listener or pass settings straight to the
 * header, footer or content text. onBindViewHolder then refreshes all three views from the same
 * ArticleInfo and rewires the row tap.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleFooterView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.zaltenex.newclass.discover.widget.article.IArticleView;

/**
 * A post in a feed: author row, content view of the post's kind (V) and footer; a tap on the row
 * opens the post (CommonEventListener).
 */
public class DiscoverBaseArticleListItemViewHolder<V extends IArticleView> extends BaseViewHolder<ArticleInfo> {

    protected final DiscoverArticleHeaderView mHeaderView;
    protected final V mArticleView;
    protected final DiscoverArticleFooterView mFooterView;
    protected DiscoverArticleEvent.CommonEventListener mCommonEventListener;

    /**
     * V is erased, so at runtime this cast only checks against IArticleView. A mismatch with the
     * concrete V appears only where a caller uses getArticleView() as that type.
     */
    @SuppressWarnings("unchecked")
    public DiscoverBaseArticleListItemViewHolder(Context context, View itemView) {
        super(itemView);
        mHeaderView = itemView.findViewById(R.id.discover_header_view);
        mArticleView = (V) itemView.findViewById(R.id.article_content_view);
        mFooterView = itemView.findViewById(R.id.discover_footer_view);
    }

    public void setCommonEventListener(DiscoverArticleEvent.CommonEventListener listener) {
        mCommonEventListener = listener;
    }

    public void setHeaderEventListener(DiscoverArticleEvent.HeaderEventListener listener) {
        mHeaderView.setHeaderEventListener(listener);
    }

    /** The more menu (and whether it shows), the follow box, the topics in the footer. */
    public void setMoreMenu(DiscoverArticleEvent.MoreMenuEventListener listener, boolean showMoreButton,
                            boolean showAttention, boolean showTopic) {
        mHeaderView.setMoreMenuEventListener(listener);
        mHeaderView.setShowMoreButton(showMoreButton);
        mHeaderView.setShowAttention(showAttention);
        mFooterView.setEnableTopic(showTopic);
    }

    public V getArticleView() {
        return mArticleView;
    }

    /** Text size (sp) of the post's text. */
    public void setContentTextSize(float sp) {
        // The content view, or its text view, may be absent, and then the call does nothing. SP
        // units make the size follow the user's font scale, so setContentTextSize(15) gives 15sp.
        if (mArticleView != null && mArticleView.getContentView() != null) {
            mArticleView.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /** Text size (sp) of the author's name. */
    public void setAuthorNameTextSize(float sp) {
        mHeaderView.setNameTextSize(sp);
    }

    public void setAuthorNameTextStyle(boolean bold) {
        mHeaderView.setNameBold(bold);
    }

    public void setFooterEventListener(DiscoverArticleEvent.FooterEventListener listener) {
        mFooterView.setFooterEventListener(listener);
    }

    @Override
    public void onBindViewHolder(Context context, final ArticleInfo info, int position) {
        mHeaderView.refreshArticleInfo(info);
        // Feed rows always pass true as the third argument, whereas the detail holder passes its
        // own mShowTag.
        mArticleView.refreshArticleInfo(info, position, true);
        mFooterView.refreshArticleInfo(info);
        // The listener is replaced on each bind so that it captures the current info. The listener
        // field is read at tap time, so a listener set after binding still receives taps, and with
        // none set a tap is ignored.
        itemView.setOnClickListener(v -> {
            if (mCommonEventListener != null) {
                mCommonEventListener.onArticleItemClick(info);
            }
        });
    }
}

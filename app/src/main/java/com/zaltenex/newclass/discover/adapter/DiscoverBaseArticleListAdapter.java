/*
 * Shows discover feed posts, choosing a row layout from each post's kind. Plain posts get view
 * types 0–4. A forward gets 10 plus the kind of its original, or 20 when the original is gone.
 * onCreateViewHolder turns the view type back into an index into LAYOUTS or FORWARD_LAYOUTS. It
 * also gives each new holder the event listeners and the flags for the menu, follow box and tags.
 * Binding is left to the holder; ForwardViewHolder splits a row between the forward and its
 * original.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.discover.common.R;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;
import com.zaltenex.newclass.discover.viewholder.DiscoverBaseArticleListItemViewHolder;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.zaltenex.newclass.discover.widget.article.IArticleView;

import java.util.List;

/**
 * The article list of the discover feeds (recommended, following, topic, author). Subclasses put
 * their own header rows in front (negative view types) and pass the article position on, less
 * getHeaderCount(). A post's row has the layout of its kind (short, long, video, question, review,
 * or a forward of one): the author row with its follow box and more menu (HeaderEventListener,
 * MoreMenuEventListener), the content and the footer (share, comment, like: FooterEventListener);
 * a tap goes to the CommonEventListener (the fragment opens the detail).
 */
public class DiscoverBaseArticleListAdapter extends AbstractBaseRecycleViewAdapter<HomeDiscoverArticleItemBean> {

    /**
     * These values are also indexes into LAYOUTS and FORWARD_LAYOUTS, so their order must match
     * those arrays.
     */
    public static final int VIEW_TYPE_ARTICLE = 0;
    public static final int VIEW_TYPE_LONG = 1;
    public static final int VIEW_TYPE_VIDEO = 2;
    public static final int VIEW_TYPE_FAQ = 3;
    public static final int VIEW_TYPE_COMMENT = 4;
    /** A forward: this plus the original's kind. */
    public static final int VIEW_TYPE_FORWARD = 10;
    /**
     * Must stay above VIEW_TYPE_FORWARD + VIEW_TYPE_COMMENT (14) so the forward range and this
     * type never collide.
     */
    public static final int VIEW_TYPE_FORWARD_DELETE = 20;

    /**
     * Listeners are handed to holders only when they are created, so one set later reaches only
     * rows created afterwards.
     */
    protected DiscoverArticleEvent.CommonEventListener mCommonEventListener;
    protected DiscoverArticleEvent.HeaderEventListener mHeaderEventListener;
    protected DiscoverArticleEvent.FooterEventListener mFooterEventListener;
    protected DiscoverArticleEvent.MoreMenuEventListener mMoreMenuEventListener;
    /** 置顶文章 */
    protected List<HomeDiscoverArticleItemBean> mStickRecommendList;
    protected boolean mHaveLastRead;
    /**
     * Given to each holder at creation and passed again when a forward row binds its original.
     */
    protected boolean mShowTag = true;

    public DiscoverBaseArticleListAdapter(Context context) {
        super(context);
    }

    public void setCommonEventListener(DiscoverArticleEvent.CommonEventListener listener) {
        mCommonEventListener = listener;
    }

    public void setHeaderEventListener(DiscoverArticleEvent.HeaderEventListener listener) {
        mHeaderEventListener = listener;
    }

    public void setFooterEventListener(DiscoverArticleEvent.FooterEventListener listener) {
        mFooterEventListener = listener;
    }

    public void setMoreMenuEventListener(DiscoverArticleEvent.MoreMenuEventListener listener) {
        mMoreMenuEventListener = listener;
    }

    public void setStickRecommendList(List<HomeDiscoverArticleItemBean> stickRecommendList) {
        mStickRecommendList = stickRecommendList;
    }

    public boolean hasStickArticleList() {
        // False for both a null list and an empty list.
        return mStickRecommendList != null && mStickRecommendList.size() > 0;
    }

    public void setHaveLastRead(boolean haveLastRead) {
        mHaveLastRead = haveLastRead;
    }

    /** Whether article rows show their topic tags. */
    public void setShowTag(boolean showTag) {
        mShowTag = showTag;
    }

    /**
     * Default is no more button and a visible follow box; subclasses override these, and the
     * values are read once per holder creation.
     */
    public boolean isShowMoreButton() {
        return false;
    }

    public boolean isShowAttention() {
        return true;
    }

    /** Rows in front of the articles. */
    public int getHeaderCount() {
        // Zero here, so the positions this class receives are article indexes directly.
        return 0;
    }

    public View initItemLayoutInflater(ViewGroup parent, int layoutId) {
        // Passes the parent so the row gets its layout params, but does not attach the row;
        // RecyclerView does that.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /** The row kind of a post: its own kind, or for a forward the kind of the original (deleted: a note). */
    @Override
    public int getItemViewType(int position) {
        // A position outside the data, or a null item, falls back to the short-post type.
        ArticleInfo article = position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
        if (article == null) {
            return VIEW_TYPE_ARTICLE;
        }
        // A rootId above 0 marks a forward. For example, a forward of a video gives 10 + 2 = 12,
        // and a forward whose original is null gives 20.
        if (article.getRootId() > 0) {
            ArticleInfo original = article.getRootParentArticle();
            return original == null ? VIEW_TYPE_FORWARD_DELETE : VIEW_TYPE_FORWARD + kindOf(original);
        }
        return kindOf(article);
    }

    /**
     * Checked in a fixed order (long, video, FAQ, comment); the first match wins, and anything
     * else counts as a short post.
     */
    private static int kindOf(ArticleInfo article) {
        if (article.isLongArticle()) {
            return VIEW_TYPE_LONG;
        } else if (article.isVideoArticle()) {
            return VIEW_TYPE_VIDEO;
        } else if (article.isFAQArticle()) {
            return VIEW_TYPE_FAQ;
        } else if (article.isCommentArticle()) {
            return VIEW_TYPE_COMMENT;
        }
        return VIEW_TYPE_ARTICLE;
    }

    /**
     * Indexed by kind 0–4; FORWARD_LAYOUTS below uses the same order for forwards.
     */
    private static final int[] LAYOUTS = {R.layout.discover_item_article_layout_short, R.layout.discover_item_article_layout_long,
            R.layout.discover_item_article_layout_video, R.layout.discover_item_article_layout_faq,
            R.layout.discover_item_article_layout_comment};
    private static final int[] FORWARD_LAYOUTS = {R.layout.discover_item_forward_article_short, R.layout.discover_item_forward_article_long,
            R.layout.discover_item_forward_article_video, R.layout.discover_item_forward_article_faq,
            R.layout.discover_item_forward_article_comment};

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DiscoverBaseArticleListItemViewHolder<IArticleView> holder;
        // Checked before the >= test because 20 is also at least VIEW_TYPE_FORWARD.
        if (viewType == VIEW_TYPE_FORWARD_DELETE) {
            holder = new ForwardViewHolder(parent.getContext(), initItemLayoutInflater(parent, R.layout.discover_item_forward_delete_layout));
        } else if (viewType >= VIEW_TYPE_FORWARD) {
            // For example, type 12 uses FORWARD_LAYOUTS[2], the video forward layout.
            holder = new ForwardViewHolder(parent.getContext(), initItemLayoutInflater(parent, FORWARD_LAYOUTS[viewType - VIEW_TYPE_FORWARD]));
        } else {
            // Only types 0–4 are valid here. A negative header type would index outside LAYOUTS,
            // so a subclass with headers must create those holders itself.
            holder = new DiscoverBaseArticleListItemViewHolder<>(parent.getContext(), initItemLayoutInflater(parent, LAYOUTS[viewType]));
        }
        holder.setCommonEventListener(mCommonEventListener);
        holder.setHeaderEventListener(mHeaderEventListener);
        holder.setFooterEventListener(mFooterEventListener);
        holder.setMoreMenu(mMoreMenuEventListener, isShowMoreButton(), isShowAttention(), mShowTag);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Other holder types, such as subclass headers, and positions outside the data are left
        // untouched.
        if (holder instanceof DiscoverBaseArticleListItemViewHolder && position >= 0 && position < mDatas.size()) {
            ((DiscoverBaseArticleListItemViewHolder<IArticleView>) holder).onBindViewHolder(mContext, mDatas.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        onBindViewHolder(holder, position);
    }

    /** A forward in a feed: what the forwarder wrote, then the original (a tap opens it). */
    private class ForwardViewHolder extends DiscoverBaseArticleListItemViewHolder<IArticleView> {
        private final DiscoverForwardContentView mForwardContentView;

        ForwardViewHolder(Context context, View itemView) {
            super(context, itemView);
            mForwardContentView = itemView.findViewById(R.id.text_forward_content);
            // The embedded article view is switched to its forward style once, when the holder is
            // built.
            mArticleView.setForwardUISetter();
        }

        @Override
        public void onBindViewHolder(Context context, final ArticleInfo info, int position) {
            // The header and footer show the forward itself (who forwarded it, its counts). The
            // article view shows the original, or the forward itself when the original is null.
            mHeaderView.refreshArticleInfo(info);
            mForwardContentView.refreshForwardContent(info);
            ArticleInfo original = info.getRootParentArticle();
            mArticleView.refreshArticleInfo(original != null ? original : info, position, mShowTag);
            mFooterView.refreshArticleInfo(info);
            // Listeners are set on each bind because the same holder is reused for other posts. A
            // tap on the row and a tap on the embedded original both pass the forward's info, but
            // to different listener methods.
            itemView.setOnClickListener(v -> {
                if (mCommonEventListener != null) {
                    mCommonEventListener.onArticleItemClick(info);
                }
            });
            mArticleView.getRoot().setOnClickListener(v -> {
                if (mCommonEventListener != null) {
                    mCommonEventListener.onForwardArticleItemClick(info);
                }
            });
        }
    }
}

package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;

import java.util.List;

/**
 * The article list of the discover feeds (recommended, following, topic, author). Subclasses put
 * their own header rows in front (negative view types) and pass the article position on, less
 * getHeaderCount(). An article row shows the author, the title (long and video posts) or text, and
 * the like/comment/share counts; a tap goes to the CommonEventListener (the fragment opens the detail).
 */
public class DiscoverBaseArticleListAdapter extends AbstractBaseRecycleViewAdapter<HomeDiscoverArticleItemBean> {

    public static final int VIEW_TYPE_ARTICLE = 0;

    protected DiscoverArticleEvent.CommonEventListener mCommonEventListener;
    protected DiscoverArticleEvent.HeaderEventListener mHeaderEventListener;
    protected DiscoverArticleEvent.FooterEventListener mFooterEventListener;
    protected DiscoverArticleEvent.MoreMenuEventListener mMoreMenuEventListener;
    /** 置顶文章 */
    protected List<HomeDiscoverArticleItemBean> mStickRecommendList;
    protected boolean mHaveLastRead;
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
        return mStickRecommendList != null && mStickRecommendList.size() > 0;
    }

    public void setHaveLastRead(boolean haveLastRead) {
        mHaveLastRead = haveLastRead;
    }

    /** Whether article rows show their topic tags. */
    public void setShowTag(boolean showTag) {
        mShowTag = showTag;
    }

    public boolean isShowMoreButton() {
        return false;
    }

    public boolean isShowAttention() {
        return true;
    }

    /** Rows in front of the articles. */
    public int getHeaderCount() {
        return 0;
    }

    public View initItemLayoutInflater(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ARTICLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder && position >= 0 && position < mDatas.size()) {
            ((ArticleViewHolder) holder).bind(mDatas.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    protected class ArticleViewHolder extends RecyclerView.ViewHolder {
        final TextView authorView;
        final TextView textView;
        final TextView countView;

        ArticleViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad / 2, pad, pad / 2);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            authorView = new TextView(context);
            textView = new TextView(context);
            textView.setTextSize(16);
            countView = new TextView(context);
            root.addView(authorView);
            root.addView(textView);
            root.addView(countView);
        }

        void bind(final HomeDiscoverArticleItemBean article) {
            authorView.setText(article.author != null ? article.author.name : "");
            String text = (article.isLongArticle() || article.isVideoArticle()) && !TextUtils.isEmpty(article.title)
                    ? article.title : article.content;
            textView.setText(text);
            countView.setText(article.pointsCount + "赞 · " + article.replyCount + "评论 · " + article.shareCount + "分享");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCommonEventListener != null) {
                        mCommonEventListener.onArticleItemClick(article);
                    }
                }
            });
        }
    }
}

/*
 * Extends the recommend article list adapter with one extra header row at position 0, added
 * whenever banners or topics are present. The header holds a horizontal banner strip, up to three
 * topic slots and a flipper that cycles pinned articles. Each of these sections is hidden on its
 * own when its data is empty. getItemViewType, getItemCount, getHeaderCount and
 * getArticleRealPosition all apply the same one-row shift, so the superclass keeps indexing
 * articles from zero. setBanners and setTopics only store the lists, so the caller must refresh
 * the adapter afterwards.
 */
package com.zaltenex.newclass.discover.home.recommend;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.discover.TopicAllActivity;
import com.zaltenex.newclass.discover.redirect.DiscoverRedirector;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.service.AppRouter;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

import java.util.ArrayList;
import java.util.List;

public class DiscoverRecommendActivityAdapter extends HomeDiscoverRecommendListAdapter {

    public DiscoverRecommendActivityAdapter(Context context) {
        super(context);
    }

    /**
     * Null and an empty list both count as having no banner in hasBanner.
     */
    private List<NewBannerBean> mBanners = new ArrayList<>();

    /**
     * Stores the caller's list reference as given. It does not copy the list and does not notify
     * the adapter.
     */
    public void setBanners(List<NewBannerBean> mBanners) {
        this.mBanners = mBanners;
    }

    public boolean hasBanner() {
        return mBanners != null && mBanners.size() > 0;
    }

    /**
     * Like mBanners, a null or empty list here means no topic section.
     */
    private List<DiscoverTopic> mTopics = new ArrayList<>();

    public void setTopics(List<DiscoverTopic> topics) {
        mTopics = topics;
    }

    public boolean hasTopic() {
        return mTopics != null && mTopics.size() > 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header row is left out only when both banners and topics are absent.
        if ((!hasBanner() && !hasTopic())) {
            return super.getItemViewType(position);
        }
        // The value -2 marks the header row and must match the case in onCreateViewHolder.
        if (position == 0) {
            return -2;
        }
        // Shifts the position back by one so the superclass sees article positions starting at 0.
        return super.getItemViewType(position - 1);
    }

    @Override
    public int getItemCount() {
        if ((!hasBanner() && !hasTopic())) {
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    @Override
    public int getHeaderCount() {
        // Adds this adapter's single header row to any header rows the superclass already counts.
        return super.getHeaderCount() + ((!hasBanner() && !hasTopic()) ? 0 : 1);
    }

    public int getArticleRealPosition(int position) {
        // For example, with a header present, adapter position 3 maps to article index 2.
        return ((hasBanner() || hasTopic()) ? position - 1 : position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case -2:
                return new RecommendHeaderViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.discover_recommend_activity_header, viewGroup, false));
            default:
                return super.onCreateViewHolder(viewGroup, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RecommendHeaderViewHolder) {
            RecommendHeaderViewHolder holder = (RecommendHeaderViewHolder) viewHolder;
            if (hasBanner()) {
                // The first bind creates the banner adapter and attaches it. Later binds reuse it
                // and only swap in the current list and refresh it.
                if (holder.mAdapter == null) {
                    holder.mAdapter = new BannerAdapter(mContext);
                    holder.mAdapter.setData(mBanners);
                    holder.mRecyclerView.setAdapter(holder.mAdapter);
                    holder.mRecyclerView.setFocusableInTouchMode(false);
                    holder.mRecyclerView.requestFocus();
                } else {
                    holder.mAdapter.setData(mBanners);
                    holder.mAdapter.notifyDataSetChanged();
                }
                holder.mSmartRefreshHorizontal.setVisibility(View.VISIBLE);
                // Load-more is switched off on every bind, so pulling past the last banner starts
                // no loading.
                holder.mSmartRefreshHorizontal.setEnableLoadMore(false);
            } else {
                holder.mSmartRefreshHorizontal.setVisibility(View.GONE);
            }
            if (hasTopic()) {
                // The layout has exactly three topic slots, so the loop always runs three times.
                // Slots beyond the list size are hidden; with two topics, the third slot is
                // hidden.
                for (int i = 0; i < 3; i++) {
                    TextView topicText = holder.topicList.get(i);
                    TextView topicHotText = holder.topicHotList.get(i);
                    TextView topicViewNumText = holder.topicViewNumList.get(i);
                    if (i < mTopics.size()) {
                        topicText.setVisibility(View.VISIBLE);
                        DiscoverTopic topic = mTopics.get(i);

                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        Spannable sp = new SpannableString("# " + subTopicName(topic.getTopicName()));
                        // Only the first character, the '#', gets the colour span (range 0 to 1).
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#366DE8")), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        builder.append(sp);
                        if (topic.issHot()) {
                            topicHotText.setVisibility(View.VISIBLE);
                        } else {
                            topicHotText.setVisibility(View.GONE);
                        }

                        topicText.setText(builder);
                        // The tag carries the topic id that topicClickListener later casts to
                        // long, so the value stored must be a Long.
                        topicText.setTag(topic.getId());
                        topicText.setOnClickListener(topicClickListener);

                        topicViewNumText.setVisibility(View.VISIBLE);
                        topicViewNumText.setText(topic.getViewNum() + "阅读");
                        topicViewNumText.setTag(topic.getId());
                        topicViewNumText.setOnClickListener(topicClickListener);
                    } else {
                        topicText.setVisibility(View.GONE);
                        topicHotText.setVisibility(View.GONE);
                        topicViewNumText.setVisibility(View.GONE);
                    }
                }
                holder.mTopicParentView.setVisibility(View.VISIBLE);
            } else {
                holder.mTopicParentView.setVisibility(View.GONE);
            }
            // hasStickArticleList and the pinned list come from the superclass. The flipper
            // adapter is re-attached on each bind so it reads the current list.
            if (hasStickArticleList()) {
                holder.mTopArticleView.setAdapter(holder.articleAdapter);
                holder.mTopArticleParentView.setVisibility(View.VISIBLE);
            } else {
                holder.mTopArticleParentView.setVisibility(View.GONE);
            }
            // Returns early so the header row is never passed to the superclass binding.
            return;
        }
        // Removes the header rows so the superclass receives its own article index.
        super.onBindViewHolder(viewHolder, position - getHeaderCount());
    }

    /**
     * Null or empty names are returned unchanged. Longer names are cut to 15 characters plus
     * "...", so a 20-character name becomes its first 15 characters followed by "...".
     */
    private String subTopicName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        int max = 15;
        if (name.length() <= max) {
            return name;
        }
        return name.substring(0, max) + "...";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, this delegates to the two-argument bind, which handles the header.
        // Otherwise it hands the shifted position to the superclass's partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position - getHeaderCount(), payloads);
        }
    }

    /**
     * Inner class, because it uses the outer adapter's mContext and pinned article list.
     */
    public class RecommendHeaderViewHolder extends RecyclerView.ViewHolder {

        SmartRefreshHorizontal mSmartRefreshHorizontal;
        RecyclerView mRecyclerView;
        /**
         * Stays null until the first bind that has banners.
         */
        BannerAdapter mAdapter;

        TextView mAllTopicView;
        /**
         * These three lists run in parallel: index i in each one refers to topic slot i, for slots
         * 0 to 2.
         */
        List<TextView> topicList = new ArrayList<>();
        List<TextView> topicViewNumList = new ArrayList<>();
        List<TextView> topicHotList = new ArrayList<>();
        View mTopicParentView;

        View mTopArticleParentView;
        AdapterViewFlipper mTopArticleView;
        TopArticleAdapter articleAdapter;


        public RecommendHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mSmartRefreshHorizontal = itemView.findViewById(R.id.smart_refresh_horizontal);
            mRecyclerView = itemView.findViewById(R.id.recycle_view);
            ViewGroup.LayoutParams lp = mSmartRefreshHorizontal.getLayoutParams();
            // The banner strip is as wide as the screen minus the common margin on both sides, and
            // its height keeps a 686:136 ratio. A width of 686 gives a height of 136; a width of
            // 343 gives 68, with integer division.
            int width = DisplayUtils.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.platform_common_margin_size) * 2;
            int height = width * 136 / 686;
            lp.width = width;
            lp.height = height;
            mSmartRefreshHorizontal.setLayoutParams(lp);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);

            mSmartRefreshHorizontal.setEnableRefresh(false);
            // The footer is triggered at exactly its own height.
            mSmartRefreshHorizontal.setFooterTriggerRate(1f);

            mTopicParentView = itemView.findViewById(R.id.recommend_topic_view);
            mAllTopicView = itemView.findViewById(R.id.tv_all_topic);
            topicList.add(itemView.findViewById(R.id.topic1));
            topicList.add(itemView.findViewById(R.id.topic2));
            topicList.add(itemView.findViewById(R.id.topic3));
            topicViewNumList.add(itemView.findViewById(R.id.tv_topic1_viewnum));
            topicViewNumList.add(itemView.findViewById(R.id.tv_topic2_viewnum));
            topicViewNumList.add(itemView.findViewById(R.id.tv_topic3_viewnum));
            topicHotList.add(itemView.findViewById(R.id.topic_hot1));
            topicHotList.add(itemView.findViewById(R.id.topic_hot2));
            topicHotList.add(itemView.findViewById(R.id.topic_hot3));
            // Opens the screen listing all topics, passing false as its flag.
            mAllTopicView.setOnClickListener(v -> TopicAllActivity.start(v.getContext(), false));

            mTopArticleParentView = itemView.findViewById(R.id.top_article_view);
            mTopArticleView = itemView.findViewById(R.id.top_article_flipper_view);
            // The flipper animates between pinned articles with the marquee in and out animators.
            mTopArticleView.setInAnimation(mContext, R.animator.discover_marquee_in);
            mTopArticleView.setOutAnimation(mContext, R.animator.discover_marquee_out);
            articleAdapter = new TopArticleAdapter();

        }

        /**
         * Reads the outer adapter's mStickRecommendList directly on every call, so it always
         * reflects the current list.
         */
        public class TopArticleAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                // A null list gives zero items.
                return mStickRecommendList != null ? mStickRecommendList.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                return mStickRecommendList.get(i);
            }

            @Override
            public long getItemId(int i) {
                // Uses the article id when a pinned list exists, and falls back to the position
                // otherwise.
                if (hasStickArticleList()) {
                    return mStickRecommendList.get(i).id;
                }

                return i;
            }

            class ViewHolder {
                private TextView titleView;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    holder = new ViewHolder();
                    // Inflated with no parent. The click listener below is attached only once,
                    // when the view is first created.
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_recommend_top_article_item, null);
                    holder.titleView = view.findViewById(R.id.title_view);
                    view.setTag(holder);
                    // The article is read from the view tag at click time, so a recycled view
                    // reports the article it currently shows.
                    view.setOnClickListener(v -> {
                        if (v.getTag(R.id.root_view) != null) {
                            ArticleInfo articleInfo = (ArticleInfo) v.getTag(R.id.root_view);
                            if (mCommonEventListener != null) {
                                mCommonEventListener.onArticleItemClick(articleInfo, "置顶");
                            }
                        }
                    });
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                // When there is no pinned list, the view is returned without updating its title or
                // tags.
                if (hasStickArticleList()) {
                    ArticleInfo articleInfo = mStickRecommendList.get(i);
                    view.setTag(R.id.tag_position, i);
                    view.setTag(R.id.root_view, articleInfo);
                    // Long and video articles show their title, short articles show their content,
                    // and any other type shows empty text.
                    if (articleInfo.isLongArticle() || articleInfo.isVideoArticle()) {
                        holder.titleView.setText(articleInfo.title);
                    } else if (articleInfo.isShortArticle()) {
                        holder.titleView.setText(articleInfo.content);
                    } else {
                        holder.titleView.setText("");
                    }
                }
                return view;
            }
        }
    }

    /**
     * Supplies the horizontal banner strip inside the header, one image per NewBannerBean.
     */
    public class BannerAdapter extends AbstractBaseRecycleViewAdapter<NewBannerBean> {
        protected RoundedCornersTransformation mRoundedCornersTransformation;

        public BannerAdapter(Context context) {
            super(context);
            // Rounds the image corners by 5 dp.
            mRoundedCornersTransformation = new RoundedCornersTransformation(context, DisplayUtils.dip2px(context, 5), 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the outer adapter's inflate helper for the banner item layout.
            return new BannerViewHolder(DiscoverRecommendActivityAdapter.this.initItemLayoutInflater(parent, R.layout.discover_item_recommend_banner));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            NewBannerBean banner = getItem(position);

            // The position is stored on the view and read back when clicked. Stats and redirects
            // report it 1-based, so position 0 is sent as "1".
            bannerViewHolder.itemView.setTag(R.id.tag_position, position);
            bannerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(R.id.tag_position);
                    StatAgent.onClickBanner(v.getContext(), "发现", "推荐banner", banner.getTitle(),
                            banner.getUrl(), String.valueOf(position + 1));
                    DiscoverRedirector.redirect(mContext, banner.getUrl(), "发现", "推荐banner",
                            String.valueOf(position + 1));
                }
            });

            // Center-crop runs before the rounded-corner transform, so the corners are cut on the
            // final cropped image.
            Glide.with(mContext)
                    .load(banner.getPic())
                    .apply(RequestOptions.noAnimation())
                    .transform(new CenterCrop(), mRoundedCornersTransformation)
                    .into(bannerViewHolder.bannerImage);
        }

        private class BannerViewHolder extends RecyclerView.ViewHolder {

            ImageView bannerImage;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                bannerImage = itemView.findViewById(R.id.banner_image);
            }
        }
    }

    /**
     * Shared by the topic title and view-count views. Both carry the topic id as their tag and
     * open the same topic detail screen.
     */
    private View.OnClickListener topicClickListener = v -> {
        long topicId = (long) v.getTag();
        AppRouter.startDiscoverTopicDetailActivity(v.getContext(), topicId, "发现", "推荐话题");
    };


}

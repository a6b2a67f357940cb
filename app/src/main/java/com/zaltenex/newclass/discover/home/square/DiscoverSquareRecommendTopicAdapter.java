/*
 * Puts a hot-topic header row in front of the recommend list rows whenever the topic list is
 * non-empty. In that case getItemViewType, getItemCount and getHeaderCount count the extra row,
 * and the bind methods subtract getHeaderCount before passing the position to the parent adapter.
 * The header shows at most six topic names, each cut to eight characters, and each name opens the
 * topic detail page when tapped.
 */
package com.zaltenex.newclass.discover.home.square;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.home.recommend.HomeDiscoverRecommendListAdapter;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.service.AppRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场的adapter，
 * 多了一个热门话题等等，需要加个话题
 */

public class DiscoverSquareRecommendTopicAdapter extends HomeDiscoverRecommendListAdapter {

    /**
     * Starts empty, so no header is shown until setTopics gives a non-empty list; null also hides
     * it.
     */
    private List<DiscoverTopic> mTopics = new ArrayList<>();

    public DiscoverSquareRecommendTopicAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the list reference as given and does not notify; the caller has to refresh the view
     * afterwards, as the fragment does.
     */
    public void setTopics(List<DiscoverTopic> topics) {
        this.mTopics = topics;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasTopic()) {
            // -4 marks the header row, and onCreateViewHolder checks for the same value.
            if (position == 0) {
                // 热门话题头部
                return -4;
            }
            // Example: with topics, position 3 is asked of the parent as position 2.
            return super.getItemViewType(position - 1);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (hasTopic()) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }


    /**
     * 是否显示热门话题
     */
    private boolean hasTopic(){
        // A null or empty list means there is no header row.
        return this.mTopics != null && this.mTopics.size() > 0;
    }

    /**
     * 需重写 通知二级列表定位到下表为0的位置
     */
    @Override
    public int getHeaderCount() {
        // The topic row adds one to whatever header count the parent reports.
        return super.getHeaderCount() + (hasTopic() ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == -4) {
            // The layout is inflated against the parent for its layout params but is not attached,
            // as RecyclerView requires.
            return new TopicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_square_recommend_topic_layout, viewGroup, false));
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TopicViewHolder) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
            // The layout has six topic views. Topics past the sixth are not shown, and unused
            // views are hidden so a recycled holder does not keep older names.
            for (int i = 0; i < 6; i++) {
                TextView topicText = topicViewHolder.topicList.get(i);
                if (i < mTopics.size()) {
                    topicText.setVisibility(View.VISIBLE);
                    DiscoverTopic topic = mTopics.get(i);
                    topicText.setText(subTopicName(topic.getTopicName()));
                    // The topic id is stored as the tag so the shared click listener can read it
                    // back.
                    topicText.setTag(topic.getId());
                    topicText.setOnClickListener(topicClickListener);
                } else {
                    topicText.setVisibility(View.GONE);

                }
            }
        } else {
            // Article rows are bound with the full header count removed. With one topic header and
            // no parent headers, position 1 binds parent position 0.
            super.onBindViewHolder(viewHolder, position - getHeaderCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the two-argument bind above runs and applies its own offset; with
        // payloads, the offset is applied here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position - getHeaderCount(), payloads);
        }
    }


    private String subTopicName(String topicName) {
        if (TextUtils.isEmpty(topicName)) {
            return topicName;
        }
        // Names of eight characters or fewer pass through unchanged. A ten-character name keeps
        // its first eight and gains "...", giving eleven characters. Null or empty names are
        // returned as they are.
        if (topicName.length() <= 8) {
            return topicName;
        }
        return topicName.substring(0, 8) + "...";
    }

    /**
     * 重写  通知二级列表定位到下表为0的位置
     */
    public int getArticleRealPosition(int position) {
        if (hasTopic()) {
            return position - 1;
        }
        return position;
    }

    /**
     * Holds the six topic TextViews in layout order, so index i matches the i-th topic.
     */
    private static class TopicViewHolder extends RecyclerView.ViewHolder {
        List<TextView> topicList = new ArrayList<>();
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            topicList.add(itemView.findViewById(R.id.topic1));
            topicList.add(itemView.findViewById(R.id.topic2));
            topicList.add(itemView.findViewById(R.id.topic3));
            topicList.add(itemView.findViewById(R.id.topic4));
            topicList.add(itemView.findViewById(R.id.topic5));
            topicList.add(itemView.findViewById(R.id.topic6));
        }

    }

    private View.OnClickListener topicClickListener = (v) -> {
        // The tag is read back as a long, matching the id set in onBindViewHolder; the two labels
        // passed with it are fixed.
        long id = (long) v.getTag();
        AppRouter.startDiscoverTopicDetailActivity(v.getContext(), id, "发现", "精选话题");
    };
}

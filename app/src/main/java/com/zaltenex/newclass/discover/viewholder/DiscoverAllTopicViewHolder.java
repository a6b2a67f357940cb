/*
 * Shows one topic in a list: an image with rounded corners, the name prefixed by the topic's begin
 * pattern sign, a description, a view count and a hot badge. onBindViewHolder stores the bound
 * model as the item view's tag, and onPosition keeps the row index in mPosition. The click
 * listener reads both back at tap time and passes them to BaseOnItemClickListener.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.model.DiscoverAllTopicModel;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.glide.tranform.SafeRoundedCorners;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class DiscoverAllTopicViewHolder extends BaseViewHolder<DiscoverAllTopicModel> {

    ImageView mIvTopic;
    TextView mTvTopicName;
    TextView mTvTopicDesc;
    TextView mTvTopicViewNum;
    TextView mTvHot;
    private int mPosition;

    public DiscoverAllTopicViewHolder(View itemView, final AbstractBaseRecycleViewAdapter.BaseOnItemClickListener onItemClickListener) {
        super(itemView);
        mIvTopic = (ImageView) itemView.findViewById(R.id.iv_topic);
        mTvTopicName = (TextView) itemView.findViewById(R.id.tv_topic_name);
        mTvTopicDesc = (TextView) itemView.findViewById(R.id.tv_topic_desc);
        mTvTopicViewNum = (TextView) itemView.findViewById(R.id.tv_topic_view_num);
        mTvHot = (TextView) itemView.findViewById(R.id.tv_hot);

        // With a null listener no click handler is installed, so the row does not react to taps.
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read from the tag at tap time. It holds the model from the latest successful
                    // bind, or null if no tag has been set yet.
                    DiscoverAllTopicModel attentionTopicModel = (DiscoverAllTopicModel) itemView.getTag();
                    onItemClickListener.onItemClick(attentionTopicModel, mPosition);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(Context context, DiscoverAllTopicModel discoverAllTopicModel) {
        // A null model or null data skips the bind, leaving the previous tag and views in place.
        if (discoverAllTopicModel != null && discoverAllTopicModel.getData() != null) {
            DiscoverTopic topicBean = discoverAllTopicModel.getData();
            itemView.setTag(discoverAllTopicModel);
            // The sign and the name are joined directly, with no space between them.
            mTvTopicName.setText(topicBean.getBeginPatternSign() + topicBean.getTopicName());
            mTvTopicDesc.setText(topicBean.getInstruction());
            mTvTopicViewNum.setText(topicBean.getViewNum() + "阅读");
            // The 4dp corner radius is converted to pixels on each bind. The default topic image
            // serves both as placeholder while loading and as fallback on error.
            SafeRoundedCorners transform = new SafeRoundedCorners(DisplayUtils.dip2px(context, 4));
            Glide.with(context).load(topicBean.getPic()).transform(transform)
                    .placeholder(R.mipmap.discover_default_topic_image)
                    .error(R.mipmap.discover_default_topic_image)
                    .into(mIvTopic);

            // Visibility is set both ways because rows are recycled.
            if (topicBean.issHot()) {
                mTvHot.setVisibility(View.VISIBLE);
            } else {
                mTvHot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the position for the click listener and also hands it to the base class.
     */
    @Override
    public void onPosition(int position) {
        this.mPosition = position;
        super.onPosition(position);
    }
}

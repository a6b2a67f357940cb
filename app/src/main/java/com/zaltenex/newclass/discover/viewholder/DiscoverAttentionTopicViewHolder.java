/*
 * Shows a topic name in a row and reports taps with the bound model and the row index.
 * onBindViewHolder stores the model as the item view's tag, and onPosition keeps the index in
 * mPosition. The click listener created in the constructor reads both at tap time.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.model.DiscoverAttentionTopicModel;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class DiscoverAttentionTopicViewHolder extends BaseViewHolder<DiscoverAttentionTopicModel> {

    ImageView mIvTopic;
    TextView mTvTopicName;
    private int mPosition;

    public DiscoverAttentionTopicViewHolder(View itemView, final AbstractBaseRecycleViewAdapter.BaseOnItemClickListener onItemClickListener) {
        super(itemView);
        mIvTopic = (ImageView) itemView.findViewById(R.id.iv_topic);
        mTvTopicName = (TextView) itemView.findViewById(R.id.tv_topic_name);
        // No handler is installed without a listener, so the row stays unclickable.
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null if the row was never bound, since no tag has been set yet.
                    DiscoverAttentionTopicModel attentionTopicModel = (DiscoverAttentionTopicModel) itemView.getTag();
                    onItemClickListener.onItemClick(attentionTopicModel, mPosition);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(Context context, DiscoverAttentionTopicModel discoverAttentionTopicModel) {
        // A null model or data leaves the previous tag and name in place.
        if (discoverAttentionTopicModel != null && discoverAttentionTopicModel.getData() != null) {
            DiscoverTopic topicBean = discoverAttentionTopicModel.getData();
            itemView.setTag(discoverAttentionTopicModel);
            // Unlike the all-topics row, the name is shown without the begin pattern sign.
            mTvTopicName.setText(topicBean.getTopicName());
        }
    }

    /**
     * Stores the index for the click listener before passing it to the base class.
     */
    @Override
    public void onPosition(int position) {
        this.mPosition = position;
        super.onPosition(position);
    }
}

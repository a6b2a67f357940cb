/*
 * Lists DiscoverTopic items as "#name" rows through view binding. The row whose topic id equals
 * selectedTopicId gets a different text color from the others. setSelectedId stores the id without
 * refreshing rows, so the caller must notify the adapter before the highlight moves. Each holder
 * reports clicks with the topic and position from its latest bind.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.discover.databinding.DiscoverPublishTopicItemBinding;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.ArrayList;

public class DiscoverPublishTopicAdapter extends AbstractBaseRecycleViewAdapter<DiscoverTopic> {

  /**
   * Compared with each topic's id at bind time; no notify happens when it changes.
   */
  private long selectedTopicId;

  public DiscoverPublishTopicAdapter(Context mContext) {
    super(mContext);
  }

  public DiscoverPublishTopicAdapter(Context mContext, ArrayList<DiscoverTopic> datas) {
    super(mContext, datas);
  }

  public void setSelectedId(long topicId) {
    this.selectedTopicId = topicId;
  }

  public long getSelectedTopicId() {
    return selectedTopicId;
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflates through the generated binding using the parent's context, and the holder keeps the
    // binding.
    return new TopicViewHolder(
        DiscoverPublishTopicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if(holder instanceof TopicViewHolder) {
      ((TopicViewHolder)holder).bindData(position, getItem(position), selectedTopicId);
    }
  }

  class TopicViewHolder extends RecyclerView.ViewHolder {

    private DiscoverPublishTopicItemBinding mBinding;
    private int mPosition;
    private DiscoverTopic mDiscoverTopic;

    public TopicViewHolder(@NonNull DiscoverPublishTopicItemBinding itemView) {
      super(itemView.getRoot());
      mBinding = itemView;
      // The listener is attached once per holder and reads the fields that bindData updates, so a
      // recycled holder reports its current topic and position.
      mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mDiscoverTopic, mPosition);
          }
        }
      });
    }

    public void bindData(int position, DiscoverTopic discoverTopic, long selectedTopicId) {
      this.mPosition = position;
      this.mDiscoverTopic = discoverTopic;
      // A null topic keeps its position for clicks but leaves the text and color from the holder's
      // earlier bind.
      if (mDiscoverTopic != null) {
        mBinding.tvTopicName.setText("#" + discoverTopic.getTopicName());
        // Both branches set a color, so a recycled holder cannot keep an earlier highlight.
        if (discoverTopic.getId() == selectedTopicId) {
          mBinding.tvTopicName.setTextColor(Color.parseColor("#366DE8"));
        } else {
          mBinding.tvTopicName.setTextColor(Color.parseColor("#333333"));
        }
      }
    }

  }
}

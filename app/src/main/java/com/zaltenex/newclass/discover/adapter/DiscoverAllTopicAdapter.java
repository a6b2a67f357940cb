/*
 * Extends LoadMorelAdapter for the list of all topics. The view type is a layout resource id and
 * is inflated before the check. The all-topic layout id gets a DiscoverAllTopicViewHolder that
 * shares the adapter's item click listener. Every other view type goes to the parent's
 * onCreateViewHolder.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.discover.factory.DiscoverTypeFactory;
import com.zaltenex.newclass.discover.viewholder.DiscoverAllTopicViewHolder;

public class DiscoverAllTopicAdapter extends LoadMorelAdapter {
  public DiscoverAllTopicAdapter(Context mContext) {
    super(mContext);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(mContext).inflate(viewType, parent, false);
    if (viewType == DiscoverTypeFactory.ITEM_LAYOUT_DISCOVER_ALL_TOPIC) {
      return new DiscoverAllTopicViewHolder(inflate, mOnItemClickListener);
    }
    return super.onCreateViewHolder(parent, viewType);
  }
}

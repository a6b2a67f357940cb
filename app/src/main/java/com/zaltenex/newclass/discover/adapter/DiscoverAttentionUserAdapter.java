/*
 * Extends DiscoverBaseAttentionAdapter for followed users, so it also gets that class's
 * "attention" payload refresh. The view type is a layout resource id and is inflated first. The
 * attention-user layout id gets a DiscoverAttentionUserViewHolder wired to the item click
 * listener. Any other type goes to the parent.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.discover.factory.DiscoverTypeFactory;
import com.zaltenex.newclass.discover.viewholder.DiscoverAttentionUserViewHolder;

public class DiscoverAttentionUserAdapter extends DiscoverBaseAttentionAdapter {
  public DiscoverAttentionUserAdapter(Context mContext) {
    super(mContext);
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(mContext).inflate(viewType, parent, false);
    if (viewType == DiscoverTypeFactory.ITEM_LAYOUT_DISCOVER_ATTENTION_USER) {
      return new DiscoverAttentionUserViewHolder(inflate, mOnItemClickListener);
    }
    return super.onCreateViewHolder(parent, viewType);
  }
}

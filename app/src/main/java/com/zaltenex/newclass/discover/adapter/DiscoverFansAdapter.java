/*
 * Extends DiscoverBaseAttentionAdapter for the fans list. The view type is a layout resource id
 * and is inflated first. The fans layout id gets a DiscoverFollowerViewHolder wired to
 * mOnAttentionClickListener, not to the item listener, so setOnAttentionClickListener must be
 * called before rows are created. Any other type goes to the parent.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.discover.factory.DiscoverTypeFactory;
import com.zaltenex.newclass.discover.viewholder.DiscoverFollowerViewHolder;

public class DiscoverFansAdapter extends DiscoverBaseAttentionAdapter {
  public DiscoverFansAdapter(Context mContext) {
    super(mContext);
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(mContext).inflate(viewType, parent, false);
    if (viewType == DiscoverTypeFactory.ITEM_LAYOUT_DISCOVER_FANS) {
      return new DiscoverFollowerViewHolder(inflate, mOnAttentionClickListener);
    }
    return super.onCreateViewHolder(parent, viewType);
  }
}

/*
 * Shows NewBannerBean items in one layout through DiscoverRecommendActivityViewHolder. The holder
 * gets the context when it is created. Binding passes the context, the item and the position to
 * BaseViewHolder's three-argument onBindViewHolder.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.discover.viewholder.DiscoverRecommendActivityViewHolder;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class DiscoverRecommendActivityAdapter extends AbstractBaseRecycleViewAdapter<NewBannerBean> {
  public DiscoverRecommendActivityAdapter(Context context) {
    super(context);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new DiscoverRecommendActivityViewHolder(mContext, LayoutInflater.from(mContext)
        .inflate(R.layout.discover_item_recommend_activity, parent, false));
  }

  /**
   * The cast requires the holder built above, which the adapter treats as a BaseViewHolder.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((BaseViewHolder) holder).onBindViewHolder(mContext, getItem(position), position);
  }
}

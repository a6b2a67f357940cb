/*
 * Base adapter for lists of fans and followed items, built on LoadMorelAdapter. It holds an
 * OnAttentionClickListener that subclasses can pass to the holders they create. It also adds a
 * partial refresh: an "attention" payload updates only the follow state and fans count of a
 * DiscoverFollowerViewHolder.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.DiscoverFansBean;
import com.zaltenex.newclass.discover.model.DiscoverFansModel;
import com.zaltenex.newclass.discover.viewholder.DiscoverFollowerViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

public class DiscoverBaseAttentionAdapter extends LoadMorelAdapter {
  /**
   * Set through setOnAttentionClickListener; subclasses read it while creating holders, so it must
   * be set before rows are built.
   */
  protected OnAttentionClickListener mOnAttentionClickListener ;

  public DiscoverBaseAttentionAdapter(Context mContext) {
    super(mContext);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    // With no payloads the full bind runs. Otherwise only the first payload is read, and it must
    // be a String. The values come from the item's DiscoverFansModel, so the model must be updated
    // before notifying the position with "attention". Null models or data are skipped.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      String payLoad = (String) payloads.get(0);
      if (holder instanceof DiscoverFollowerViewHolder) {
        if ("attention".equals(payLoad)) {
          DiscoverFollowerViewHolder discoverFollowerViewHolder =
              (DiscoverFollowerViewHolder) holder;
          DiscoverFansModel discoverFollowerModel =
              (DiscoverFansModel) getItem(position);
          if (discoverFollowerModel == null || discoverFollowerModel.getData() == null) {
            return;
          }
          discoverFollowerViewHolder.refreshAttentionState(
              discoverFollowerModel.getData().isAttendMutual());
          discoverFollowerViewHolder.setFansNum(
              discoverFollowerModel.getData().getFansNum());
        }
      }
    }
  }

  public void setOnAttentionClickListener(
      OnAttentionClickListener mOnAttentionClickListener) {
    this.mOnAttentionClickListener = mOnAttentionClickListener;
  }

  /**
   * Extends the item click listener, so one object handles both row clicks and follow toggles. The
   * callback receives the CheckBox, the fan's bean and the follow flag.
   */
  public interface OnAttentionClickListener extends AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<Visitable> {

    void onAttentionClick(CheckBox checkBox, DiscoverFansBean discoverFansBean, boolean isFollow);
  }
}

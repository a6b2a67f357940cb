/*
 * Builds the view holders for a live-lesson list that mixes section titles and lesson rows,
 * picking the layout from the view-type constants in LiveAuditorItemTypeFactory. The hot-tag flag
 * is read when a lesson holder is created and stored in that holder, so it reaches rows only
 * through holder construction.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.databinding.LiveAuditorItemBinding;
import com.zaltenex.newclass.mall.databinding.LiveAuditorItemTitleBinding;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

public class LiveAuditorAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

  private boolean showHotTag;

  public LiveAuditorAdapter(Context context) {
    super(context);
  }

  /**
   * Only holders created after this call see the new value, and holders already built keep the
   * flag they were given, so set it before the list first lays out rows.
   */
  public void setShowHotTag(boolean showHotTag) {
    this.showHotTag = showHotTag;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR: {
        LiveAuditorItemBinding binding =
            LiveAuditorItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        LiveAuditorItemViewHolder liveAuditorItemViewHolder = new LiveAuditorItemViewHolder(
            binding,
            showHotTag
        );
        return liveAuditorItemViewHolder;
      }
      case LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR_TITLE: {
        LiveAuditorItemTitleBinding binding =
            LiveAuditorItemTitleBinding.inflate(LayoutInflater.from(mContext), parent, false);
        LiveAuditorItemTitleHolder liveAuditorItemTitleHolder = new LiveAuditorItemTitleHolder(
            binding
        );
        return liveAuditorItemTitleHolder;
      }
      default:
        return null;
    }
  }
}

/*
 * Binds a section title row: it sets the heading text and shows or hides the more button according
 * to the model.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.mall.databinding.LiveAuditorItemTitleBinding;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class LiveAuditorItemTitleHolder extends BaseViewHolder<LiveAuditorItemTitleModel> {
  private LiveAuditorItemTitleBinding mBinding;

  public LiveAuditorItemTitleHolder(LiveAuditorItemTitleBinding binding) {
    super(binding.getRoot());
    mBinding = binding;
  }

  @Override
  public void onBindViewHolder(Context context, LiveAuditorItemTitleModel model, int position) {
    mBinding.tvTile.setText(model.getTitleStr());
    // The listener is cleared when the button is hidden, so a recycled row cannot fire an earlier
    // model's handler.
    if (model.isShowMoreButton()) {
      mBinding.tvLiveMore.setVisibility(View.VISIBLE);
      mBinding.tvLiveMore.setOnClickListener(model.getMoreButtonClickListener());
    } else {
      mBinding.tvLiveMore.setVisibility(View.GONE);
      mBinding.tvLiveMore.setOnClickListener(null);
    }
    // The tag is replaced only when a param exists; with none, the button keeps whatever tag it
    // held before.
    if (model.getMoreClickParam() != null) {
      mBinding.tvLiveMore.setTag(model.getMoreClickParam());
    }
  }
}

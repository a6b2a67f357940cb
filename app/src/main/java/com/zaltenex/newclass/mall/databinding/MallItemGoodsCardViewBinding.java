/*
 * Wraps a layout whose top-level view is itself a GoodsCardView, so the binding holds only that
 * root and exposes no child fields. Inflation goes through bind, which checks for null and casts
 * without any ID lookups.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

public final class MallItemGoodsCardViewBinding implements ViewBinding {
  @NonNull
  private final GoodsCardView rootView;

  private MallItemGoodsCardViewBinding(@NonNull GoodsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_item_goods_card_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemGoodsCardViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind reports by name; a
    // non-null view of another type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MallItemGoodsCardViewBinding((GoodsCardView) rootView);
  }
}

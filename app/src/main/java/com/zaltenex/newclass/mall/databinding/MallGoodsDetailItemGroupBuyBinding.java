/*
 * Wraps the group-buy item layout, whose root is itself a GoodsGroupPurchaseInfoView, so getRoot
 * returns that view with its own type and there are no child fields. bind only checks for null and
 * casts.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsGroupPurchaseInfoView;

public final class MallGoodsDetailItemGroupBuyBinding implements ViewBinding {
  @NonNull
  private final GoodsGroupPurchaseInfoView rootView;

  private MallGoodsDetailItemGroupBuyBinding(@NonNull GoodsGroupPurchaseInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoodsGroupPurchaseInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemGroupBuyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; the message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given a view that is not a GoodsGroupPurchaseInfoView.
    return new MallGoodsDetailItemGroupBuyBinding((GoodsGroupPurchaseInfoView) rootView);
  }
}

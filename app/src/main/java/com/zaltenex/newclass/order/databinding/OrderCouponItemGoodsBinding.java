/*
 * Binds a layout whose root is itself the goods card view and which exposes no child views.
 * inflate creates the layout, optionally adds it to a parent, and passes it to bind, which only
 * checks for null and casts.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

public final class OrderCouponItemGoodsBinding implements ViewBinding {
  @NonNull
  private final GoodsCardView rootView;

  private OrderCouponItemGoodsBinding(@NonNull GoodsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_coupon_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponItemGoodsBinding bind(@NonNull View rootView) {
    // This explicit check runs even though the parameter is annotated non-null, so a null argument
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root of any other type throws a ClassCastException.
    return new OrderCouponItemGoodsBinding((GoodsCardView) rootView);
  }
}

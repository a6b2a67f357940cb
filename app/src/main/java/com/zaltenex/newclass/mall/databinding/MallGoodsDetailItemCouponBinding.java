/*
 * Wraps the coupon item layout, whose root is itself a CanvasClipTextView, so the binding exposes
 * no child fields and bind only checks and casts the given view.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class MallGoodsDetailItemCouponBinding implements ViewBinding {
  @NonNull
  private final CanvasClipTextView rootView;

  private MallGoodsDetailItemCouponBinding(@NonNull CanvasClipTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CanvasClipTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemCouponBinding bind(@NonNull View rootView) {
    // This is the only check here, since there are no children to look up; a null root fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CanvasClipTextView, for example the
    // root of a different layout.
    return new MallGoodsDetailItemCouponBinding((CanvasClipTextView) rootView);
  }
}

/*
 * Holds typed references to the coupon group layout: a HorizontalScrollView, a LinearLayout
 * container and a "more" text view, all under a ConstraintLayout root. inflate inflates the layout
 * and passes the root to bind. bind resolves the three children by id in order and throws, naming
 * the first one it cannot find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemCouponGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvCouponMore;

  /**
   * Private; instances come only from bind, once all three views are found.
   */
  private MallGoodsDetailItemCouponGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvCouponMore) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.tvCouponMore = tvCouponMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemCouponGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemCouponGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only applies the parent's layout params; the explicit
    // addView below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_coupon_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemCouponGroupBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below names the missing child, for example scrollView
    // when ll_container exists but scroll_view does not.
    String missingId;
    missingView: {
      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingView;
      }

      missingId = "scrollView";
      HorizontalScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingView;
      }

      missingId = "tvCouponMore";
      TextView tvCouponMore = rootView.findViewById(R.id.tv_coupon_more);
      if (tvCouponMore == null) {
        break missingView;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MallGoodsDetailItemCouponGroupBinding((ConstraintLayout) rootView, llContainer,
          scrollView, tvCouponMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

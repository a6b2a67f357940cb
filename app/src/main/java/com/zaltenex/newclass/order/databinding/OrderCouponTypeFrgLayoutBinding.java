/*
 * Gives typed access to a RelativeLayout-rooted layout holding a loading-status view and a
 * pull-to-refresh layout. Callers obtain an instance through inflate, which inflates the layout
 * and forwards its root to bind, or through bind on an existing view. bind resolves both children
 * by ID in order, failing on the first one absent. Then it casts the root and calls the private
 * constructor, so both public fields are always non-null.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class OrderCouponTypeFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView couponTypeFrgLoadingStatusView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  private OrderCouponTypeFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView couponTypeFrgLoadingStatusView,
      @NonNull HqwxRefreshLayout refreshLayout) {
    // Assigned once here and never changed, since every field is final.
    this.rootView = rootView;
    this.couponTypeFrgLoadingStatusView = couponTypeFrgLoadingStatusView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with the parent supplied gives the root layout params from that
    // parent. When attachToParent is true, the parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.order_coupon_type_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponTypeFrgLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found is reported by name.
    String missingId;
    // A break skips to the throw with the current name. If, for example, the status view resolves
    // but refresh_layout does not, the exception reports "refreshLayout".
    missingId: {
      missingId = "couponTypeFrgLoadingStatusView";
      LoadingDataStatusView couponTypeFrgLoadingStatusView = rootView.findViewById(R.id.coupon_type_frg_loading_status_view);
      if (couponTypeFrgLoadingStatusView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast succeeds only when the view handed to bind is a RelativeLayout.
      return new OrderCouponTypeFrgLayoutBinding((RelativeLayout) rootView,
          couponTypeFrgLoadingStatusView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

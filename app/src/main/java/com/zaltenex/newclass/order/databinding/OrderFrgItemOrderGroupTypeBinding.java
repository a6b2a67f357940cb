/*
 * Binds the order_frg_item_order_group_type layout, rooted at a RelativeLayout, to a
 * LoadingDataStatusView and an HqwxRefreshLayout. bind is the only path that constructs the
 * binding. Both inflate overloads pass their freshly inflated root to bind, which requires both
 * ids to exist.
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

public final class OrderFrgItemOrderGroupTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView orderGroupLoadingStatusView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  private OrderFrgItemOrderGroupTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView orderGroupLoadingStatusView,
      @NonNull HqwxRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.orderGroupLoadingStatusView = orderGroupLoadingStatusView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFrgItemOrderGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFrgItemOrderGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, addView attaches afterwards, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.order_frg_item_order_group_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFrgItemOrderGroupTypeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Set before the lookup, so if order_group_loading_status_view is absent the message names
      // orderGroupLoadingStatusView and refresh_layout is never searched.
      missingId = "orderGroupLoadingStatusView";
      LoadingDataStatusView orderGroupLoadingStatusView =
          rootView.findViewById(R.id.order_group_loading_status_view);
      if (orderGroupLoadingStatusView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only reached with both views found. The cast fails with ClassCastException for a root that
      // is not a RelativeLayout.
      return new OrderFrgItemOrderGroupTypeBinding((RelativeLayout) rootView,
          orderGroupLoadingStatusView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the user address list screen: an add button text, a
 * refresh container, a title bar and a loading status view. Instances come only from bind, which
 * inflate calls once the view tree is built. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is absent. The root is kept privately and
 * returned by getRoot.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class OrderActivityUserAddressManListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addUserAddressView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LoadingDataStatusView userAddressListStatusView;

  /**
   * Private so that every instance comes from bind, after each child has been checked as non-null.
   */
  private OrderActivityUserAddressManListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addUserAddressView, @NonNull HqwxRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull LoadingDataStatusView userAddressListStatusView) {
    this.rootView = rootView;
    this.addUserAddressView = addUserAddressView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.userAddressListStatusView = userAddressListStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityUserAddressManListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityUserAddressManListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching; attachment happens below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_activity_user_address_man_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityUserAddressManListBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its field name for the error message.
    String missingId;
    missingId: {
      TextView addUserAddressView = rootView.findViewById(R.id.add_user_address_view);
      if (addUserAddressView == null) {
        missingId = "addUserAddressView";
        break missingId;
      }

      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      LoadingDataStatusView userAddressListStatusView =
          rootView.findViewById(R.id.user_address_list_status_view);
      if (userAddressListStatusView == null) {
        missingId = "userAddressListStatusView";
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new OrderActivityUserAddressManListBinding((LinearLayout) rootView, addUserAddressView,
          refreshLayout, titleBar, userAddressListStatusView);
    }
    // Reached only through a break; for example, if refresh_layout is absent the message ends in
    // refreshLayout, and titleBar and the status view are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a TitleBar and a WSPaySuccessLayout from the enroll-success layout to typed fields under a
 * ConstraintLayout root; inflate() creates the views and bind() checks both before constructing,
 * throwing a NullPointerException that names the first one missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.wechatsale.widget.WSPaySuccessLayout;

public final class OrderActivityEnrollSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WSPaySuccessLayout wsLayout;

  private OrderActivityEnrollSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull WSPaySuccessLayout wsLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wsLayout = wsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view; the parent, if any, only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.order_activity_enroll_success, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEnrollSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // title_bar is looked up first, so if both views are absent the error names titleBar.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.ws_layout;
      WSPaySuccessLayout wsLayout = rootView.findViewById(id);
      if (wsLayout == null) {
        missingId = "wsLayout";
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new OrderActivityEnrollSuccessBinding((ConstraintLayout) rootView, titleBar, wsLayout);
    }
    // Example message when ws_layout is absent: "Missing required view with ID: wsLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

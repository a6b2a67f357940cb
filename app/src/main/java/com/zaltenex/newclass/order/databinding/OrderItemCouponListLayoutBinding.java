/*
 * Binds the order_item_coupon_list_layout layout, whose root is a FrameLayout holding an
 * EventCouponView and a GeneralCouponView, to typed fields. The inflate overloads create the tree
 * and defer to bind. bind requires both views and throws a NullPointerException naming the first
 * that is absent.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.coupon.widget.EventCouponView;
import com.zaltenex.newclass.coupon.widget.GeneralCouponView;
import com.zaltenex.newclass.order.R;

public final class OrderItemCouponListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EventCouponView eventCouponView;

  @NonNull
  public final GeneralCouponView generalCouponView;

  /**
   * Private, so the only way to get an instance is through bind with both coupon views found.
   */
  private OrderItemCouponListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EventCouponView eventCouponView, @NonNull GeneralCouponView generalCouponView) {
    this.rootView = rootView;
    this.eventCouponView = eventCouponView;
    this.generalCouponView = generalCouponView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can build layout params; the explicit addView below
    // handles attachment.
    View root = inflater.inflate(R.layout.order_item_coupon_list_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemCouponListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    String missingId;
    // If event_coupon_view is absent, the break comes before general_coupon_view is looked up, so
    // only eventCouponView is reported.
    missingId: {
      missingId = "eventCouponView";
      EventCouponView eventCouponView = rootView.findViewById(R.id.event_coupon_view);
      if (eventCouponView == null) {
        break missingId;
      }

      missingId = "generalCouponView";
      GeneralCouponView generalCouponView = rootView.findViewById(R.id.general_coupon_view);
      if (generalCouponView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new OrderItemCouponListLayoutBinding((FrameLayout) rootView, eventCouponView,
          generalCouponView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_window_coupon_window layout, whose top view must be a LinearLayout. The bound
 * views are btnConfirm, two RadioButtons, a RadioGroup, a RecyclerView and a
 * LoadingDataStatusView. inflate builds the tree and passes its root to bind. bind looks the six
 * views up in a fixed order and either builds the instance or throws a NullPointerException naming
 * the first view it did not find, so every instance holds all six.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class OrderWindowCouponWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so bind accepts any element with this id whose class is TextView or a
   * subclass of it, such as Button.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RadioButton rbCouponUnusable;

  @NonNull
  public final RadioButton rbCouponUsable;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up on its own by id; bind does not check whether rbCouponUsable and rbCouponUnusable
   * are its children.
   */
  @NonNull
  public final RadioGroup rgCoupon;

  /**
   * The view with this id must be a LoadingDataStatusView or a subclass of it; any other class
   * throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LoadingDataStatusView statusView;

  private OrderWindowCouponWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RadioButton rbCouponUnusable,
      @NonNull RadioButton rbCouponUsable, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgCoupon, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rbCouponUnusable = rbCouponUnusable;
    this.rbCouponUsable = rbCouponUsable;
    this.recyclerView = recyclerView;
    this.rgCoupon = rgCoupon;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWindowCouponWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWindowCouponWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams apply to the root, but attaching is left to addView
    // below so that bind receives the LinearLayout itself.
    View root = inflater.inflate(R.layout.order_window_coupon_window, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is added before bind, so a
      // missing view throws after the root is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWindowCouponWindowBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The six lookups run in declaration order and stop at the first failure; for example, a tree
    // lacking recycler_view and status_view reports only recyclerView.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      id = R.id.rb_coupon_unusable;
      RadioButton rbCouponUnusable = rootView.findViewById(id);
      if (rbCouponUnusable == null) {
        missingId = "rbCouponUnusable";
        break missingId;
      }

      id = R.id.rb_coupon_usable;
      RadioButton rbCouponUsable = rootView.findViewById(id);
      if (rbCouponUsable == null) {
        missingId = "rbCouponUsable";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.rg_coupon;
      RadioGroup rgCoupon = rootView.findViewById(id);
      if (rgCoupon == null) {
        missingId = "rgCoupon";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // The LinearLayout cast happens only after all six views are found; a root of any other type
      // throws ClassCastException here.
      return new OrderWindowCouponWindowBinding((LinearLayout) rootView, btnConfirm,
          rbCouponUnusable, rbCouponUsable, recyclerView, rgCoupon, statusView);
    }
    // Reached only through a break; the message names the field, for example "Missing required
    // view with ID: statusView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

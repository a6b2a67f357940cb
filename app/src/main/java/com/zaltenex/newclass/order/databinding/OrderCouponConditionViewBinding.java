/*
 * Binds a coupon condition piece with a condition text and a type image, inflated straight into a
 * parent the caller supplies. Unlike the other bindings here, inflate has no detached form: it
 * attaches the views to parent and then binds parent itself as the root.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponConditionViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent was passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView condition;

  @NonNull
  public final ImageView type;

  private OrderCouponConditionViewBinding(@NonNull View rootView, @NonNull TextView condition,
      @NonNull ImageView type) {
    this.rootView = rootView;
    this.condition = condition;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponConditionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent when no parent is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the id lookups below run over
    // parent's whole subtree.
    inflater.inflate(R.layout.order_coupon_condition_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCouponConditionViewBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its field name for the error message.
    String missingId;
    missingId: {
      TextView condition = rootView.findViewById(R.id.condition);
      if (condition == null) {
        missingId = "condition";
        break missingId;
      }

      ImageView type = rootView.findViewById(R.id.type);
      if (type == null) {
        missingId = "type";
        break missingId;
      }

      // The root is not cast, so any parent view type is accepted.
      return new OrderCouponConditionViewBinding(rootView, condition, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the coupon detail item layout as one object with ten typed child views: four images and
 * six text views. The two inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, then delegate to bind. bind looks up each child by ID in a fixed order and
 * throws on the first one absent. Otherwise it casts the root to ConstraintLayout and passes
 * everything to the private constructor, so every field is set before the object is visible.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponItemDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is typed as ConstraintLayout because bind casts the
   * given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDashDivider;

  @NonNull
  public final ImageView ivDotLeft;

  @NonNull
  public final ImageView ivDotRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvActiveNoStart;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  private OrderCouponItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDashDivider, @NonNull ImageView ivDotLeft, @NonNull ImageView ivDotRight,
      @NonNull ImageView ivStatus, @NonNull TextView tvActiveNoStart,
      @NonNull TextView tvCouponCondition, @NonNull TextView tvCouponType,
      @NonNull TextView tvDesc, @NonNull TextView tvRule, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDashDivider = ivDashDivider;
    this.ivDotLeft = ivDotLeft;
    this.ivDotRight = ivDotRight;
    this.ivStatus = ivStatus;
    this.tvActiveNoStart = tvActiveNoStart;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponType = tvCouponType;
    this.tvDesc = tvDesc;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still supplying the parent lets layout params come from
    // the parent. The manual addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_coupon_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponItemDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found is reported by name.
    String missingId;
    // The labeled block acts as an early exit. A break jumps straight past the constructor call to
    // the throw, carrying the name most recently stored in missingId. If, for example, the first
    // four images resolve but tv_active_no_start is absent, the message ends in "tvActiveNoStart".
    missingId: {
      missingId = "ivDashDivider";
      ImageView ivDashDivider = rootView.findViewById(R.id.iv_dash_divider);
      if (ivDashDivider == null) {
        break missingId;
      }

      missingId = "ivDotLeft";
      ImageView ivDotLeft = rootView.findViewById(R.id.iv_dot_left);
      if (ivDotLeft == null) {
        break missingId;
      }

      missingId = "ivDotRight";
      ImageView ivDotRight = rootView.findViewById(R.id.iv_dot_right);
      if (ivDotRight == null) {
        break missingId;
      }

      missingId = "ivStatus";
      ImageView ivStatus = rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingId = "tvActiveNoStart";
      TextView tvActiveNoStart = rootView.findViewById(R.id.tv_active_no_start);
      if (tvActiveNoStart == null) {
        break missingId;
      }

      missingId = "tvCouponCondition";
      TextView tvCouponCondition = rootView.findViewById(R.id.tv_coupon_condition);
      if (tvCouponCondition == null) {
        break missingId;
      }

      missingId = "tvCouponType";
      TextView tvCouponType = rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point. The root cast fails with a ClassCastException if
      // bind is handed a view that is not a ConstraintLayout.
      return new OrderCouponItemDetailBinding((ConstraintLayout) rootView, ivDashDivider, ivDotLeft,
          ivDotRight, ivStatus, tvActiveNoStart, tvCouponCondition, tvCouponType, tvDesc, tvRule,
          tvTime);
    }
    // Thrown as a NullPointerException with the field name appended, so the missing view can be
    // found without knowing the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the coupon card layout in typed, non-null view references so callers need not look up IDs
 * themselves. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves eight child views by ID and stops at the first missing one. After that it casts the
 * root to ForegroundStrokeConstraintLayout and builds the instance through the private
 * constructor, so a binding cannot exist with any field unset.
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

import com.zaltenex.newclass.coupon.widget.CouponConditionView;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.ForegroundStrokeConstraintLayout;

public final class OrderCouponGeneralCouponViewBinding implements ViewBinding {
  /**
   * Holds the layout's outermost view, which getRoot returns. bind casts to this type, so a layout
   * whose root is anything else fails there with a ClassCastException rather than later.
   */
  @NonNull
  private final ForegroundStrokeConstraintLayout rootView;

  @NonNull
  public final TextView activeNoStart;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries the
   * container ID, this field and the root are the same view.
   */
  @NonNull
  public final ForegroundStrokeConstraintLayout container;

  @NonNull
  public final CouponConditionView couponItemView;

  @NonNull
  public final ConstraintLayout itemCouponDescLayout;

  @NonNull
  public final TextView itemCouponEffectTimeRangeView;

  @NonNull
  public final TextView itemCouponNameView;

  @NonNull
  public final ImageView itemCouponStatusView;

  @NonNull
  public final TextView textSee;

  private OrderCouponGeneralCouponViewBinding(
      @NonNull ForegroundStrokeConstraintLayout rootView, @NonNull TextView activeNoStart,
      @NonNull ForegroundStrokeConstraintLayout container,
      @NonNull CouponConditionView couponItemView,
      @NonNull ConstraintLayout itemCouponDescLayout,
      @NonNull TextView itemCouponEffectTimeRangeView, @NonNull TextView itemCouponNameView,
      @NonNull ImageView itemCouponStatusView, @NonNull TextView textSee) {
    this.rootView = rootView;
    this.activeNoStart = activeNoStart;
    this.container = container;
    this.couponItemView = couponItemView;
    this.itemCouponDescLayout = itemCouponDescLayout;
    this.itemCouponEffectTimeRangeView = itemCouponEffectTimeRangeView;
    this.itemCouponNameView = itemCouponNameView;
    this.itemCouponStatusView = itemCouponStatusView;
    this.textSee = textSee;
  }

  @Override
  @NonNull
  public ForegroundStrokeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static OrderCouponGeneralCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponGeneralCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it. Attaching is done separately below, so when attachToParent is true the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_coupon_general_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponGeneralCouponViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found is reported by name.
    String missingId;
    // Each break leaves the labeled block with missingId holding the last name assigned. If, for
    // example, active_no_start and container resolve but coupon_item_view does not, control
    // reaches the throw with "couponItemView".
    missingId: {
      missingId = "activeNoStart";
      TextView activeNoStart = rootView.findViewById(R.id.active_no_start);
      if (activeNoStart == null) {
        break missingId;
      }

      missingId = "container";
      ForegroundStrokeConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "couponItemView";
      CouponConditionView couponItemView = rootView.findViewById(R.id.coupon_item_view);
      if (couponItemView == null) {
        break missingId;
      }

      missingId = "itemCouponDescLayout";
      ConstraintLayout itemCouponDescLayout = rootView.findViewById(R.id.item_coupon_desc_layout);
      if (itemCouponDescLayout == null) {
        break missingId;
      }

      missingId = "itemCouponEffectTimeRangeView";
      TextView itemCouponEffectTimeRangeView = rootView.findViewById(R.id.item_coupon_effect_time_range_view);
      if (itemCouponEffectTimeRangeView == null) {
        break missingId;
      }

      missingId = "itemCouponNameView";
      TextView itemCouponNameView = rootView.findViewById(R.id.item_coupon_name_view);
      if (itemCouponNameView == null) {
        break missingId;
      }

      missingId = "itemCouponStatusView";
      ImageView itemCouponStatusView = rootView.findViewById(R.id.item_coupon_status_view);
      if (itemCouponStatusView == null) {
        break missingId;
      }

      missingId = "textSee";
      TextView textSee = rootView.findViewById(R.id.text_see);
      if (textSee == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what lets every
      // public field be final and non-null.
      return new OrderCouponGeneralCouponViewBinding((ForegroundStrokeConstraintLayout) rootView,
          activeNoStart, container, couponItemView, itemCouponDescLayout,
          itemCouponEffectTimeRangeView, itemCouponNameView, itemCouponStatusView, textSee);
    }
    // The message carries the field name rather than the resource ID name, such as
    // "itemCouponNameView" for item_coupon_name_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

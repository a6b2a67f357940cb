/*
 * Binds the event coupon card layout. It holds images for the condition background, event logo,
 * selection or state mark, type and divider, plus text for the condition, description, time and a
 * receive-or-show action. inflate builds the tree from order_coupon_event_coupon_view, optionally
 * adds it to a parent and passes it to bind. bind resolves all nine children by id in declaration
 * order and throws a NullPointerException naming the first one missing; only then does the private
 * constructor run. getRoot returns the root with its ForegroundStrokeConstraintLayout type.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.ForegroundStrokeConstraintLayout;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class OrderCouponEventCouponViewBinding implements ViewBinding {
  @NonNull
  private final ForegroundStrokeConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgCondition;

  @NonNull
  public final ImageView ivEventLogo;

  @NonNull
  public final ImageView ivSelectedOrState;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as CanvasClipTextView, so the view under tv_receive_or_show must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CanvasClipTextView tvReceiveOrShow;

  @NonNull
  public final TextView tvTime;

  /**
   * An ImageView, so the view under v_divider must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView vDivider;

  private OrderCouponEventCouponViewBinding(@NonNull ForegroundStrokeConstraintLayout rootView,
      @NonNull ImageView ivBgCondition, @NonNull ImageView ivEventLogo,
      @NonNull ImageView ivSelectedOrState, @NonNull ImageView ivType,
      @NonNull TextView tvCondition, @NonNull TextView tvDesc,
      @NonNull CanvasClipTextView tvReceiveOrShow, @NonNull TextView tvTime,
      @NonNull ImageView vDivider) {
    this.rootView = rootView;
    this.ivBgCondition = ivBgCondition;
    this.ivEventLogo = ivEventLogo;
    this.ivSelectedOrState = ivSelectedOrState;
    this.ivType = ivType;
    this.tvCondition = tvCondition;
    this.tvDesc = tvDesc;
    this.tvReceiveOrShow = tvReceiveOrShow;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundStrokeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponEventCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container; the caller attaches getRoot
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponEventCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_coupon_event_coupon_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponEventCouponViewBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its field name for the error message.
    String missingId;
    missingId: {
      // Lookups follow the field order, which decides which missing view is reported when several
      // are absent.
      ImageView ivBgCondition = rootView.findViewById(R.id.iv_bg_condition);
      if (ivBgCondition == null) {
        missingId = "ivBgCondition";
        break missingId;
      }

      ImageView ivEventLogo = rootView.findViewById(R.id.iv_event_logo);
      if (ivEventLogo == null) {
        missingId = "ivEventLogo";
        break missingId;
      }

      ImageView ivSelectedOrState = rootView.findViewById(R.id.iv_selected_or_state);
      if (ivSelectedOrState == null) {
        missingId = "ivSelectedOrState";
        break missingId;
      }

      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        missingId = "ivType";
        break missingId;
      }

      TextView tvCondition = rootView.findViewById(R.id.tv_condition);
      if (tvCondition == null) {
        missingId = "tvCondition";
        break missingId;
      }

      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      CanvasClipTextView tvReceiveOrShow = rootView.findViewById(R.id.tv_receive_or_show);
      if (tvReceiveOrShow == null) {
        missingId = "tvReceiveOrShow";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      ImageView vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        missingId = "vDivider";
        break missingId;
      }

      // The root cast assumes the layout's top view is a ForegroundStrokeConstraintLayout.
      return new OrderCouponEventCouponViewBinding((ForegroundStrokeConstraintLayout) rootView,
          ivBgCondition, ivEventLogo, ivSelectedOrState, ivType, tvCondition, tvDesc,
          tvReceiveOrShow, tvTime, vDivider);
    }
    // For example, a layout without tv_time gives a message ending in tvTime, after the seven
    // earlier lookups have succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

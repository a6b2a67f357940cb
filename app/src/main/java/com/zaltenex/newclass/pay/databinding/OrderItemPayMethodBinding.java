/*
 * Wraps an inflated order_item_pay_method layout and holds a typed reference to each of its child
 * views, so callers read fields instead of calling findViewById. The inflate overloads build the
 * view tree and pass it to bind, which looks up every id once. The private constructor is called
 * only from bind, so each final field is set once. getRoot returns the top ConstraintLayout that
 * bind received.
 */
package com.zaltenex.newclass.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.widget.HBFQPriceDetailRecycleView;

public final class OrderItemPayMethodBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final HBFQPriceDetailRecycleView hbfqRecycleview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconRecommendMethod;

  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final ImageView paySignIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFenqiInfoTips;

  @NonNull
  public final TextView textJdpayTips;

  @NonNull
  public final TextView textName;

  /**
   * Only bind calls this, and only after every lookup succeeded, so the NonNull annotations hold.
   */
  private OrderItemPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseView, @NonNull ImageView checkIcon, @NonNull View divider,
      @NonNull HBFQPriceDetailRecycleView hbfqRecycleview, @NonNull ImageView icon,
      @NonNull ImageView iconRecommendMethod, @NonNull ConstraintLayout itemRootView,
      @NonNull ImageView paySignIcon, @NonNull TextView textDescription,
      @NonNull TextView textFenqiInfoTips, @NonNull TextView textJdpayTips,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.checkIcon = checkIcon;
    this.divider = divider;
    this.hbfqRecycleview = hbfqRecycleview;
    this.icon = icon;
    this.iconRecommendMethod = iconRecommendMethod;
    this.itemRootView = itemRootView;
    this.paySignIcon = paySignIcon;
    this.textDescription = textDescription;
    this.textFenqiInfoTips = textFenqiInfoTips;
    this.textJdpayTips = textJdpayTips;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere and gets no layout params from a parent.
   */
  @NonNull
  public static OrderItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static OrderItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; attaching is done by hand below. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.order_item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve required child ids under rootView in a fixed order and builds the binding
   * only if all are found. rootView must itself be a ConstraintLayout, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static OrderItemPayMethodBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block works as an early exit. Any lookup that returns null records its field
    // name in missingId and breaks out, which skips the remaining lookups and the return.
    missingId: {
      ConstraintLayout baseView = rootView.findViewById(R.id.base_view);
      if (baseView == null) {
        missingId = "baseView";
        break missingId;
      }

      ImageView checkIcon = rootView.findViewById(R.id.check_icon);
      if (checkIcon == null) {
        missingId = "checkIcon";
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      HBFQPriceDetailRecycleView hbfqRecycleview = rootView.findViewById(R.id.hbfq_recycleview);
      if (hbfqRecycleview == null) {
        missingId = "hbfqRecycleview";
        break missingId;
      }

      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      ImageView iconRecommendMethod = rootView.findViewById(R.id.icon_recommend_method);
      if (iconRecommendMethod == null) {
        missingId = "iconRecommendMethod";
        break missingId;
      }

      ConstraintLayout itemRootView = rootView.findViewById(R.id.item_root_view);
      if (itemRootView == null) {
        missingId = "itemRootView";
        break missingId;
      }

      ImageView paySignIcon = rootView.findViewById(R.id.pay_sign_icon);
      if (paySignIcon == null) {
        missingId = "paySignIcon";
        break missingId;
      }

      TextView textDescription = rootView.findViewById(R.id.text_description);
      if (textDescription == null) {
        missingId = "textDescription";
        break missingId;
      }

      TextView textFenqiInfoTips = rootView.findViewById(R.id.text_fenqi_info_tips);
      if (textFenqiInfoTips == null) {
        missingId = "textFenqiInfoTips";
        break missingId;
      }

      TextView textJdpayTips = rootView.findViewById(R.id.text_jdpay_tips);
      if (textJdpayTips == null) {
        missingId = "textJdpayTips";
        break missingId;
      }

      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        missingId = "textName";
        break missingId;
      }

      return new OrderItemPayMethodBinding((ConstraintLayout) rootView, baseView, checkIcon, divider,
          hbfqRecycleview, icon, iconRecommendMethod, itemRootView, paySignIcon, textDescription,
          textFenqiInfoTips, textJdpayTips, textName);
    }
    // This is reached only through a break, so missingId is always assigned and names the first
    // missing view. For example, if base_view exists but check_icon does not, the message ends in
    // checkIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_delivery_info_item_goods layout: a ConstraintLayout root holding circle, icon
 * and two text views. Inflation goes through bind, which looks up the four children in declaration
 * order and builds the binding only when all exist. Because circle is typed only as View, any
 * widget class with that ID passes the lookup. icon must be an ImageView, and the two text fields
 * must be TextViews.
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

public final class OrderDeliveryInfoItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textDetailInfo;

  @NonNull
  public final TextView textGuide;

  private OrderDeliveryInfoItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circle, @NonNull ImageView icon, @NonNull TextView textDetailInfo,
      @NonNull TextView textGuide) {
    this.rootView = rootView;
    this.circle = circle;
    this.icon = icon;
    this.textDetailInfo = textDetailInfo;
    this.textGuide = textGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryInfoItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container LayoutParams and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryInfoItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned root equal to
    // the view that bind casts. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_delivery_info_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryInfoItemGoodsBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first required view that is missing.
    String missingId;
    // Each name is set before its lookup, so a break always leaves missingId on the view that was
    // not found. For example, a tree missing only text_guide passes the first three checks and
    // then throws naming textGuide.
    missingId: {
      missingId = "circle";
      View circle = rootView.findViewById(R.id.circle);
      if (circle == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "textDetailInfo";
      TextView textDetailInfo = rootView.findViewById(R.id.text_detail_info);
      if (textDetailInfo == null) {
        break missingId;
      }

      missingId = "textGuide";
      TextView textGuide = rootView.findViewById(R.id.text_guide);
      if (textGuide == null) {
        break missingId;
      }

      return new OrderDeliveryInfoItemGoodsBinding((ConstraintLayout) rootView, circle, icon,
          textDetailInfo, textGuide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

/**
 * A view binding class for the layout order_widget_order_goods_info_layout.xml.
 *
 * Contains:
 *   1. A ViewBinding class for instantiating and accessing views in the layout.
 *   2. Static methods {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)} for standard usage of ViewBinding in activities and fragments.
 *   3. Static bind method {@link #bind(View)} for binding an already inflated view, such as inside an Adapter's ViewHolder.
 */
public final class OrderWidgetOrderGoodsInfoLayoutBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to ConstraintLayout. It is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final Group groupDeliverTime;

  /**
   * Declared as plain View, so any view class carrying line_divider passes bind.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTimeLabel;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftList;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private OrderWidgetOrderGoodsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull Group groupDeliverTime,
      @NonNull View lineDivider, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDeliveryTimeLabel, @NonNull TextView tvGift,
      @NonNull TextView tvGiftList, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.groupDeliverTime = groupDeliverTime;
    this.lineDivider = lineDivider;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeLabel = tvDeliveryTimeLabel;
    this.tvGift = tvGift;
    this.tvGiftList = tvGiftList;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater.
   * @return A new instance of this binding.
   */
  @NonNull
  public static OrderWidgetOrderGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving default layout params on the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater.
   * @param parent The parent that this layout will be added to.
   * @param attachToParent Whether this new layout should be attached to the parent.
   * @return A new instance of this binding.
   */
  @NonNull
  public static OrderWidgetOrderGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the return value is the layout root, then added by hand.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.order_widget_order_goods_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static OrderWidgetOrderGoodsInfoLayoutBinding bind(@NonNull View rootView) {
    // Ten lookups run in field order, and the first missing id ends the search. With flow_layout
    // and tv_gift both absent, only "flowLayout" is reported.
    String missingId;
    missingId: {
      // Only ids are checked, not which layout the view came from. Any view tree containing all
      // ten ids with matching types, and a ConstraintLayout root, binds successfully.
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        missingId = "flowLayout";
        break missingId;
      }

      Group groupDeliverTime = rootView.findViewById(R.id.group_deliver_time);
      if (groupDeliverTime == null) {
        missingId = "groupDeliverTime";
        break missingId;
      }

      View lineDivider = rootView.findViewById(R.id.line_divider);
      if (lineDivider == null) {
        missingId = "lineDivider";
        break missingId;
      }

      TextView tvDeliveryTime = rootView.findViewById(R.id.tv_delivery_time);
      if (tvDeliveryTime == null) {
        missingId = "tvDeliveryTime";
        break missingId;
      }

      TextView tvDeliveryTimeLabel = rootView.findViewById(R.id.tv_delivery_time_label);
      if (tvDeliveryTimeLabel == null) {
        missingId = "tvDeliveryTimeLabel";
        break missingId;
      }

      TextView tvGift = rootView.findViewById(R.id.tv_gift);
      if (tvGift == null) {
        missingId = "tvGift";
        break missingId;
      }

      TextView tvGiftList = rootView.findViewById(R.id.tv_gift_list);
      if (tvGiftList == null) {
        missingId = "tvGiftList";
        break missingId;
      }

      TextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (tvGoodsCount == null) {
        missingId = "tvGoodsCount";
        break missingId;
      }

      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        missingId = "tvGoodsName";
        break missingId;
      }

      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        missingId = "tvGoodsPrice";
        break missingId;
      }

      // The ConstraintLayout cast is checked last and throws ClassCastException on any other root
      // type.
      return new OrderWidgetOrderGoodsInfoLayoutBinding((ConstraintLayout) rootView, flowLayout,
          groupDeliverTime, lineDivider, tvDeliveryTime, tvDeliveryTimeLabel, tvGift, tvGiftList,
          tvGoodsCount, tvGoodsName, tvGoodsPrice);
    }
    // Reports the field name, such as "tvGoodsPrice", not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

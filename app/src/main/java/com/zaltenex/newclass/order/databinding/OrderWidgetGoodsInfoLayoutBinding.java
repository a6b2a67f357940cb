/*
 * Binds the views of the order_widget_goods_info_layout resource to typed fields so callers can
 * reach them without repeating ID lookups. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the resulting root to bind, which is also the entry point for a
 * view inflated elsewhere. bind looks up sixteen child views by resource ID and builds an instance
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * field it could not find. Instances hold only these view references and never reassign them after
 * construction.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

/**
 * A view binding class for the layout order_widget_goods_info_layout.xml.
 *
 * Contains:
 *   1. A ViewBinding class for instantiating and accessing views in the layout.
 *   2. Static methods {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)} for standard usage of ViewBinding in activities and fragments.
 *   3. Static bind method {@link #bind(View)} for binding an already inflated view, such as inside an Adapter's ViewHolder.
 */
public final class OrderWidgetGoodsInfoLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, so the layout's top element must be
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once in the constructor, and bind has already checked
   * each one against null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ConstraintLayout expandView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final Group groupDeliverTime;

  @NonNull
  public final Space guideLine;

  @NonNull
  public final View shape;

  @NonNull
  public final TextView tvActivityGiftGoods;

  @NonNull
  public final TextView tvActivityGiftGoodsList;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTimeLabel;

  @NonNull
  public final TextView tvGiftList;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * The constructor is private, so the only way to get an instance is through bind, and the null
   * checks there always run first.
   */
  private OrderWidgetGoodsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View deliveryDivider, @NonNull ImageView expandIcon,
      @NonNull ConstraintLayout expandView, @NonNull TagFlowLayout flowLayout,
      @NonNull Group groupDeliverTime, @NonNull Space guideLine, @NonNull View shape,
      @NonNull TextView tvActivityGiftGoods, @NonNull TextView tvActivityGiftGoodsList,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDeliveryTimeLabel,
      @NonNull TextView tvGiftList, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deliveryDivider = deliveryDivider;
    this.expandIcon = expandIcon;
    this.expandView = expandView;
    this.flowLayout = flowLayout;
    this.groupDeliverTime = groupDeliverTime;
    this.guideLine = guideLine;
    this.shape = shape;
    this.tvActivityGiftGoods = tvActivityGiftGoods;
    this.tvActivityGiftGoodsList = tvActivityGiftGoodsList;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeLabel = tvDeliveryTimeLabel;
    this.tvGiftList = tvGiftList;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  /**
   * Returns ConstraintLayout rather than View, which is allowed because Java permits covariant
   * return types for overrides.
   */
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
  public static OrderWidgetGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is not attached anywhere.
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
  public static OrderWidgetGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind would then search the wrong view. The parent is still
    // passed so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.order_widget_goods_info_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static OrderWidgetGoodsInfoLayoutBinding bind(@NonNull View rootView) {
    // Assigned only on the paths that break out of the labeled block, so the throw below always
    // has a name to report.
    String missingId;
    missingId: {
      // Lookups run in field order, and the first miss stops the search. For example, if
      // expand_view is absent, barrier, deliveryDivider and expandIcon are found, and missingId
      // becomes "expandView".
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        missingId = "barrier";
        break missingId;
      }

      // Typed as plain View, so any widget class carrying this ID satisfies the lookup.
      View deliveryDivider = rootView.findViewById(R.id.delivery_divider);
      if (deliveryDivider == null) {
        missingId = "deliveryDivider";
        break missingId;
      }

      ImageView expandIcon = rootView.findViewById(R.id.expand_icon);
      if (expandIcon == null) {
        missingId = "expandIcon";
        break missingId;
      }

      ConstraintLayout expandView = rootView.findViewById(R.id.expand_view);
      if (expandView == null) {
        missingId = "expandView";
        break missingId;
      }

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

      Space guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        missingId = "guideLine";
        break missingId;
      }

      View shape = rootView.findViewById(R.id.shape);
      if (shape == null) {
        missingId = "shape";
        break missingId;
      }

      TextView tvActivityGiftGoods = rootView.findViewById(R.id.tv_activity_gift_goods);
      if (tvActivityGiftGoods == null) {
        missingId = "tvActivityGiftGoods";
        break missingId;
      }

      TextView tvActivityGiftGoodsList = rootView.findViewById(R.id.tv_activity_gift_goods_list);
      if (tvActivityGiftGoodsList == null) {
        missingId = "tvActivityGiftGoodsList";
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

      // The cast happens only after all sixteen lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not the NullPointerException below.
      return new OrderWidgetGoodsInfoLayoutBinding((ConstraintLayout) rootView, barrier,
          deliveryDivider, expandIcon, expandView, flowLayout, groupDeliverTime, guideLine, shape,
          tvActivityGiftGoods, tvActivityGiftGoodsList, tvDeliveryTime, tvDeliveryTimeLabel,
          tvGiftList, tvGoodsCount, tvGoodsName, tvGoodsPrice);
    }
    // The message uses the Java field name, not the XML ID, e.g. "Missing required view with ID:
    // tvGoodsPrice" for a missing tv_goods_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

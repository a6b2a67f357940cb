/*
 * Binds the order_item_goods_info layout, whose root is a ConstraintLayout, to a TagFlowLayout and
 * five TextViews. Each inflate overload creates the view tree and passes it to bind, which a
 * caller can also use on a root it inflated itself. bind looks the six ids up in field order, from
 * flowLayout to tvGoodsPrice. It returns a binding only when all six are present, and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class OrderItemGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a TagFlowLayout or a subclass at id flow_layout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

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

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private OrderItemGoodsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView tvGift, @NonNull TextView tvGiftList,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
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

  @NonNull
  public static OrderItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it, and false keeps the inflated
    // root, rather than the parent, as the return value.
    View root = inflater.inflate(R.layout.order_item_goods_info, parent, false);
    // Calling with true and a null parent fails at addView, so a parent is required for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its field name in missingId and then checks the result, so the name
   * always matches the view that failed.
   */
  @NonNull
  public static OrderItemGoodsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "flowLayout";
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "tvGift";
      TextView tvGift = rootView.findViewById(R.id.tv_gift);
      if (tvGift == null) {
        break missingId;
      }

      missingId = "tvGiftList";
      TextView tvGiftList = rootView.findViewById(R.id.tv_gift_list);
      if (tvGiftList == null) {
        break missingId;
      }

      missingId = "tvGoodsCount";
      TextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (tvGoodsCount == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Succeeds only if the supplied root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new OrderItemGoodsInfoBinding((ConstraintLayout) rootView, flowLayout, tvGift,
          tvGiftList, tvGoodsCount, tvGoodsName, tvGoodsPrice);
    }
    // For example, a layout lacking tv_goods_count passes the first three lookups and then fails,
    // giving a message that ends in tvGoodsCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

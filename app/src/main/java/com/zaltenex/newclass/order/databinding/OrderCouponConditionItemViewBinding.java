/*
 * Binds the coupon condition item layout: two images, a goods detail container, and text views for
 * the intro, the price, a no-detail message and a third coupon description. Callers get an
 * instance from inflate, which builds the tree from order_coupon_condition_item_view and passes it
 * to bind. bind checks all seven children by id and throws a NullPointerException naming the first
 * one absent, so every public field is non-null once construction succeeds.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponConditionItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodsBg;

  /**
   * A child container found under the root, not the root itself, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout goodsDetail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textNoDetailInfo;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textThirdCouponDescription;

  /**
   * Takes views that bind has already checked; no validation happens here.
   */
  private OrderCouponConditionItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goodsBg, @NonNull RelativeLayout goodsDetail, @NonNull ImageView icon,
      @NonNull TextView textIntro, @NonNull TextView textNoDetailInfo, @NonNull TextView textPrice,
      @NonNull TextView textThirdCouponDescription) {
    this.rootView = rootView;
    this.goodsBg = goodsBg;
    this.goodsDetail = goodsDetail;
    this.icon = icon;
    this.textIntro = textIntro;
    this.textNoDetailInfo = textNoDetailInfo;
    this.textPrice = textPrice;
    this.textThirdCouponDescription = textThirdCouponDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponConditionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponConditionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the tree is attached only in the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_coupon_condition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponConditionItemViewBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its field name for the error message.
    String missingId;
    missingId: {
      ImageView goodsBg = rootView.findViewById(R.id.goods_bg);
      if (goodsBg == null) {
        missingId = "goodsBg";
        break missingId;
      }

      RelativeLayout goodsDetail = rootView.findViewById(R.id.goods_detail);
      if (goodsDetail == null) {
        missingId = "goodsDetail";
        break missingId;
      }

      // findViewById searches the whole subtree, so icon may sit inside goodsDetail or beside it.
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      TextView textIntro = rootView.findViewById(R.id.text_intro);
      if (textIntro == null) {
        missingId = "textIntro";
        break missingId;
      }

      TextView textNoDetailInfo = rootView.findViewById(R.id.text_no_detail_info);
      if (textNoDetailInfo == null) {
        missingId = "textNoDetailInfo";
        break missingId;
      }

      TextView textPrice = rootView.findViewById(R.id.text_price);
      if (textPrice == null) {
        missingId = "textPrice";
        break missingId;
      }

      // Checked last among the children, so when several views are missing only the earliest one
      // in this order is reported.
      TextView textThirdCouponDescription =
          rootView.findViewById(R.id.text_third_coupon_description);
      if (textThirdCouponDescription == null) {
        missingId = "textThirdCouponDescription";
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException rather
      // than the missing-view error.
      return new OrderCouponConditionItemViewBinding((RelativeLayout) rootView, goodsBg,
          goodsDetail, icon, textIntro, textNoDetailInfo, textPrice, textThirdCouponDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

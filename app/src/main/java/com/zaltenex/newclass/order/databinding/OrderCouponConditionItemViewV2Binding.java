/*
 * Binds the second coupon condition item layout, which holds a goods detail block, a guideline,
 * three constraint containers, and text views for the goods name, the price and the intro. inflate
 * builds the tree from order_coupon_condition_item_view_v2 and passes it to bind. bind finds eight
 * children by id in a fixed order and throws a NullPointerException naming the first one absent. A
 * constructed instance therefore holds only non-null views, exposed as final public fields, with
 * the root returned by getRoot.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponConditionItemViewV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout goodsDetail;

  /**
   * A Guideline only positions other views and is not drawn, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * layout1 to layout3 are separate containers, and bind fails if any one of them is missing.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reachable only from bind, after all eight lookups have succeeded.
   */
  private OrderCouponConditionItemViewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout goodsDetail, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull TextView textIntro, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.goodsDetail = goodsDetail;
    this.guideLine = guideLine;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textIntro = textIntro;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponConditionItemViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponConditionItemViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the flag alone decides it; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_coupon_condition_item_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponConditionItemViewV2Binding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its field name for the error message.
    String missingId;
    missingId: {
      RelativeLayout goodsDetail = rootView.findViewById(R.id.goods_detail);
      if (goodsDetail == null) {
        missingId = "goodsDetail";
        break missingId;
      }

      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        missingId = "guideLine";
        break missingId;
      }

      ConstraintLayout layout1 = rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        missingId = "layout1";
        break missingId;
      }

      ConstraintLayout layout2 = rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        missingId = "layout2";
        break missingId;
      }

      ConstraintLayout layout3 = rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        missingId = "layout3";
        break missingId;
      }

      // Uses the same text_intro id as the first coupon item binding, but each binding searches
      // only its own root.
      TextView textIntro = rootView.findViewById(R.id.text_intro);
      if (textIntro == null) {
        missingId = "textIntro";
        break missingId;
      }

      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        missingId = "tvGoodsName";
        break missingId;
      }

      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new OrderCouponConditionItemViewV2Binding((RelativeLayout) rootView, goodsDetail,
          guideLine, layout1, layout2, layout3, textIntro, tvGoodsName, tvPrice);
    }
    // For example, if layout2 is missing, the message ends in layout2 and layout3 is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the mall_goods_detail_coupon_info_item resource to typed fields. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves nine child views by id, stops
 * at the first one that is missing, and otherwise builds the binding through the private
 * constructor.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailCouponInfoItemBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so the layout's top-level element must be one or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemCouponDescLayout;

  @NonNull
  public final TextView itemCouponEffectTimeRangeView;

  @NonNull
  public final TextView itemCouponNameView;

  @NonNull
  public final ImageView itemCouponStatusView;

  @NonNull
  public final LinearLayout itemCouponTypeLayout;

  @NonNull
  public final TextView itemCouponTypeNoDetailInfo;

  @NonNull
  public final TextView itemCouponTypeOfferDesc;

  @NonNull
  public final TextView itemCouponTypeUseCondition;

  @NonNull
  public final TextView textTakeCoupon;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private MallGoodsDetailCouponInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemCouponDescLayout,
      @NonNull TextView itemCouponEffectTimeRangeView, @NonNull TextView itemCouponNameView,
      @NonNull ImageView itemCouponStatusView, @NonNull LinearLayout itemCouponTypeLayout,
      @NonNull TextView itemCouponTypeNoDetailInfo, @NonNull TextView itemCouponTypeOfferDesc,
      @NonNull TextView itemCouponTypeUseCondition, @NonNull TextView textTakeCoupon) {
    this.rootView = rootView;
    this.itemCouponDescLayout = itemCouponDescLayout;
    this.itemCouponEffectTimeRangeView = itemCouponEffectTimeRangeView;
    this.itemCouponNameView = itemCouponNameView;
    this.itemCouponStatusView = itemCouponStatusView;
    this.itemCouponTypeLayout = itemCouponTypeLayout;
    this.itemCouponTypeNoDetailInfo = itemCouponTypeNoDetailInfo;
    this.itemCouponTypeOfferDesc = itemCouponTypeOfferDesc;
    this.itemCouponTypeUseCondition = itemCouponTypeUseCondition;
    this.textTakeCoupon = textTakeCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static MallGoodsDetailCouponInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailCouponInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false and attaches afterwards, so the returned
    // binding always wraps the item root itself. If attachToParent is true, the parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.mall_goods_detail_coupon_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailCouponInfoItemBinding bind(@NonNull View rootView) {
    // Tracks the field name of the lookup in progress; it becomes the exception message if that
    // lookup fails.
    String missingId;
    // Any break leaves this block and reaches the throw; falling through to the return requires
    // every lookup to succeed, checked in the order listed.
    missingId: {
      missingId = "itemCouponDescLayout";
      RelativeLayout itemCouponDescLayout = rootView.findViewById(R.id.item_coupon_desc_layout);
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

      missingId = "itemCouponTypeLayout";
      LinearLayout itemCouponTypeLayout = rootView.findViewById(R.id.item_coupon_type_layout);
      if (itemCouponTypeLayout == null) {
        break missingId;
      }

      missingId = "itemCouponTypeNoDetailInfo";
      TextView itemCouponTypeNoDetailInfo = rootView.findViewById(R.id.item_coupon_type_no_detail_info);
      if (itemCouponTypeNoDetailInfo == null) {
        break missingId;
      }

      missingId = "itemCouponTypeOfferDesc";
      TextView itemCouponTypeOfferDesc = rootView.findViewById(R.id.item_coupon_type_offer_desc);
      if (itemCouponTypeOfferDesc == null) {
        break missingId;
      }

      missingId = "itemCouponTypeUseCondition";
      TextView itemCouponTypeUseCondition = rootView.findViewById(R.id.item_coupon_type_use_condition);
      if (itemCouponTypeUseCondition == null) {
        break missingId;
      }

      missingId = "textTakeCoupon";
      TextView textTakeCoupon = rootView.findViewById(R.id.text_take_coupon);
      if (textTakeCoupon == null) {
        break missingId;
      }

      // Reached only after all nine child views were found.
      return new MallGoodsDetailCouponInfoItemBinding((LinearLayout) rootView, itemCouponDescLayout,
          itemCouponEffectTimeRangeView, itemCouponNameView, itemCouponStatusView,
          itemCouponTypeLayout, itemCouponTypeNoDetailInfo, itemCouponTypeOfferDesc,
          itemCouponTypeUseCondition, textTakeCoupon);
    }
    // Example: if item_coupon_status_view is absent, the earlier lookups succeed, missingId is
    // "itemCouponStatusView" and the thrown message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mall_goods_detail_duplicate_special_window_gift_info_item layout, exposing its
 * gift_type image and text_gift_name text as fields. inflate builds the tree and calls bind, which
 * requires both views to be present.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftType;

  @NonNull
  public final TextView textGiftName;

  private MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftType, @NonNull TextView textGiftName) {
    this.rootView = rootView;
    this.giftType = giftType;
    this.textGiftName = textGiftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned binding always wraps the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_duplicate_special_window_gift_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding bind(
      @NonNull View rootView) {
    String missingId;
    // Lookups run gift_type first, then text_gift_name; a null result breaks out to the throw, and
    // missingId still holds that field's name.
    missingId: {
      missingId = "giftType";
      ImageView giftType = rootView.findViewById(R.id.gift_type);
      if (giftType == null) {
        break missingId;
      }

      missingId = "textGiftName";
      TextView textGiftName = rootView.findViewById(R.id.text_gift_name);
      if (textGiftName == null) {
        break missingId;
      }

      return new MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding((RelativeLayout) rootView,
          giftType, textGiftName);
    }
    // Example: if only text_gift_name is missing, the message is "Missing required view with ID:
    // textGiftName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to two ImageViews and a TextView inside a RelativeLayout item built from
 * the mall_goods_detail_gift_info_item layout. Either inflate path runs the layout through bind.
 * bind resolves the three children by id in a fixed order and returns an instance only when all
 * are present; otherwise it throws before any object exists.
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

public final class MallGoodsDetailGiftInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftPicture;

  @NonNull
  public final ImageView giftType;

  @NonNull
  public final TextView textGiftName;

  private MallGoodsDetailGiftInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftPicture, @NonNull ImageView giftType,
      @NonNull TextView textGiftName) {
    this.rootView = rootView;
    this.giftPicture = giftPicture;
    this.giftType = giftType;
    this.textGiftName = textGiftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailGiftInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailGiftInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching happens below, so attachToParent
    // true with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.mall_goods_detail_gift_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailGiftInfoItemBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // Each lookup first sets missingId and breaks out of the labeled block on null. For example,
    // if gift_type is absent, the break leaves missingId as giftType and control falls to the
    // throw.
    missingId: {
      missingId = "giftPicture";
      ImageView giftPicture = rootView.findViewById(R.id.gift_picture);
      if (giftPicture == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new MallGoodsDetailGiftInfoItemBinding((RelativeLayout) rootView, giftPicture,
          giftType, textGiftName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mall_goods_detail_duplicate_special_window_service_info_item layout, exposing its icon
 * image and text_service_name text as fields. inflate creates the tree and passes it to bind,
 * which checks that both views are present before building the binding.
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

public final class MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textServiceName;

  private MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textServiceName) {
    this.rootView = rootView;
    this.icon = icon;
    this.textServiceName = textServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; the separate addView step runs when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_duplicate_special_window_service_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding bind(
      @NonNull View rootView) {
    String missingId;
    // Checks icon before text_service_name. The first lookup that returns null exits the block,
    // leaving its field name in missingId for the error.
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "textServiceName";
      TextView textServiceName = rootView.findViewById(R.id.text_service_name);
      if (textServiceName == null) {
        break missingId;
      }

      return new MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding((RelativeLayout) rootView,
          icon, textServiceName);
    }
    // Example: if the icon view is absent, binding stops at once and the message reads "Missing
    // required view with ID: icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a row layout with a RelativeLayout root, exposing two images and two texts as
 * typed fields. Each inflate overload inflates without attaching, adds the root to the parent only
 * when asked, and binds that root. bind requires all four IDs and a RelativeLayout root, and
 * otherwise throws.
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

public final class MallGoodsDetailServiceInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView textServiceIntroduce;

  @NonNull
  public final TextView textServiceName;

  private MallGoodsDetailServiceInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView iconArrow,
      @NonNull TextView textServiceIntroduce, @NonNull TextView textServiceName) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconArrow = iconArrow;
    this.textServiceIntroduce = textServiceIntroduce;
    this.textServiceName = textServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the row and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The explicit addView below then decides attachment, and the returned view is always
    // the row root.
    View root = inflater.inflate(R.layout.mall_goods_detail_service_info_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailServiceInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // This ID is looked up only under this row's root, so it does not conflict with views that
      // use the same ID in other layouts.
      id = R.id.icon_arrow;
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.text_service_introduce;
      missingId = "textServiceIntroduce";
      TextView textServiceIntroduce = rootView.findViewById(id);
      if (textServiceIntroduce == null) {
        break missingId;
      }

      id = R.id.text_service_name;
      missingId = "textServiceName";
      TextView textServiceName = rootView.findViewById(id);
      if (textServiceName == null) {
        break missingId;
      }

      // At this point all four references are non-null. The cast throws a ClassCastException if
      // the bound view is not a RelativeLayout.
      return new MallGoodsDetailServiceInfoItemBinding((RelativeLayout) rootView, icon, iconArrow,
          textServiceIntroduce, textServiceName);
    }
    // For example, if both icon and text_service_name were absent, only "icon" is reported,
    // because the block exits at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps one list-style item layout whose root is a ConstraintLayout, and exposes five
 * of its child views as typed fields. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, and then call bind on that root. bind requires every listed ID to be
 * present and the root to be a ConstraintLayout.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MallGoodsDetailRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherAvatar;

  /**
   * findViewById also matches the root itself, so this can be the same object as rootView if the
   * root carries this ID.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvGoodsShortDesc;

  @NonNull
  public final MediumBoldTextView tvGoodsShortName;

  @NonNull
  public final ImageView tvSelectedTriangle;

  private MallGoodsDetailRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherAvatar, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvGoodsShortDesc, @NonNull MediumBoldTextView tvGoodsShortName,
      @NonNull ImageView tvSelectedTriangle) {
    this.rootView = rootView;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.layoutItem = layoutItem;
    this.tvGoodsShortDesc = tvGoodsShortDesc;
    this.tvGoodsShortName = tvGoodsShortName;
    this.tvSelectedTriangle = tvSelectedTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build layout params for the root
    // without adding it. The root is then added explicitly below, so the returned view is the item
    // root and not the parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_recommend_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailRecommendItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_teacher_avatar;
      missingId = "ivTeacherAvatar";
      ImageView ivTeacherAvatar = rootView.findViewById(id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.layout_item;
      missingId = "layoutItem";
      ConstraintLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_goods_short_desc;
      missingId = "tvGoodsShortDesc";
      TextView tvGoodsShortDesc = rootView.findViewById(id);
      if (tvGoodsShortDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_short_name;
      missingId = "tvGoodsShortName";
      MediumBoldTextView tvGoodsShortName = rootView.findViewById(id);
      if (tvGoodsShortName == null) {
        break missingId;
      }

      id = R.id.tv_selected_triangle;
      missingId = "tvSelectedTriangle";
      ImageView tvSelectedTriangle = rootView.findViewById(id);
      if (tvSelectedTriangle == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a ConstraintLayout, for example when a
      // container view is passed to bind instead of the item root.
      return new MallGoodsDetailRecommendItemBinding((ConstraintLayout) rootView, ivTeacherAvatar,
          layoutItem, tvGoodsShortDesc, tvGoodsShortName, tvSelectedTriangle);
    }
    // For example, if only tv_goods_short_name were absent, the message would end with
    // "tvGoodsShortName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

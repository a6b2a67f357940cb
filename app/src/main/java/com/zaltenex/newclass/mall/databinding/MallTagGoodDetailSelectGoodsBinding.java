/*
 * Binds the mall_tag_good_detail_select_goods layout: a ConstraintLayout root with an ImageView
 * under icon_member and a TextView under text_name. Inflating always passes through bind, which
 * resolves the two children in order and fails fast, naming the first one missing.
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

public final class MallTagGoodDetailSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMember;

  @NonNull
  public final TextView textName;

  private MallTagGoodDetailSelectGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMember, @NonNull TextView textName) {
    this.rootView = rootView;
    this.iconMember = iconMember;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallTagGoodDetailSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTagGoodDetailSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added here,
    // and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.mall_tag_good_detail_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTagGoodDetailSelectGoodsBinding bind(@NonNull View rootView) {
    String missingId;
    // For example, if icon_member exists but text_name does not, missingId ends as "textName" and
    // the thrown message is "Missing required view with ID: textName".
    missingId: {
      missingId = "iconMember";
      ImageView iconMember = rootView.findViewById(R.id.icon_member);
      if (iconMember == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException for a root
      // that is not a ConstraintLayout.
      return new MallTagGoodDetailSelectGoodsBinding((ConstraintLayout) rootView, iconMember,
          textName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

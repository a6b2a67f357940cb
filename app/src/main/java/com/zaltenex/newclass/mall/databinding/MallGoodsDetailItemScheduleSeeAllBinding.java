/*
 * Wraps the mall_goods_detail_item_schedule_see_all layout, which has a RelativeLayout root and a
 * single TextView found under the text_title ID. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and then binds it. bind returns a binding or throws a
 * NullPointerException naming textTitle.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemScheduleSeeAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  private MallGoodsDetailItemScheduleSeeAllBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemScheduleSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root, which
    // bind and the cast below depend on.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_schedule_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleSeeAllBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "textTitle";
      // The text_title ID is looked up anywhere under the root, so the first matching descendant
      // is bound.
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes a ClassCastException here, even when text_title
      // is found.
      return new MallGoodsDetailItemScheduleSeeAllBinding((RelativeLayout) rootView, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

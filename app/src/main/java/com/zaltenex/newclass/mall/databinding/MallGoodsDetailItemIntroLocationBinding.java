/*
 * View binding for a layout whose root is a single TextView, a title row of the goods detail. The
 * inflate overloads inflate the layout and optionally add it to the parent. bind wraps a given
 * root view.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

/** The binding of mall_goods_detail_item_intro_location: a title row of the goods detail's 详情 section. */
public final class MallGoodsDetailItemIntroLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MallGoodsDetailItemIntroLocationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemIntroLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemIntroLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params, then added by
    // hand. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_intro_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemIntroLocationBinding bind(@NonNull View rootView) {
    // The root must be a TextView, or the cast throws ClassCastException.
    return new MallGoodsDetailItemIntroLocationBinding((TextView) rootView);
  }
}

/*
 * Binds the exam_channel_layout_item_wechat_sale layout, whose root is a FrameLayout containing
 * one WechatSaleCountDownLayout under wechat_sale_layout. The inflate overloads create the tree
 * and pass it to bind. bind finds that view, throws NullPointerException naming wechatSaleLayout
 * if it is absent, and otherwise wraps root and child.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayout;

public final class ExamChannelLayoutItemWechatSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WechatSaleCountDownLayout wechatSaleLayout;

  private ExamChannelLayoutItemWechatSaleBinding(@NonNull FrameLayout rootView,
      @NonNull WechatSaleCountDownLayout wechatSaleLayout) {
    this.rootView = rootView;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelLayoutItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelLayoutItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the view is added to parent only through the explicit
    // addView below, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.exam_channel_layout_item_wechat_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelLayoutItemWechatSaleBinding bind(@NonNull View rootView) {
    WechatSaleCountDownLayout wechatSaleLayout = rootView.findViewById(R.id.wechat_sale_layout);
    if (wechatSaleLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("wechatSaleLayout"));
    }

    // The root is cast to FrameLayout, so bind accepts only a FrameLayout or a subclass as
    // rootView.
    return new ExamChannelLayoutItemWechatSaleBinding((FrameLayout) rootView, wechatSaleLayout);
  }
}

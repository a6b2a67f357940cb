/*
 * Wraps one inflated layout whose ConstraintLayout root must contain a WeChatSaleSimpleLayout
 * child. Every inflate path ends in bind, which finds that child by id and either returns the
 * binding or throws.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.wechatsale.widget.WeChatSaleSimpleLayout;

public final class MallGoodsDetailItemWechatSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeChatSaleSimpleLayout wechatSaleLayout;

  private MallGoodsDetailItemWechatSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeChatSaleSimpleLayout wechatSaleLayout) {
    this.rootView = rootView;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // below and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_wechat_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemWechatSaleBinding bind(@NonNull View rootView) {
    String missingId;
    // With one lookup the label still follows the shared pattern: a missing wechat_sale_layout
    // breaks out, and the throw reports "wechatSaleLayout".
    missingId: {
      missingId = "wechatSaleLayout";
      WeChatSaleSimpleLayout wechatSaleLayout = rootView.findViewById(R.id.wechat_sale_layout);
      if (wechatSaleLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MallGoodsDetailItemWechatSaleBinding((ConstraintLayout) rootView,
          wechatSaleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

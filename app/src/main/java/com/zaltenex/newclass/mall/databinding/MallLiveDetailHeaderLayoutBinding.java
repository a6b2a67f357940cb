/*
 * Binds the mall_live_detail_header_layout layout, rooted in a ConstraintLayout, to a
 * RelativeLayout, a LiveDetailHeaderLayout and two ImageViews. The inflate methods inflate the
 * layout and pass its root to bind. bind looks the four children up by ID in order and either
 * builds the binding or throws NullPointerException naming the first child it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.livedetail.header.LiveDetailHeaderLayout;

public final class MallLiveDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout categoryDetailImgLayout;

  /**
   * Typed as LiveDetailHeaderLayout, so the view under goods_detail_header_layout must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LiveDetailHeaderLayout goodsDetailHeaderLayout;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final ImageView ivHeaderShare;

  private MallLiveDetailHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout categoryDetailImgLayout,
      @NonNull LiveDetailHeaderLayout goodsDetailHeaderLayout, @NonNull ImageView ivHeaderBack,
      @NonNull ImageView ivHeaderShare) {
    this.rootView = rootView;
    this.categoryDetailImgLayout = categoryDetailImgLayout;
    this.goodsDetailHeaderLayout = goodsDetailHeaderLayout;
    this.ivHeaderBack = ivHeaderBack;
    this.ivHeaderShare = ivHeaderShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLiveDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLiveDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_live_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLiveDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "categoryDetailImgLayout";
      RelativeLayout categoryDetailImgLayout = (RelativeLayout) rootView.findViewById(R.id.category_detail_img_layout);
      if (categoryDetailImgLayout == null) {
        break missingId;
      }

      missingId = "goodsDetailHeaderLayout";
      LiveDetailHeaderLayout goodsDetailHeaderLayout = (LiveDetailHeaderLayout) rootView.findViewById(R.id.goods_detail_header_layout);
      if (goodsDetailHeaderLayout == null) {
        break missingId;
      }

      // Reached only after both layouts above were found; if ivHeaderBack and ivHeaderShare are
      // both missing, the message names ivHeaderBack.
      missingId = "ivHeaderBack";
      ImageView ivHeaderBack = (ImageView) rootView.findViewById(R.id.iv_header_back);
      if (ivHeaderBack == null) {
        break missingId;
      }

      missingId = "ivHeaderShare";
      ImageView ivHeaderShare = (ImageView) rootView.findViewById(R.id.iv_header_share);
      if (ivHeaderShare == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new MallLiveDetailHeaderLayoutBinding((ConstraintLayout) rootView,
          categoryDetailImgLayout, goodsDetailHeaderLayout, ivHeaderBack, ivHeaderShare);
    }
    // Reached only through a break, for example "Missing required view with ID: ivHeaderShare"
    // when iv_header_share is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

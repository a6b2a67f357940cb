/*
 * Looks up the five child views of the mall_goods_detail_activity_protocol_detail layout once and
 * keeps them in final fields, so callers reach HqWebView, the error image and text, the no-data
 * container and the TitleBar without repeated lookups. Both inflate overloads create the layout
 * and hand it to bind, which checks each view in a fixed order and builds an instance only when
 * all of them are found. bind can also be called directly on a view tree that already exists.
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
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class MallGoodsDetailActivityProtocolDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HqWebView detailTtx;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvErrorPageDesc;

  private MallGoodsDetailActivityProtocolDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HqWebView detailTtx, @NonNull ImageView ivErrorPage,
      @NonNull RelativeLayout rlNoData, @NonNull TitleBar titleBar,
      @NonNull TextView tvErrorPageDesc) {
    this.rootView = rootView;
    this.detailTtx = detailTtx;
    this.ivErrorPage = ivErrorPage;
    this.rlNoData = rlNoData;
    this.titleBar = titleBar;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailActivityProtocolDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no layout params from a container when it is inflated,
    // and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailActivityProtocolDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching
    // happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_activity_protocol_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailActivityProtocolDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // Views are checked in field order, so only the first absent one is reported: if both rlNoData
    // and titleBar are missing, the message ends in "rlNoData".
    missingId: {
      missingId = "detailTtx";
      HqWebView detailTtx = rootView.findViewById(R.id.detail_ttx);
      if (detailTtx == null) {
        break missingId;
      }

      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child id resolves.
      return new MallGoodsDetailActivityProtocolDetailBinding((RelativeLayout) rootView, detailTtx,
          ivErrorPage, rlNoData, titleBar, tvErrorPageDesc);
    }
    // This line is reached only through a break, because the block returns on success.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

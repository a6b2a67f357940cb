/*
 * Binds the goods-detail screen layout, a ConstraintLayout root holding an app bar, collapsing
 * header, coordinator, two tab layouts, a list, a loading view, a floating button and a bottom
 * area, into eighteen typed fields. Both inflate overloads pass the new tree to bind. Bind looks
 * up all eighteen children in a fixed order and stops at the first one missing. It calls the
 * private constructor only when every lookup succeeds, so no field is ever null. The object holds
 * nothing beyond these references.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.header.GoodsDetailHeaderLayout;
import com.zaltenex.newclass.mall.goodsdetail.widget.ActivityImageView;
import com.zaltenex.newclass.mall.goodsdetail.widget.CustomCoordinatorLayout;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsDetailActivityView;
import com.zaltenex.newclass.mall.goodsdetail.widget.MallTitleBar;
import com.zaltenex.newclass.mall.goodsdetail.widget.verticalRoll.VerticalRollLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class MallBaseGoodsDetailActivityLayoutBinding implements ViewBinding {
  /**
   * The outermost view, the one passed to bind; getRoot returns this, not the public rootView
   * field below.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LinearLayout categorySaleTotalLayout;

  @NonNull
  public final CustomCoordinatorLayout coordinatorLayout;

  @NonNull
  public final VerticalRollLayout distributionVerticalRollView;

  @NonNull
  public final GoodsDetailActivityView goodsDetailActivityView;

  @NonNull
  public final GoodsDetailHeaderLayout goodsDetailHeaderLayout;

  @NonNull
  public final CollapsingToolbarLayout header;

  @NonNull
  public final ActivityImageView ivDistributionFloatButton;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContentLayout;

  /**
   * Found by the id root_view through findViewById, which also checks the root itself. It is the
   * object getRoot returns only if the root carries that id; code wanting the whole screen should
   * use getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shadow;

  /**
   * This field and tabLayoutBottom share a type but come from separate ids, tab_layout and
   * tab_layout_bottom. Swapping those ids in the layout would silently swap the two fields.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutBottom;

  @NonNull
  public final MallTitleBar titleBar;

  /**
   * Parameter order must match the argument order in bind exactly. Several parameters share a type
   * (two LinearLayouts, two ConstraintLayouts, two TabLayouts), so a misordered call would still
   * compile but store the wrong views.
   */
  private MallBaseGoodsDetailActivityLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout bottomLayout,
      @NonNull LinearLayout categorySaleTotalLayout,
      @NonNull CustomCoordinatorLayout coordinatorLayout,
      @NonNull VerticalRollLayout distributionVerticalRollView,
      @NonNull GoodsDetailActivityView goodsDetailActivityView,
      @NonNull GoodsDetailHeaderLayout goodsDetailHeaderLayout,
      @NonNull CollapsingToolbarLayout header, @NonNull ActivityImageView ivDistributionFloatButton,
      @NonNull LinearLayout layoutTop, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContentLayout,
      @NonNull ConstraintLayout rootView, @NonNull ImageView shadow, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayoutBottom, @NonNull MallTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.appbarLayout = appbarLayout;
    this.bottomLayout = bottomLayout;
    this.categorySaleTotalLayout = categorySaleTotalLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.distributionVerticalRollView = distributionVerticalRollView;
    this.goodsDetailActivityView = goodsDetailActivityView;
    this.goodsDetailHeaderLayout = goodsDetailHeaderLayout;
    this.header = header;
    this.ivDistributionFloatButton = ivDistributionFloatButton;
    this.layoutTop = layoutTop;
    this.loadingStatusView = loadingStatusView;
    this.recyclerView = recyclerView;
    this.rlContentLayout = rlContentLayout;
    this.rootView = rootView;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.tabLayoutBottom = tabLayoutBottom;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, the outermost ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static MallBaseGoodsDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallBaseGoodsDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, which bind then casts.
    // Attaching afterwards, only on request, keeps that true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.mall_base_goods_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallBaseGoodsDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the error names the first missing view.
    String missingId;
    missingId: {
      // Lookups follow the alphabetical order of field names, and that order decides which name is
      // reported when several views are missing. For example, if both shadow and title_bar are
      // absent, the message names "shadow".
      missingId = "appbarLayout";
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      missingId = "bottomLayout";
      FrameLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "categorySaleTotalLayout";
      LinearLayout categorySaleTotalLayout = rootView.findViewById(R.id.category_sale_total_layout);
      if (categorySaleTotalLayout == null) {
        break missingId;
      }

      missingId = "coordinatorLayout";
      CustomCoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "distributionVerticalRollView";
      VerticalRollLayout distributionVerticalRollView = rootView.findViewById(R.id.distribution_vertical_roll_view);
      if (distributionVerticalRollView == null) {
        break missingId;
      }

      missingId = "goodsDetailActivityView";
      GoodsDetailActivityView goodsDetailActivityView = rootView.findViewById(R.id.goods_detail_activity_view);
      if (goodsDetailActivityView == null) {
        break missingId;
      }

      missingId = "goodsDetailHeaderLayout";
      GoodsDetailHeaderLayout goodsDetailHeaderLayout = rootView.findViewById(R.id.goods_detail_header_layout);
      if (goodsDetailHeaderLayout == null) {
        break missingId;
      }

      missingId = "header";
      CollapsingToolbarLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivDistributionFloatButton";
      ActivityImageView ivDistributionFloatButton = rootView.findViewById(R.id.iv_distribution_float_button);
      if (ivDistributionFloatButton == null) {
        break missingId;
      }

      missingId = "layoutTop";
      LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlContentLayout";
      RelativeLayout rlContentLayout = rootView.findViewById(R.id.rl_content_layout);
      if (rlContentLayout == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local is named rootView_ because rootView is already the method parameter. This value
      // goes to the rootView field, while the parameter itself becomes rootLayout.
      ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "shadow";
      ImageView shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tabLayoutBottom";
      TabLayout tabLayoutBottom = rootView.findViewById(R.id.tab_layout_bottom);
      if (tabLayoutBottom == null) {
        break missingId;
      }

      missingId = "titleBar";
      MallTitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The positional arguments line up one to one with
      // the constructor's parameter list.
      return new MallBaseGoodsDetailActivityLayoutBinding((ConstraintLayout) rootView,
          appbarLayout, bottomLayout, categorySaleTotalLayout, coordinatorLayout,
          distributionVerticalRollView, goodsDetailActivityView, goodsDetailHeaderLayout, header,
          ivDistributionFloatButton, layoutTop, loadingStatusView, recyclerView, rlContentLayout,
          rootView_, shadow, tabLayout, tabLayoutBottom, titleBar);
    }
    // The message uses field names, not resource id names; a missing iv_distribution_float_button
    // gives "Missing required view with ID: ivDistributionFloatButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

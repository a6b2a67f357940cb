/*
 * Binds the second goods live detail layout: its app bar, collapsing toolbar, header layout, title
 * bar container and title bar, main content, status view, tab layout and view pager. inflate
 * creates the view tree and hands it to bind. bind resolves all nine child views by id in a fixed
 * order. It either returns a binding whose fields are all non-null or throws NullPointerException
 * naming the first view it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.widget.MallTitleBar;
import com.zaltenex.newclass.mall.liveinfo.livedetail.header.LiveDetailHeaderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class ActivityGoodsLiveDetailV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LiveDetailHeaderLayout goodsDetailHeaderLayout;

  @NonNull
  public final LinearLayout llTitleBarContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This field is typed as the module's MallTitleBar, so the layout's title_bar element must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MallTitleBar titleBar;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityGoodsLiveDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LiveDetailHeaderLayout goodsDetailHeaderLayout,
      @NonNull LinearLayout llTitleBarContainer, @NonNull CoordinatorLayout mainContent,
      @NonNull LoadingDataStatusView statusView, @NonNull TabLayout tabLayout,
      @NonNull MallTitleBar titleBar, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.goodsDetailHeaderLayout = goodsDetailHeaderLayout;
    this.llTitleBarContainer = llTitleBarContainer;
    this.mainContent = mainContent;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsLiveDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller places binding.getRoot() in the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsLiveDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by inflate, and in that case parent
    // must be non-null. Either way, bind receives the new root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_goods_live_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsLiveDetailV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups run in field order, and the first null stops the block with missingId naming that
    // field. For example, a layout lacking R.id.main_content fails with "Missing required view
    // with ID: mainContent" before statusView and the later views are looked up.
    missingId: {
      missingId = "appbarLayout";
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      missingId = "collapsingToolbarLayout";
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      missingId = "goodsDetailHeaderLayout";
      LiveDetailHeaderLayout goodsDetailHeaderLayout = rootView.findViewById(R.id.goods_detail_header_layout);
      if (goodsDetailHeaderLayout == null) {
        break missingId;
      }

      missingId = "llTitleBarContainer";
      LinearLayout llTitleBarContainer = rootView.findViewById(R.id.ll_title_bar_container);
      if (llTitleBarContainer == null) {
        break missingId;
      }

      missingId = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      MallTitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The outer view is cast to
      // ConstraintLayout, so any other root type throws ClassCastException.
      return new ActivityGoodsLiveDetailV2Binding((ConstraintLayout) rootView, appbarLayout,
          collapsingToolbarLayout, goodsDetailHeaderLayout, llTitleBarContainer, mainContent,
          statusView, tabLayout, titleBar, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the twelve views of the author detail screen layout, root included,
 * so the screen needs no lookups of its own. Both inflate overloads end in bind, which also works
 * on a tree that already exists. bind checks eleven IDs in a fixed order and passes them to the
 * private constructor only when all are present. Fields are final and assigned once, and the first
 * absent ID stops the bind with an exception.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * {@link com.lorlanex.android.discover.databinding.DiscoverAtivityAuthorDetailBinding#inflate(LayoutInflater)}
 * 方法会创建{@link DiscoverAtivityAuthorDetailBinding}
 * {@link com.lorlanex.android.discover.databinding.DiscoverAtivityAuthorDetailBinding#getRoot()}
 * 方法会返回根视图
 */
public final class DiscoverAtivityAuthorDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class. A root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from R.id.appbar_layout, the first ID bind checks, so a layout lacking it is reported as
   * appbarLayout before any other lookup runs.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout categoryFrgRootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivDiscoverPublish;

  /**
   * Declared as plain View, so the element under R.id.line_view may be of any view class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout mainCollapsingHeader;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx.appcompat Toolbar. Another class under R.id.toolbar would throw
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private, so every instance goes through bind, and no argument reaching it is null.
   */
  private DiscoverAtivityAuthorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout categoryFrgRootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView iconBack,
      @NonNull ImageView ivDiscoverPublish, @NonNull View lineView,
      @NonNull LinearLayout mainCollapsingHeader, @NonNull LoadingDataStatusView statusView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.categoryFrgRootView = categoryFrgRootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.iconBack = iconBack;
    this.ivDiscoverPublish = ivDiscoverPublish;
    this.lineView = lineView;
    this.mainCollapsingHeader = mainCollapsingHeader;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 创建{@link DiscoverAtivityAuthorDetailBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverAtivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, giving a detached tree whose root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 创建{@link DiscoverAtivityAuthorDetailBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @param parent 解析布局所需的父ViewGroup
   * @param attachToParent 是否需要关联到父视图上（布局会被渲染并关联到parent上）
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverAtivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because LayoutInflater
    // returns the parent rather than the layout root in the attaching case. Adding the root by
    // hand keeps root equal to the RelativeLayout that bind casts. Passing parent still lets the
    // root's layout params be made for it. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.discover_ativity_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将{@link DiscoverAtivityAuthorDetailBinding}绑定到已存在的view树结构中
   * {@link android.view.ViewGroup}避免重复渲染布局
   * <p>
   * 该步骤不会关联到parent视图
   * <p>
   *
   * @param rootView 布局的根视图
   * @return 绑定后的结果
   */
  @NonNull
  public static DiscoverAtivityAuthorDetailBinding bind(@NonNull View rootView) {
    // Set only right before a break, so it is always assigned when the throw runs. It carries the
    // field name, not the resource name: a missing status_view ends as "Missing required view with
    // ID: statusView".
    String missingId;

    // 按顺序查找每个view，缺失时记下其名称并跳出代码块
    missingId: {
      // appbar_layout
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbar_layout);
      // findViewById searches rootView and its descendants, so how deeply a view is nested does
      // not matter.
      if (appbarLayout == null) {
        missingId = "appbarLayout";
        break missingId;
      }

      // category_frg_root_view
      LinearLayout categoryFrgRootView = rootView.findViewById(R.id.category_frg_root_view);
      if (categoryFrgRootView == null) {
        missingId = "categoryFrgRootView";
        break missingId;
      }

      // collapsing_toolbar_layout
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        missingId = "collapsingToolbarLayout";
        break missingId;
      }

      // icon_back
      ImageView iconBack = rootView.findViewById(R.id.icon_back);
      if (iconBack == null) {
        missingId = "iconBack";
        break missingId;
      }

      // iv_discover_publish
      ImageView ivDiscoverPublish = rootView.findViewById(R.id.iv_discover_publish);
      // Read as an ImageView here. The topic detail binding reads the same ID as a LinearLayout,
      // so each layout must use the class its own binding assigns.
      if (ivDiscoverPublish == null) {
        missingId = "ivDiscoverPublish";
        break missingId;
      }

      // line_view
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        missingId = "lineView";
        break missingId;
      }

      // main_collapsing_header
      LinearLayout mainCollapsingHeader = rootView.findViewById(R.id.main_collapsing_header);
      if (mainCollapsingHeader == null) {
        missingId = "mainCollapsingHeader";
        break missingId;
      }

      // status_view
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // tab_layout
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      // toolbar
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // view_pager
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      // Passing this means all eleven lookups succeeded, and the RelativeLayout cast of rootView
      // is the only step left that can fail.
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // 检查通过，返回绑定结果
      return new DiscoverAtivityAuthorDetailBinding((RelativeLayout) rootView, appbarLayout, categoryFrgRootView,
          collapsingToolbarLayout, iconBack, ivDiscoverPublish, lineView, mainCollapsingHeader, statusView,
          tabLayout, toolbar, viewPager);
    }

    // 检查失败，抛出缺失视图的异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mall_goods_detail_activity_all_schedule layout, rooted at a RelativeLayout, to six
 * typed child views. inflate creates the tree without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind finds each child by ID in declaration order and throws with
 * the field name of the first missing one. Otherwise it builds the instance, whose getRoot returns
 * the RelativeLayout root.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class MallGoodsDetailActivityAllScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * TabLayout, TitleBar and HackyViewPager come from the platform widgets package. The fields are
   * typed with those classes, so the layout must use them or subclasses there, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final HackyViewPager viewPager;

  /**
   * A second RelativeLayout, separate from rootView and found by view_tab. It is not the root even
   * though the two share a type.
   */
  @NonNull
  public final RelativeLayout viewTab;

  private MallGoodsDetailActivityAllScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconMore, @NonNull LoadingDataStatusView statusView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull HackyViewPager viewPager,
      @NonNull RelativeLayout viewTab) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, never to attach, so the value handed to bind
    // is the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.mall_goods_detail_activity_all_schedule, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, because
    // nothing checks parent before it is used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailActivityAllScheduleBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.icon_more;
      missingId = "iconMore";
      ImageView iconMore = rootView.findViewById(id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last lookup. If view_tab is absent after the first five are found, the message
      // names viewTab and no instance is built.
      id = R.id.view_tab;
      missingId = "viewTab";
      RelativeLayout viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      // bind accepts any View, so a root of a different class gets this far and fails with
      // ClassCastException on the RelativeLayout cast, after all six children were found.
      return new MallGoodsDetailActivityAllScheduleBinding((RelativeLayout) rootView, iconMore,
          statusView, tabLayout, titleBar, viewPager, viewTab);
    }
    // The thrown exception is NullPointerException, not a checked exception, so callers of bind
    // and inflate see it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the status view, tab strip, pager and tab container of the goods schedule
 * layout. inflate builds the tree and hands it to bind, which resolves the four children by
 * resource ID in a fixed order. The private constructor is reached only from bind, so a returned
 * binding always holds four non-null views.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class GoodsDetailFragmentGoodsScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewTab;

  private GoodsDetailFragmentGoodsScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView statusView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull RelativeLayout viewTab) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailFragmentGoodsScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, leaving the caller to attach getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailFragmentGoodsScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, because the explicit addView
    // below does the attach; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_fragment_goods_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailFragmentGoodsScheduleBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up.
    String missingId;
    // For example, if status_view is found but tab_layout is not, the block breaks with missingId
    // set to "tabLayout", and the message ends in that field name rather than the resource name
    // tab_layout.
    missing: {
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missing;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missing;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missing;
      }

      missingId = "viewTab";
      RelativeLayout viewTab = rootView.findViewById(R.id.view_tab);
      if (viewTab == null) {
        break missing;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, and only
      // this step checks that.
      return new GoodsDetailFragmentGoodsScheduleBinding((RelativeLayout) rootView, statusView,
          tabLayout, viewPager, viewTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

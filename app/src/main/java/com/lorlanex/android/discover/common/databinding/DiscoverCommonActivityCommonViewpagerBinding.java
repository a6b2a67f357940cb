/*
 * Gives typed access to the views of the common view-pager screen layout: a tab layout, a
 * HackyViewPager, the view held as ivLine and a title bar under a LinearLayout root. Both inflate
 * overloads end in bind, which looks each view up by id once and fails with the field name of the
 * first one missing.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class DiscoverCommonActivityCommonViewpagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so binding any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout commonTabLayout;

  @NonNull
  public final HackyViewPager commonViewPager;

  @NonNull
  public final View ivLine;

  @NonNull
  public final TitleBar titleBar;

  private DiscoverCommonActivityCommonViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout commonTabLayout, @NonNull HackyViewPager commonViewPager,
      @NonNull View ivLine, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.commonViewPager = commonViewPager;
    this.ivLine = ivLine;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommonActivityCommonViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommonActivityCommonViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching happens
    // separately below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.discover_common_activity_common_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommonActivityCommonViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each lookup sets missingId before it runs, so a break carries out the name of the first view
    // not found; if title_bar is absent, the message ends in titleBar.
    missingId: {
      missingId = "commonTabLayout";
      TabLayout commonTabLayout = rootView.findViewById(R.id.common_tab_layout);
      if (commonTabLayout == null) {
        break missingId;
      }

      missingId = "commonViewPager";
      HackyViewPager commonViewPager = rootView.findViewById(R.id.common_view_pager);
      if (commonViewPager == null) {
        break missingId;
      }

      missingId = "ivLine";
      View ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new DiscoverCommonActivityCommonViewpagerBinding((LinearLayout) rootView,
          commonTabLayout, commonViewPager, ivLine, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

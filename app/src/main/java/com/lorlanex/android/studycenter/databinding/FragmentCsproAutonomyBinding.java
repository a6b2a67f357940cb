/*
 * Binds the fragment_cspro_autonomy layout, a ConstraintLayout root with nine required views: two
 * NestedScrollViews, a LoadingDataStatusView, a nested ConstraintLayout, a TabLayout, a
 * HackyViewPager, two TextViews and a plain View. The inflate overloads build the tree and hand it
 * to bind. bind looks up each id in declaration order and either returns a fully populated binding
 * or throws, so no field of a constructed instance is null. The fields are final and the class
 * keeps no other state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproAutonomyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView emptyScrollView;

  @NonNull
  public final LoadingDataStatusView emptyView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSwitchFragment;

  @NonNull
  public final View vMasking;

  @NonNull
  public final HackyViewPager viewpager;

  private FragmentCsproAutonomyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView emptyScrollView, @NonNull LoadingDataStatusView emptyView,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvSwitchFragment, @NonNull View vMasking,
      @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.emptyScrollView = emptyScrollView;
    this.emptyView = emptyView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSwitchFragment = tvSwitchFragment;
    this.vMasking = vMasking;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproAutonomyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproAutonomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done only through addView below; the parent, when
    // present, just supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cspro_autonomy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproAutonomyBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its field name before searching, so the reported name is the first
    // absent id in this order. With only viewpager missing, eight lookups succeed and the message
    // ends in "viewpager"; with both tab_layout and viewpager missing, only "tabLayout" is
    // reported.
    missingId: {
      missingId = "emptyScrollView";
      NestedScrollView emptyScrollView = rootView.findViewById(R.id.empty_scroll_view);
      if (emptyScrollView == null) {
        break missingId;
      }

      missingId = "emptyView";
      LoadingDataStatusView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      ConstraintLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvCourseTitle";
      TextView tvCourseTitle = rootView.findViewById(R.id.tv_course_title);
      if (tvCourseTitle == null) {
        break missingId;
      }

      missingId = "tvSwitchFragment";
      TextView tvSwitchFragment = rootView.findViewById(R.id.tv_switch_fragment);
      if (tvSwitchFragment == null) {
        break missingId;
      }

      missingId = "vMasking";
      View vMasking = rootView.findViewById(R.id.v_masking);
      if (vMasking == null) {
        break missingId;
      }

      missingId = "viewpager";
      HackyViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all nine lookups.
      return new FragmentCsproAutonomyBinding((ConstraintLayout) rootView, emptyScrollView, emptyView,
          scrollView, swipeRefreshLayout, tabLayout, tvCourseTitle, tvSwitchFragment, vMasking,
          viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

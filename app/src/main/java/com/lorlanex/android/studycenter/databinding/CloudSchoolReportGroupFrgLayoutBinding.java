/*
 * Binds the report-group fragment layout: a tab strip, a pager and a swipe-refresh container under
 * a LinearLayout root. inflate feeds bind, which resolves the three ids in order and returns a
 * binding only when each is present. The tab layout and pager types come from the platform widget
 * package, so a layout that puts other view classes under these ids fails the implicit cast in
 * bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class CloudSchoolReportGroupFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout cloudSchoolReportGroupTabLayout;

  @NonNull
  public final HackyViewPager cloudSchoolReportGroupViewPager;

  /**
   * Declared as a SwipeRefreshLayout, so callers can toggle its refreshing state or set a refresh
   * listener through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CloudSchoolReportGroupFrgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout cloudSchoolReportGroupTabLayout,
      @NonNull HackyViewPager cloudSchoolReportGroupViewPager,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cloudSchoolReportGroupTabLayout = cloudSchoolReportGroupTabLayout;
    this.cloudSchoolReportGroupViewPager = cloudSchoolReportGroupViewPager;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSchoolReportGroupFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSchoolReportGroupFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view to it is left to the attachToParent
    // branch, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.cloud_school_report_group_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSchoolReportGroupFrgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.cloud_school_report_group_tab_layout;
      TabLayout cloudSchoolReportGroupTabLayout = rootView.findViewById(id);
      if (cloudSchoolReportGroupTabLayout == null) {
        missingId = "cloudSchoolReportGroupTabLayout";
        break missingId;
      }

      id = R.id.cloud_school_report_group_view_pager;
      HackyViewPager cloudSchoolReportGroupViewPager = rootView.findViewById(id);
      if (cloudSchoolReportGroupViewPager == null) {
        missingId = "cloudSchoolReportGroupViewPager";
        break missingId;
      }

      // Each lookup searches the whole tree under rootView, so how deep a view is nested in the
      // layout does not matter, only its id and class.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        missingId = "swipeRefreshLayout";
        break missingId;
      }

      // If the swipe container is missing, the tab and pager views found above are discarded and
      // the exception names swipeRefreshLayout.
      return new CloudSchoolReportGroupFrgLayoutBinding((LinearLayout) rootView,
          cloudSchoolReportGroupTabLayout, cloudSchoolReportGroupViewPager, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

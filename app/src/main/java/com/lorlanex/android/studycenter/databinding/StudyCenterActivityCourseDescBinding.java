/*
 * Wraps the study_center_activity_course_desc layout: inflate builds the tree from the resource
 * and passes its root to bind, which finds four views by ID in a fixed order. It stores them with
 * the root in an immutable binding, or throws naming the first one absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterActivityCourseDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBarCourseDesc;

  @NonNull
  public final HackyViewPager viewPager;

  private StudyCenterActivityCourseDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDataStatusView loadingStatus, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBarCourseDesc, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.tabLayout = tabLayout;
    this.titleBarCourseDesc = titleBarCourseDesc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterActivityCourseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterActivityCourseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params from it; attachToRoot
    // stays false so the returned view is the layout root that bind expects, and attaching happens
    // on the next lines.
    View root = inflater.inflate(R.layout.study_center_activity_course_desc, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterActivityCourseDescBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each lookup sets missingId first and breaks on null, so the throw below reports the first
    // absent view in the order loadingStatus, tabLayout, titleBarCourseDesc, viewPager.
    missingId: {
      missingId = "loadingStatus";
      LoadingDataStatusView loadingStatus = rootView.findViewById(R.id.loading_status);
      if (loadingStatus == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titleBarCourseDesc";
      TitleBar titleBarCourseDesc = rootView.findViewById(R.id.title_bar_course_desc);
      if (titleBarCourseDesc == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new StudyCenterActivityCourseDescBinding((ConstraintLayout) rootView, loadingStatus,
          tabLayout, titleBarCourseDesc, viewPager);
    }
    // A root holding the first three IDs but lacking view_pager yields "Missing required view with
    // ID: viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

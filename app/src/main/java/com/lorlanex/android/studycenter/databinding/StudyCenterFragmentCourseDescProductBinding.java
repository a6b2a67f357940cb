/*
 * Binds the study_center_fragment_course_desc_product layout: a ConstraintLayout root holding a
 * tab layout, a pager and a loading status view. Both inflate overloads end in bind, which looks
 * the views up by ID in a fixed order. It either returns an instance holding all of them or throws
 * a NullPointerException naming the first one it cannot find.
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
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFragmentCourseDescProductBinding implements ViewBinding {
  /**
   * Always the view that bind received, cast to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout scProductTabLayout;

  @NonNull
  public final HackyViewPager scProductViewPager;

  @NonNull
  public final LoadingDataStatusView scStatusView;

  private StudyCenterFragmentCourseDescProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout scProductTabLayout, @NonNull HackyViewPager scProductViewPager,
      @NonNull LoadingDataStatusView scStatusView) {
    this.rootView = rootView;
    this.scProductTabLayout = scProductTabLayout;
    this.scProductViewPager = scProductViewPager;
    this.scStatusView = scStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFragmentCourseDescProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFragmentCourseDescProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterward, so parent can
    // still supply layout params. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.study_center_fragment_course_desc_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFragmentCourseDescProductBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup stores the field name and breaks out of this labeled block to the throw.
    // Reaching the return means all three views were found.
    missingId: {
      id = R.id.sc_product_tab_layout;
      TabLayout scProductTabLayout = rootView.findViewById(id);
      if (scProductTabLayout == null) {
        missingId = "scProductTabLayout";
        break missingId;
      }

      id = R.id.sc_product_view_pager;
      HackyViewPager scProductViewPager = rootView.findViewById(id);
      if (scProductViewPager == null) {
        missingId = "scProductViewPager";
        break missingId;
      }

      id = R.id.sc_status_view;
      LoadingDataStatusView scStatusView = rootView.findViewById(id);
      if (scStatusView == null) {
        missingId = "scStatusView";
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new StudyCenterFragmentCourseDescProductBinding((ConstraintLayout) rootView,
          scProductTabLayout, scProductViewPager, scStatusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

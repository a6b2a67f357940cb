/*
 * Binds the study_center_view_category_manager layout, whose ConstraintLayout root contains a
 * TabLayout from the platform widgets package, an ImageView and a HackyViewPager. Both inflate
 * overloads inflate the layout and hand its root to bind, which returns a binding only when all
 * three children resolve and throws otherwise.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterViewCategoryManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView viewCategoryMgr;

  @NonNull
  public final HackyViewPager viewPager;

  private StudyCenterViewCategoryManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ImageView viewCategoryMgr,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewCategoryMgr = viewCategoryMgr;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterViewCategoryManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterViewCategoryManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_center_view_category_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterViewCategoryManagerBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    // A failed lookup leaves this block through break, with missingId holding that field's name;
    // for example, a layout lacking view_pager produces "Missing required view with ID:
    // viewPager".
    missingId: {
      missingId = "tabLayout";
      // The cast targets the TabLayout imported from the platform widgets package; a different
      // TabLayout class under tab_layout makes the cast throw ClassCastException.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewCategoryMgr";
      ImageView viewCategoryMgr = (ImageView) rootView.findViewById(R.id.view_category_mgr);
      if (viewCategoryMgr == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three child lookups pass.
      return new StudyCenterViewCategoryManagerBinding((ConstraintLayout) rootView, tabLayout,
          viewCategoryMgr, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_cspro_study_log layout, a ConstraintLayout root holding a title bar, a
 * Material TabLayout, an androidx ViewPager and a frame for fragment content. inflate turns the
 * resource into views and passes the root to bind. bind requires all four children and fails on
 * the first missing one with a NullPointerException naming it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproStudyLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * This is the Material Components TabLayout, not the platform widgets TabLayout used by the
   * knowledge list binding.
   */
  @NonNull
  public final TabLayout tbCategory;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpCategory;

  private ActivityCsproStudyLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull TabLayout tbCategory,
      @NonNull TitleBar titleBar, @NonNull ViewPager vpCategory) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.tbCategory = tbCategory;
    this.titleBar = titleBar;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproStudyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root joins parent through addView only when
   * attachToParent is true, so parent must be non-null then.
   */
  @NonNull
  public static ActivityCsproStudyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_study_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproStudyLogBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        missingId = "fragmentContent";
        break missingId;
      }

      id = R.id.tb_category;
      TabLayout tbCategory = rootView.findViewById(id);
      if (tbCategory == null) {
        missingId = "tbCategory";
        break missingId;
      }

      // This layout names the ID titleBar in camel case, unlike title_bar elsewhere, so
      // R.id.titleBar is a separate resource ID.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.vp_category;
      ViewPager vpCategory = rootView.findViewById(id);
      if (vpCategory == null) {
        missingId = "vpCategory";
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ActivityCsproStudyLogBinding((ConstraintLayout) rootView, fragmentContent,
          tbCategory, titleBar, vpCategory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

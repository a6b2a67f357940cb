/*
 * Binds the study_center_fragment_course_desc_stage layout: a ConstraintLayout root holding a
 * loading status view and a RecyclerView. Either inflate path ends in bind, which finds both views
 * by ID and fails on the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFragmentCourseDescStageBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the given view. It is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView scCourseDescStageStatusView;

  @NonNull
  public final RecyclerView scRvCourseDesc;

  private StudyCenterFragmentCourseDescStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDataStatusView scCourseDescStageStatusView,
      @NonNull RecyclerView scRvCourseDesc) {
    this.rootView = rootView;
    this.scCourseDescStageStatusView = scCourseDescStageStatusView;
    this.scRvCourseDesc = scRvCourseDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFragmentCourseDescStageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFragmentCourseDescStageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added when asked. That way, parent supplies layout
    // params without being attached twice. When attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_center_fragment_course_desc_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFragmentCourseDescStageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The status view is looked up first and the RecyclerView second. So if both are absent, the
    // message names scCourseDescStageStatusView.
    missingId: {
      id = R.id.sc_course_desc_stage_status_view;
      LoadingDataStatusView scCourseDescStageStatusView = rootView.findViewById(id);
      if (scCourseDescStageStatusView == null) {
        missingId = "scCourseDescStageStatusView";
        break missingId;
      }

      id = R.id.sc_rv_course_desc;
      RecyclerView scRvCourseDesc = rootView.findViewById(id);
      if (scRvCourseDesc == null) {
        missingId = "scRvCourseDesc";
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a ConstraintLayout.
      return new StudyCenterFragmentCourseDescStageBinding((ConstraintLayout) rootView,
          scCourseDescStageStatusView, scRvCourseDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

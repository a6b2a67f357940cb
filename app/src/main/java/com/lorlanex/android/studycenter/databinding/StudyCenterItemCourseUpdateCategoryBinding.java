/*
 * Gives typed access to the study_center_item_course_update_category layout, a ConstraintLayout
 * root holding one TextView found by the sc_tv_update_category_name ID. Callers get the binding
 * from inflate, which inflates detached and optionally adds the root to parent, or from bind on a
 * view they already have. Either way the TextView is looked up once and kept in a final field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemCourseUpdateCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvUpdateCategoryName;

  private StudyCenterItemCourseUpdateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scTvUpdateCategoryName) {
    this.rootView = rootView;
    this.scTvUpdateCategoryName = scTvUpdateCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemCourseUpdateCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemCourseUpdateCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are applied here; attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.study_center_item_course_update_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemCourseUpdateCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "scTvUpdateCategoryName";
      TextView scTvUpdateCategoryName = rootView.findViewById(R.id.sc_tv_update_category_name);
      if (scTvUpdateCategoryName == null) {
        break missingId;
      }

      return new StudyCenterItemCourseUpdateCategoryBinding((ConstraintLayout) rootView,
          scTvUpdateCategoryName);
    }
    // Only the single break above reaches this line, so missingId is always scTvUpdateCategoryName
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

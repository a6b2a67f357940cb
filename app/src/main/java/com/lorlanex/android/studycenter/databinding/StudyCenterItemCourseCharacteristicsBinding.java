/*
 * Gives typed access to the study_center_item_course_characteristics layout: a ConstraintLayout
 * root and the single TextView with ID sc_tv_category_name. Both inflate methods end in bind, so a
 * layout without that view fails at once with a NullPointerException naming scTvCategoryName,
 * rather than later when the field is first used.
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

public final class StudyCenterItemCourseCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvCategoryName;

  private StudyCenterItemCourseCharacteristicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scTvCategoryName) {
    this.rootView = rootView;
    this.scTvCategoryName = scTvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemCourseCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemCourseCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.study_center_item_course_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemCourseCharacteristicsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "scTvCategoryName";
      TextView scTvCategoryName = rootView.findViewById(R.id.sc_tv_category_name);
      if (scTvCategoryName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new StudyCenterItemCourseCharacteristicsBinding((ConstraintLayout) rootView,
          scTvCategoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the study_center_course_item_custom_homework layout, exposing a nested ConstraintLayout,
 * two images and four text views beneath a ConstraintLayout root. Callers get an instance by
 * inflating the layout with one of the inflate methods or by calling bind on an existing tree, and
 * both paths reach the private constructor only through bind. bind checks the seven IDs in a fixed
 * order and stops at the first missing one, so the exception names only that view even if others
 * are absent too. All fields are final and set once, so the binding stays tied to the tree it was
 * built from.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterCourseItemCustomHomeworkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomHomeworkRoot;

  @NonNull
  public final ImageView ivCourseCustomHomework;

  @NonNull
  public final ImageView ivRightEnterCustomHomework;

  @NonNull
  public final TextView tvCourseCustomHomework;

  @NonNull
  public final TextView tvCustomHomeworkDeadline;

  @NonNull
  public final TextView tvCustomHomeworkMiddleDivider;

  @NonNull
  public final TextView tvCustomHomeworkStatus;

  private StudyCenterCourseItemCustomHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomHomeworkRoot, @NonNull ImageView ivCourseCustomHomework,
      @NonNull ImageView ivRightEnterCustomHomework, @NonNull TextView tvCourseCustomHomework,
      @NonNull TextView tvCustomHomeworkDeadline, @NonNull TextView tvCustomHomeworkMiddleDivider,
      @NonNull TextView tvCustomHomeworkStatus) {
    this.rootView = rootView;
    this.clCustomHomeworkRoot = clCustomHomeworkRoot;
    this.ivCourseCustomHomework = ivCourseCustomHomework;
    this.ivRightEnterCustomHomework = ivRightEnterCustomHomework;
    this.tvCourseCustomHomework = tvCourseCustomHomework;
    this.tvCustomHomeworkDeadline = tvCustomHomeworkDeadline;
    this.tvCustomHomeworkMiddleDivider = tvCustomHomeworkMiddleDivider;
    this.tvCustomHomeworkStatus = tvCustomHomeworkStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCourseItemCustomHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCourseItemCustomHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource and the IDs in bind must match, so renaming an ID in the layout makes
    // bind throw for that field.
    View root = inflater.inflate(R.layout.study_center_course_item_custom_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCourseItemCustomHomeworkBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // For example, if the layout lacked both iv_course_custom_homework and
      // tv_custom_homework_status, the exception would name only ivCourseCustomHomework, because
      // the lookups stop at the first break.
      missingId = "clCustomHomeworkRoot";
      ConstraintLayout clCustomHomeworkRoot = rootView.findViewById(R.id.cl_custom_homework_root);
      if (clCustomHomeworkRoot == null) {
        break missingId;
      }

      missingId = "ivCourseCustomHomework";
      ImageView ivCourseCustomHomework = rootView.findViewById(R.id.iv_course_custom_homework);
      if (ivCourseCustomHomework == null) {
        break missingId;
      }

      missingId = "ivRightEnterCustomHomework";
      ImageView ivRightEnterCustomHomework = rootView.findViewById(R.id.iv_right_enter_custom_homework);
      if (ivRightEnterCustomHomework == null) {
        break missingId;
      }

      missingId = "tvCourseCustomHomework";
      TextView tvCourseCustomHomework = rootView.findViewById(R.id.tv_course_custom_homework);
      if (tvCourseCustomHomework == null) {
        break missingId;
      }

      missingId = "tvCustomHomeworkDeadline";
      TextView tvCustomHomeworkDeadline = rootView.findViewById(R.id.tv_custom_homework_deadline);
      if (tvCustomHomeworkDeadline == null) {
        break missingId;
      }

      missingId = "tvCustomHomeworkMiddleDivider";
      TextView tvCustomHomeworkMiddleDivider = rootView.findViewById(R.id.tv_custom_homework_middle_divider);
      if (tvCustomHomeworkMiddleDivider == null) {
        break missingId;
      }

      missingId = "tvCustomHomeworkStatus";
      TextView tvCustomHomeworkStatus = rootView.findViewById(R.id.tv_custom_homework_status);
      if (tvCustomHomeworkStatus == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above. Swapping two TextView arguments would still compile but would assign views to the
      // wrong fields.
      return new StudyCenterCourseItemCustomHomeworkBinding((ConstraintLayout) rootView,
          clCustomHomeworkRoot, ivCourseCustomHomework, ivRightEnterCustomHomework,
          tvCourseCustomHomework, tvCustomHomeworkDeadline, tvCustomHomeworkMiddleDivider,
          tvCustomHomeworkStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven views of study_center_include_custom_homework: a ConstraintLayout, two
 * ImageViews and four TextViews. inflate adds the layout's views directly into a required parent,
 * then binds that parent, which becomes the root. bind can also be used on any view that already
 * contains these IDs. In either case, it checks the IDs one by one and throws a
 * NullPointerException naming the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterIncludeCustomHomeworkBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind. It is typed View, so no cast is made
   * and any container works as the root.
   */
  @NonNull
  private final View rootView;

  /**
   * Found by ID under rootView, so it is a separate reference from rootView unless the root itself
   * carries this ID.
   */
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

  private StudyCenterIncludeCustomHomeworkBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCustomHomeworkRoot, @NonNull ImageView ivCourseCustomHomework,
      @NonNull ImageView ivRightEnterCustomHomework, @NonNull TextView tvCourseCustomHomework,
      @NonNull TextView tvCustomHomeworkDeadline,
      @NonNull TextView tvCustomHomeworkMiddleDivider, @NonNull TextView tvCustomHomeworkStatus) {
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterIncludeCustomHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent instead of being returned standalone, so a null parent is
    // rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.study_center_include_custom_homework, parent);
    // Lookups run over everything in parent. If parent already held a view with one of these IDs,
    // that view may be bound instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static StudyCenterIncludeCustomHomeworkBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The seven lookups run in declaration order. The first null result stores that field's name
    // and breaks to the throw, so later IDs are not checked.
    missingId: {
      id = R.id.cl_custom_homework_root;
      ConstraintLayout clCustomHomeworkRoot = rootView.findViewById(id);
      if (clCustomHomeworkRoot == null) {
        missingId = "clCustomHomeworkRoot";
        break missingId;
      }

      id = R.id.iv_course_custom_homework;
      ImageView ivCourseCustomHomework = rootView.findViewById(id);
      if (ivCourseCustomHomework == null) {
        missingId = "ivCourseCustomHomework";
        break missingId;
      }

      id = R.id.iv_right_enter_custom_homework;
      ImageView ivRightEnterCustomHomework = rootView.findViewById(id);
      if (ivRightEnterCustomHomework == null) {
        missingId = "ivRightEnterCustomHomework";
        break missingId;
      }

      id = R.id.tv_course_custom_homework;
      TextView tvCourseCustomHomework = rootView.findViewById(id);
      if (tvCourseCustomHomework == null) {
        missingId = "tvCourseCustomHomework";
        break missingId;
      }

      id = R.id.tv_custom_homework_deadline;
      TextView tvCustomHomeworkDeadline = rootView.findViewById(id);
      if (tvCustomHomeworkDeadline == null) {
        missingId = "tvCustomHomeworkDeadline";
        break missingId;
      }

      id = R.id.tv_custom_homework_middle_divider;
      TextView tvCustomHomeworkMiddleDivider = rootView.findViewById(id);
      if (tvCustomHomeworkMiddleDivider == null) {
        missingId = "tvCustomHomeworkMiddleDivider";
        break missingId;
      }

      id = R.id.tv_custom_homework_status;
      TextView tvCustomHomeworkStatus = rootView.findViewById(id);
      if (tvCustomHomeworkStatus == null) {
        missingId = "tvCustomHomeworkStatus";
        break missingId;
      }

      // Reached only when all seven views were found; rootView is passed through without a cast.
      return new StudyCenterIncludeCustomHomeworkBinding(rootView, clCustomHomeworkRoot,
          ivCourseCustomHomework, ivRightEnterCustomHomework, tvCourseCustomHomework,
          tvCustomHomeworkDeadline, tvCustomHomeworkMiddleDivider, tvCustomHomeworkStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

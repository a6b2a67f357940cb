/*
 * Binds the homework entry layout: two icons, two text views, a constraint Group, a container and
 * a plain click view, all under a FrameLayout root. bind resolves the seven ids in field order and
 * builds the binding only when all of them are found. The first absent id ends the search, and its
 * field name goes into the exception. Callers get the root from getRoot and the children from the
 * public final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CourseItemHomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references by id.
   */
  @NonNull
  public final Group groupCourseHomework;

  @NonNull
  public final ImageView ivCourseHomework;

  @NonNull
  public final ImageView ivRightEnterHomework;

  @NonNull
  public final ConstraintLayout scHomeworkContainer;

  @NonNull
  public final TextView tvCourseHomework;

  @NonNull
  public final TextView tvRightHomeworkStatus;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and never fails a
   * cast.
   */
  @NonNull
  public final View vCourseHomeworkClick;

  private CourseItemHomeworkBinding(@NonNull FrameLayout rootView,
      @NonNull Group groupCourseHomework, @NonNull ImageView ivCourseHomework,
      @NonNull ImageView ivRightEnterHomework, @NonNull ConstraintLayout scHomeworkContainer,
      @NonNull TextView tvCourseHomework, @NonNull TextView tvRightHomeworkStatus,
      @NonNull View vCourseHomeworkClick) {
    this.rootView = rootView;
    this.groupCourseHomework = groupCourseHomework;
    this.ivCourseHomework = ivCourseHomework;
    this.ivRightEnterHomework = ivRightEnterHomework;
    this.scHomeworkContainer = scHomeworkContainer;
    this.tvCourseHomework = tvCourseHomework;
    this.tvRightHomeworkStatus = tvRightHomeworkStatus;
    this.vCourseHomeworkClick = vCourseHomeworkClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent when one is given, and attachment happens only in the
    // branch below, which dereferences parent.
    View root = inflater.inflate(R.layout.course_item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // The Group is looked up first, so a layout missing several of these ids reports
      // groupCourseHomework whenever it is among them.
      id = R.id.group_course_homework;
      Group groupCourseHomework = rootView.findViewById(id);
      if (groupCourseHomework == null) {
        missingId = "groupCourseHomework";
        break missingId;
      }

      id = R.id.iv_course_homework;
      ImageView ivCourseHomework = rootView.findViewById(id);
      if (ivCourseHomework == null) {
        missingId = "ivCourseHomework";
        break missingId;
      }

      id = R.id.iv_right_enter_homework;
      ImageView ivRightEnterHomework = rootView.findViewById(id);
      if (ivRightEnterHomework == null) {
        missingId = "ivRightEnterHomework";
        break missingId;
      }

      // This ConstraintLayout must be a descendant of the root for bind to succeed: if the root
      // carried this id, the root could not also pass the FrameLayout cast.
      id = R.id.sc_homework_container;
      ConstraintLayout scHomeworkContainer = rootView.findViewById(id);
      if (scHomeworkContainer == null) {
        missingId = "scHomeworkContainer";
        break missingId;
      }

      id = R.id.tv_course_homework;
      TextView tvCourseHomework = rootView.findViewById(id);
      if (tvCourseHomework == null) {
        missingId = "tvCourseHomework";
        break missingId;
      }

      id = R.id.tv_right_homework_status;
      TextView tvRightHomeworkStatus = rootView.findViewById(id);
      if (tvRightHomeworkStatus == null) {
        missingId = "tvRightHomeworkStatus";
        break missingId;
      }

      id = R.id.v_course_homework_click;
      View vCourseHomeworkClick = rootView.findViewById(id);
      if (vCourseHomeworkClick == null) {
        missingId = "vCourseHomeworkClick";
        break missingId;
      }

      // The argument order must match the constructor parameters. The two ImageViews and the two
      // TextViews share types, so swapping them would still compile but bind the wrong views.
      return new CourseItemHomeworkBinding((FrameLayout) rootView, groupCourseHomework,
          ivCourseHomework, ivRightEnterHomework, scHomeworkContainer, tvCourseHomework,
          tvRightHomeworkStatus, vCourseHomeworkClick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

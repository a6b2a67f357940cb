/*
 * Binds the study_center_play_node_record_homework layout, whose root is a FrameLayout, to typed
 * references for its homework views. Both inflate overloads inflate the layout without attaching
 * through the inflater, attach by hand if asked, and pass the root to bind. bind looks up each
 * view by id and throws on the first one missing, so a returned instance never holds a null field.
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

public final class StudyCenterPlayNodeRecordHomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Group whose visibility applies to every view it references, so the homework views can be
   * shown or hidden through this one field.
   */
  @NonNull
  public final Group groupCourseHomework;

  @NonNull
  public final ImageView ivCourseHomework;

  @NonNull
  public final ImageView ivRightEnterHomework;

  /**
   * A ConstraintLayout is not a FrameLayout, so this container is always a view below the root.
   * getRoot returns the enclosing FrameLayout, not this container.
   */
  @NonNull
  public final ConstraintLayout scHomeworkContainer;

  @NonNull
  public final TextView tvCourseHomework;

  @NonNull
  public final TextView tvRightHomeworkStatus;

  @NonNull
  public final View vCourseHomeworkClick;

  private StudyCenterPlayNodeRecordHomeworkBinding(@NonNull FrameLayout rootView,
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
  public static StudyCenterPlayNodeRecordHomeworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterPlayNodeRecordHomeworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself, which bind must
    // receive. If a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.study_center_play_node_record_homework, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterPlayNodeRecordHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // Failed lookups break out of this block to the throw. Lookups run in field order, so only the
    // first missing view is named.
    missingId: {
      missingId = "groupCourseHomework";
      Group groupCourseHomework = rootView.findViewById(R.id.group_course_homework);
      if (groupCourseHomework == null) {
        break missingId;
      }

      missingId = "ivCourseHomework";
      ImageView ivCourseHomework = rootView.findViewById(R.id.iv_course_homework);
      if (ivCourseHomework == null) {
        break missingId;
      }

      missingId = "ivRightEnterHomework";
      ImageView ivRightEnterHomework = rootView.findViewById(R.id.iv_right_enter_homework);
      if (ivRightEnterHomework == null) {
        break missingId;
      }

      missingId = "scHomeworkContainer";
      ConstraintLayout scHomeworkContainer = rootView.findViewById(R.id.sc_homework_container);
      if (scHomeworkContainer == null) {
        break missingId;
      }

      missingId = "tvCourseHomework";
      TextView tvCourseHomework = rootView.findViewById(R.id.tv_course_homework);
      if (tvCourseHomework == null) {
        break missingId;
      }

      missingId = "tvRightHomeworkStatus";
      TextView tvRightHomeworkStatus = rootView.findViewById(R.id.tv_right_homework_status);
      if (tvRightHomeworkStatus == null) {
        break missingId;
      }

      missingId = "vCourseHomeworkClick";
      View vCourseHomeworkClick = rootView.findViewById(R.id.v_course_homework_click);
      if (vCourseHomeworkClick == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view message.
      return new StudyCenterPlayNodeRecordHomeworkBinding((FrameLayout) rootView, groupCourseHomework,
          ivCourseHomework, ivRightEnterHomework, scHomeworkContainer, tvCourseHomework,
          tvRightHomeworkStatus, vCourseHomeworkClick);
    }
    // Reports the field name. For example, a missing R.id.sc_homework_container gives Missing
    // required view with ID: scHomeworkContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

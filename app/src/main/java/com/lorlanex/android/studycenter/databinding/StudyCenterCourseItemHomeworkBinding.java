/*
 * Binds the study_center_course_item_homework layout under a FrameLayout root: a ConstraintLayout
 * container, two images, two text views, a plain View and a ConstraintLayout Group. An instance is
 * built only by bind, either directly or after inflate has created the tree. bind requires all
 * seven IDs and throws on the first one missing.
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

public final class StudyCenterCourseItemHomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself, and changing its visibility applies to every
   * view it references, so hiding it hides those members together.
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
   * Typed as plain View, so any widget class under the v_course_homework_click ID satisfies bind.
   */
  @NonNull
  public final View vCourseHomeworkClick;

  private StudyCenterCourseItemHomeworkBinding(@NonNull FrameLayout rootView,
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
  public static StudyCenterCourseItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout_ attributes are dropped, so the caller must
    // place the root and set its layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCourseItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout's top view
    // rather than parent. That is what bind needs in order to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.study_center_course_item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCourseItemHomeworkBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "groupCourseHomework";
      // The Group is found by ID like any other view, so its lookup order relative to the views it
      // references makes no difference to binding.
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

      // Returning from inside the block skips the throw, so only the break path reaches it.
      return new StudyCenterCourseItemHomeworkBinding((FrameLayout) rootView, groupCourseHomework,
          ivCourseHomework, ivRightEnterHomework, scHomeworkContainer, tvCourseHomework,
          tvRightHomeworkStatus, vCourseHomeworkClick);
    }
    // The message joins a fixed prefix with missingId. For example, a tree without
    // v_course_homework_click yields "Missing required view with ID: vCourseHomeworkClick".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course schedule dialog: a RelativeLayout root with a close icon, a container, a
 * progress bar and four text views. inflate creates the tree and passes its root to bind. bind
 * looks up seven ids in order and hands them to the private constructor. Each view is fetched once
 * and kept in a final field. The first missing id aborts with a NullPointerException naming the
 * field, and a view of the wrong class fails its typed assignment.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class DialogCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCategoryAndStatus;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvProgress;

  /**
   * Despite the tv prefix this field holds a ProgressBar, so callers use ProgressBar methods on
   * it, not TextView ones.
   */
  @NonNull
  public final ProgressBar tvStart;

  @NonNull
  public final TextView tvStatus;

  private DialogCourseScheduleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCategoryAndStatus,
      @NonNull TextView tvLearn, @NonNull TextView tvProgress, @NonNull ProgressBar tvStart,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvCategoryAndStatus = tvCategoryAndStatus;
    this.tvLearn = tvLearn;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so parent is used only for layout parameters. Adding to
   * parent happens only when attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static DialogCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseScheduleBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is named in the exception.
    String missingId;
    // Seven lookups in field order. A lookup returning null jumps past the return to the single
    // throw, carrying the name set just before it.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "tvCategoryAndStatus";
      TextView tvCategoryAndStatus = rootView.findViewById(R.id.tv_category_and_status);
      if (tvCategoryAndStatus == null) {
        break missingId;
      }

      missingId = "tvLearn";
      TextView tvLearn = rootView.findViewById(R.id.tv_learn);
      if (tvLearn == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvStart";
      // The view under R.id.tv_start must be a ProgressBar. Any other class makes this assignment
      // throw ClassCastException instead of the missing-id exception.
      ProgressBar tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // Binding succeeds only for a RelativeLayout root; any other root type fails at this cast.
      return new DialogCourseScheduleBinding((RelativeLayout) rootView, ivClose, llContainer,
          tvCategoryAndStatus, tvLearn, tvProgress, tvStart, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

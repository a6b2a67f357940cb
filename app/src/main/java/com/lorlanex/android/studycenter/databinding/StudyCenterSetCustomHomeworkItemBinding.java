/*
 * Wraps the study_center_set_custom_homework_item layout, whose root must be a ConstraintLayout,
 * and exposes its four text views and a plain View as public final fields. Each inflate overload
 * builds the tree and passes it to bind. bind resolves the five ids in field order and constructs
 * the binding only when every one is present; otherwise it throws a NullPointerException naming
 * the first missing field.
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

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterSetCustomHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvDeadTime;

  @NonNull
  public final CanvasClipTextView tvStart;

  @NonNull
  public final TextView tvSubmitStatus;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDescLine;

  private StudyCenterSetCustomHomeworkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull TextView tvDeadTime,
      @NonNull CanvasClipTextView tvStart, @NonNull TextView tvSubmitStatus,
      @NonNull View viewDescLine) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvDeadTime = tvDeadTime;
    this.tvStart = tvStart;
    this.tvSubmitStatus = tvSubmitStatus;
    this.viewDescLine = viewDescLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterSetCustomHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterSetCustomHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so with attachToParent true the parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.study_center_set_custom_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterSetCustomHomeworkItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The block exits by return when all five views are found, and by break, landing on the throw,
    // at the first missing one.
    missing: {
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missing;
      }

      TextView tvDeadTime = rootView.findViewById(R.id.tv_dead_time);
      if (tvDeadTime == null) {
        missingId = "tvDeadTime";
        break missing;
      }

      // The view with this id must be a CanvasClipTextView. A view of another type passes the null
      // check only after the assignment has already thrown ClassCastException.
      CanvasClipTextView tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        missingId = "tvStart";
        break missing;
      }

      TextView tvSubmitStatus = rootView.findViewById(R.id.tv_submit_status);
      if (tvSubmitStatus == null) {
        missingId = "tvSubmitStatus";
        break missing;
      }

      View viewDescLine = rootView.findViewById(R.id.view_desc_line);
      if (viewDescLine == null) {
        missingId = "viewDescLine";
        break missing;
      }

      return new StudyCenterSetCustomHomeworkItemBinding((ConstraintLayout) rootView, titleView,
          tvDeadTime, tvStart, tvSubmitStatus, viewDescLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom homework item layout: a ConstraintLayout root with three TextViews, one
 * CanvasClipTextView and one plain View. The inflate overloads delegate to bind, which resolves
 * the five children by resource ID in order. It calls the private constructor only when all five
 * are found, and otherwise throws with the first missing field's name. Callers set content through
 * the public final fields after inflation.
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

public final class CsproSetCustomHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvDeadTime;

  /**
   * Declared as CanvasClipTextView, so the view at R.id.tv_start must be that class or a subclass.
   * A plain TextView there fails with ClassCastException during bind.
   */
  @NonNull
  public final CanvasClipTextView tvStart;

  @NonNull
  public final TextView tvSubmitStatus;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDescLine;

  /**
   * Stores the five children exactly as bind found them, with no further checks.
   */
  private CsproSetCustomHomeworkItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CsproSetCustomHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproSetCustomHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root itself. Attaching is
    // left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_set_custom_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproSetCustomHomeworkItemBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    int id;
    String missingId;
    // The first failed lookup ends the block with its name in missingId. For example, a layout
    // lacking only R.id.tv_submit_status passes the first three checks and throws naming
    // "tvSubmitStatus"; viewDescLine is never looked up.
    missingId: {
      id = R.id.title_view;
      missingId = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_dead_time;
      missingId = "tvDeadTime";
      TextView tvDeadTime = rootView.findViewById(id);
      if (tvDeadTime == null) {
        break missingId;
      }

      id = R.id.tv_start;
      missingId = "tvStart";
      CanvasClipTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_submit_status;
      missingId = "tvSubmitStatus";
      TextView tvSubmitStatus = rootView.findViewById(id);
      if (tvSubmitStatus == null) {
        break missingId;
      }

      id = R.id.view_desc_line;
      missingId = "viewDescLine";
      View viewDescLine = rootView.findViewById(id);
      if (viewDescLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new CsproSetCustomHomeworkItemBinding((ConstraintLayout) rootView, titleView,
          tvDeadTime, tvStart, tvSubmitStatus, viewDescLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

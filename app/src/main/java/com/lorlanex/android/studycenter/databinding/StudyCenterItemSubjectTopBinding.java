/*
 * Binds study_center_item_subject_top, a ConstraintLayout root holding a MediumBoldTextView and a
 * CanvasView. inflate passes the inflated tree to bind, which finds both children or throws a
 * NullPointerException naming the missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemSubjectTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView scTvStudyPlanName;

  @NonNull
  public final CanvasView scViewVerLine;

  private StudyCenterItemSubjectTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView scTvStudyPlanName, @NonNull CanvasView scViewVerLine) {
    this.rootView = rootView;
    this.scTvStudyPlanName = scTvStudyPlanName;
    this.scViewVerLine = scViewVerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemSubjectTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemSubjectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment follows below when the flag is true, and
    // a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.study_center_item_subject_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemSubjectTopBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "scTvStudyPlanName";
      // The result is cast to MediumBoldTextView by the assignment, which throws
      // ClassCastException if the view under this id is of another class.
      MediumBoldTextView scTvStudyPlanName = rootView.findViewById(R.id.sc_tv_study_plan_name);
      if (scTvStudyPlanName == null) {
        break missingId;
      }

      missingId = "scViewVerLine";
      CanvasView scViewVerLine = rootView.findViewById(R.id.sc_view_ver_line);
      if (scViewVerLine == null) {
        break missingId;
      }

      return new StudyCenterItemSubjectTopBinding((ConstraintLayout) rootView, scTvStudyPlanName,
          scViewVerLine);
    }
    // If sc_tv_study_plan_name is present but sc_view_ver_line is not, the break leaves missingId
    // at "scViewVerLine", and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two views of the sc_item_report_open_more layout and to its root.
 * Inflation always goes through bind. bind looks up question_card_more_tv first and
 * sc_cl_exam_details_root second, and builds an instance only when both are found; otherwise it
 * throws before construction.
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

public final class ScItemReportOpenMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionCardMoreTv;

  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  /**
   * Private, so an instance exists only after both lookups in bind have succeeded.
   */
  private ScItemReportOpenMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionCardMoreTv, @NonNull ConstraintLayout scClExamDetailsRoot) {
    this.rootView = rootView;
    this.questionCardMoreTv = questionCardMoreTv;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemReportOpenMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemReportOpenMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; parent, if given, only
    // supplies LayoutParams. If attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.sc_item_report_open_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemReportOpenMoreBinding bind(@NonNull View rootView) {
    // Each lookup records the field name it needs; the first missing one is reported.
    String missingId;
    // If question_card_more_tv is missing, the break leaves missingId as "questionCardMoreTv", and
    // sc_cl_exam_details_root is never looked up.
    missingId: {
      missingId = "questionCardMoreTv";
      TextView questionCardMoreTv = rootView.findViewById(R.id.question_card_more_tv);
      if (questionCardMoreTv == null) {
        break missingId;
      }

      missingId = "scClExamDetailsRoot";
      ConstraintLayout scClExamDetailsRoot = rootView.findViewById(R.id.sc_cl_exam_details_root);
      if (scClExamDetailsRoot == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise it throws ClassCastException
      // here, after both lookups have passed.
      return new ScItemReportOpenMoreBinding((ConstraintLayout) rootView, questionCardMoreTv,
          scClExamDetailsRoot);
    }
    // The message carries the field name, e.g. "Missing required view with ID:
    // scClExamDetailsRoot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sc_item_report_study_suggestion layout: its root plus one ConstraintLayout and two
 * TextViews, reachable as typed fields. Inflation goes through bind, which checks
 * sc_cl_exam_details_root, tv_sc_suggestion_msg and tv_sc_suggestion_title in that order. The
 * private constructor is called only once all three are found, so an instance never holds a null
 * view.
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

public final class ScItemReportStudySuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also checks rootView itself, so if the root carries sc_cl_exam_details_root, this
   * field and getRoot refer to the same object.
   */
  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final TextView tvScSuggestionMsg;

  @NonNull
  public final TextView tvScSuggestionTitle;

  /**
   * Called only from bind, after every lookup has passed.
   */
  private ScItemReportStudySuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scClExamDetailsRoot, @NonNull TextView tvScSuggestionMsg,
      @NonNull TextView tvScSuggestionTitle) {
    this.rootView = rootView;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
    this.tvScSuggestionMsg = tvScSuggestionMsg;
    this.tvScSuggestionTitle = tvScSuggestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemReportStudySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ScItemReportStudySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, the view bind casts; parent, when
    // non-null, supplies LayoutParams only.
    View root = inflater.inflate(R.layout.sc_item_report_study_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemReportStudySuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records the field name it needs; the first missing one is reported.
    String missingId;
    // The first miss wins. For example, if tv_sc_suggestion_msg is missing, missingId is
    // "tvScSuggestionMsg" and the title lookup is skipped.
    missingId: {
      missingId = "scClExamDetailsRoot";
      ConstraintLayout scClExamDetailsRoot = rootView.findViewById(R.id.sc_cl_exam_details_root);
      if (scClExamDetailsRoot == null) {
        break missingId;
      }

      missingId = "tvScSuggestionMsg";
      TextView tvScSuggestionMsg = rootView.findViewById(R.id.tv_sc_suggestion_msg);
      if (tvScSuggestionMsg == null) {
        break missingId;
      }

      missingId = "tvScSuggestionTitle";
      TextView tvScSuggestionTitle = rootView.findViewById(R.id.tv_sc_suggestion_title);
      if (tvScSuggestionTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups pass.
      return new ScItemReportStudySuggestionBinding((ConstraintLayout) rootView,
          scClExamDetailsRoot, tvScSuggestionMsg, tvScSuggestionTitle);
    }
    // Example result: "Missing required view with ID: tvScSuggestionTitle", which names the field,
    // not the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

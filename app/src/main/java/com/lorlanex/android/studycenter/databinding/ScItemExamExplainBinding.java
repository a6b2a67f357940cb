/*
 * Wraps the sc_item_exam_explain layout, whose ConstraintLayout root holds two TextViews,
 * scTvExamExplainMsg and tvScExamExplain. Both inflate overloads end in bind. bind looks up the
 * two ids in that order and throws, naming the first one that is absent. Otherwise it builds the
 * binding through the private constructor.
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

public final class ScItemExamExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvExamExplainMsg;

  @NonNull
  public final TextView tvScExamExplain;

  private ScItemExamExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scTvExamExplainMsg, @NonNull TextView tvScExamExplain) {
    this.rootView = rootView;
    this.scTvExamExplainMsg = scTvExamExplainMsg;
    this.tvScExamExplain = tvScExamExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemExamExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemExamExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound. The
    // optional attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_item_exam_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemExamExplainBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "scTvExamExplainMsg";
      TextView scTvExamExplainMsg = rootView.findViewById(R.id.sc_tv_exam_explain_msg);
      if (scTvExamExplainMsg == null) {
        break missingId;
      }

      missingId = "tvScExamExplain";
      TextView tvScExamExplain = rootView.findViewById(R.id.tv_sc_exam_explain);
      if (tvScExamExplain == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ScItemExamExplainBinding((ConstraintLayout) rootView, scTvExamExplainMsg,
          tvScExamExplain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

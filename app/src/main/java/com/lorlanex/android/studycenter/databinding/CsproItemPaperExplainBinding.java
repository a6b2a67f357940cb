/*
 * Binds the paper explain item layout, exposing two text views under a ConstraintLayout root. The
 * inflate overloads create the tree and call bind, which finds both views by id or throws naming
 * the first missing one, then stores them in the holder through the private constructor.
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

public final class CsproItemPaperExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvExamExplainMsg;

  @NonNull
  public final TextView tvScExamExplain;

  private CsproItemPaperExplainBinding(@NonNull ConstraintLayout rootView,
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
  public static CsproItemPaperExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stands alone until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemPaperExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_item_paper_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemPaperExplainBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "scTvExamExplainMsg";
      // If the root is not a ConstraintLayout, both lookups may still succeed, and the failure
      // appears only at the cast in the constructor call below.
      TextView scTvExamExplainMsg = rootView.findViewById(R.id.sc_tv_exam_explain_msg);
      if (scTvExamExplainMsg == null) {
        break missingId;
      }

      missingId = "tvScExamExplain";
      TextView tvScExamExplain = rootView.findViewById(R.id.tv_sc_exam_explain);
      if (tvScExamExplain == null) {
        break missingId;
      }

      return new CsproItemPaperExplainBinding((ConstraintLayout) rootView, scTvExamExplainMsg,
          tvScExamExplain);
    }
    // The message carries the field name, such as "tvScExamExplain", not the resource id
    // tv_sc_exam_explain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

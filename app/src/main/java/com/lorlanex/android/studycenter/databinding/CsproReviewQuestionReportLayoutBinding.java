/*
 * Wraps the question report layout, whose root is itself a CSProReviewQuestionReportLayout. The
 * binding therefore has no child fields, and getRoot is the whole widget. Both inflate overloads
 * pass the inflated root to bind, which only guards against null and casts.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProReviewQuestionReportLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproReviewQuestionReportLayoutBinding implements ViewBinding {
  @NonNull
  private final CSProReviewQuestionReportLayout rootView;

  private CsproReviewQuestionReportLayoutBinding(@NonNull CSProReviewQuestionReportLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CSProReviewQuestionReportLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproReviewQuestionReportLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproReviewQuestionReportLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_review_question_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproReviewQuestionReportLayoutBinding bind(@NonNull View rootView) {
    // No children are looked up here, so the null guard is the only check; a null argument fails
    // with the bare message "rootView" instead of a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException at this cast.
    return new CsproReviewQuestionReportLayoutBinding((CSProReviewQuestionReportLayout) rootView);
  }
}

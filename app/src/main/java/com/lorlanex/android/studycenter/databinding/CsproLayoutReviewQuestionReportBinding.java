package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

/**
 * A view binding for the cspro_layout_review_question_report.xml layout file.
 */
public final class CsproLayoutReviewQuestionReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  private CsproLayoutReviewQuestionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutReviewQuestionReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view and binds all the view references for a new instance of the
   * layout file.
   */
  @NonNull
  public static CsproLayoutReviewQuestionReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while bind still gets this
    // layout's own root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.cspro_layout_review_question_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutReviewQuestionReportBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new CsproLayoutReviewQuestionReportBinding((ConstraintLayout) rootView, titleBar);
    }
    // The message carries the binding field name, not the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the review report guide layout, a button, a GuideLayout, a Guideline and an image, to
 * typed fields. inflate creates the view tree and passes the root to bind. bind resolves each
 * child by ID in turn and throws at the first one missing, so every instance it returns has all
 * four views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuideLayout;

/**
 * A view binding for the cspro_layout_review_report_guide.xml layout file.
 */
public final class CsproLayoutReviewReportGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout. It is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivGuide1;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private CsproLayoutReviewReportGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull GuideLayout guideLayout, @NonNull Guideline guideLine,
      @NonNull ImageView ivGuide1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.guideLayout = guideLayout;
    this.guideLine = guideLine;
    this.ivGuide1 = ivGuide1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutReviewReportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view and binds all the view references for a new instance of the
   * layout file.
   */
  @NonNull
  public static CsproLayoutReviewReportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters, and attaching is done explicitly below.
    // A true attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.cspro_layout_review_report_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutReviewReportGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "btnNext";
      // The declared variable type fixes the widget class expected for each ID. A view of another
      // class under that ID fails with ClassCastException, not the missing-view exception.
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "guideLayout";
      GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        break missingId;
      }

      // Example: with btn_next and guide_layout present but guide_line absent, the throw reports
      // "guideLine", and iv_guide1 is not looked up.
      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivGuide1";
      ImageView ivGuide1 = rootView.findViewById(R.id.iv_guide1);
      if (ivGuide1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails after all lookups pass.
      return new CsproLayoutReviewReportGuideBinding((ConstraintLayout) rootView, btnNext,
          guideLayout, guideLine, ivGuide1);
    }
    // missingId holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

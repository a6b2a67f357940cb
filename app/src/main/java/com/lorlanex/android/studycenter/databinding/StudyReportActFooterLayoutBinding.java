/*
 * Binds the study_report_act_footer_layout layout, holding its LinearLayout root and two nested
 * LinearLayouts looked up by id. inflate builds the tree and calls bind. bind checks
 * layout_share_bottom first and study_report_share_view second, throwing on the first absent one;
 * otherwise it returns an object whose references never change.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyReportActFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutShareBottom;

  @NonNull
  public final LinearLayout studyReportShareView;

  private StudyReportActFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutShareBottom, @NonNull LinearLayout studyReportShareView) {
    this.rootView = rootView;
    this.layoutShareBottom = layoutShareBottom;
    this.studyReportShareView = studyReportShareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyReportActFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReportActFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; the explicit addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.study_report_act_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyReportActFooterLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out with missingId naming that field. If both ids are absent, only
    // layoutShareBottom is reported because it is checked first.
    missingId: {
      missingId = "layoutShareBottom";
      LinearLayout layoutShareBottom = rootView.findViewById(R.id.layout_share_bottom);
      if (layoutShareBottom == null) {
        break missingId;
      }

      missingId = "studyReportShareView";
      LinearLayout studyReportShareView = rootView.findViewById(R.id.study_report_share_view);
      if (studyReportShareView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new StudyReportActFooterLayoutBinding((LinearLayout) rootView, layoutShareBottom,
          studyReportShareView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_study_report layout, a LinearLayout root holding a FrameLayout and a
 * TitleBar, to two final fields. The inflate methods inflate the layout without attaching,
 * optionally add it to parent, and then call bind. bind looks both views up and throws a
 * NullPointerException naming the first absent one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityStudyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout studyFrgLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityStudyReportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout studyFrgLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.studyFrgLayout = studyFrgLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; bind needs
    // that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_study_report, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "studyFrgLayout";
      FrameLayout studyFrgLayout = rootView.findViewById(R.id.study_frg_layout);
      if (studyFrgLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout then
      // fails with ClassCastException.
      return new ActivityStudyReportBinding((LinearLayout) rootView, studyFrgLayout, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

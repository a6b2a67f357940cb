/*
 * Gives include_study_report_bottom_share_layout as a binding over its root LinearLayout alone,
 * with no child fields. Both inflate overloads pass through bind, and the one-argument overload
 * inflates detached with no parent.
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

/** The binding of include_study_report_bottom_share_layout: the share strip at the foot of a study report. */
public final class IncludeStudyReportBottomShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeStudyReportBottomShareLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStudyReportBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStudyReportBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate, so the root takes the parent's layout params but is
    // added by addView below, and only when asked.
    View root = inflater.inflate(R.layout.include_study_report_bottom_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStudyReportBottomShareLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root at run time, since @NonNull alone does not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new IncludeStudyReportBottomShareLayoutBinding((LinearLayout) rootView);
  }
}

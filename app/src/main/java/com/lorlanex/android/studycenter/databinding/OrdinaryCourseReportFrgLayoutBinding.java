/*
 * Binds the ordinary_course_report_frg layout, a frame-layout root holding a recycler view, a
 * loading status view and a swipe refresh layout. inflate creates the tree, and bind resolves the
 * three children once. The resulting fields stay fixed, so callers reach the list, the status
 * display and the refresh container through them.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class OrdinaryCourseReportFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView studyReportRecyclerView;

  @NonNull
  public final LoadingDataStatusView studyReportStatusView;

  @NonNull
  public final SwipeRefreshLayout studyReportSwipeRefreshLayout;

  /**
   * Private; bind is the sole caller and passes only views it found.
   */
  private OrdinaryCourseReportFrgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView studyReportRecyclerView,
      @NonNull LoadingDataStatusView studyReportStatusView,
      @NonNull SwipeRefreshLayout studyReportSwipeRefreshLayout) {
    this.rootView = rootView;
    this.studyReportRecyclerView = studyReportRecyclerView;
    this.studyReportStatusView = studyReportStatusView;
    this.studyReportSwipeRefreshLayout = studyReportSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdinaryCourseReportFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdinaryCourseReportFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps attaching under the check below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ordinary_course_report_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the recycler view, then the status view, then the swipe refresh layout, leaving the
   * block on the first one that is null.
   */
  @NonNull
  public static OrdinaryCourseReportFrgLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "studyReportRecyclerView";
      RecyclerView studyReportRecyclerView = rootView.findViewById(R.id.study_report_recycler_view);
      if (studyReportRecyclerView == null) {
        break missingId;
      }

      missingId = "studyReportStatusView";
      LoadingDataStatusView studyReportStatusView = rootView.findViewById(R.id.study_report_status_view);
      if (studyReportStatusView == null) {
        break missingId;
      }

      missingId = "studyReportSwipeRefreshLayout";
      SwipeRefreshLayout studyReportSwipeRefreshLayout = rootView.findViewById(R.id.study_report_swipe_refresh_layout);
      if (studyReportSwipeRefreshLayout == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new OrdinaryCourseReportFrgLayoutBinding((FrameLayout) rootView,
          studyReportRecyclerView, studyReportStatusView, studyReportSwipeRefreshLayout);
    }
    // For instance, a layout lacking only study_report_status_view gives missingId
    // studyReportStatusView, because the recycler lookup had already succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

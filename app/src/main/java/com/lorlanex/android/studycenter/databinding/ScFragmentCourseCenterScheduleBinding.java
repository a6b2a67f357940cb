/*
 * Binds the course schedule layout, R.layout.sc_fragment_course_center_schedule. inflate builds
 * it, and bind pulls out the RecyclerView, the SmartRefreshLayout and the status view by ID, then
 * wraps them with the RelativeLayout root. Every reference is final and checked for null before
 * construction, so callers can use the fields without their own null checks.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ScFragmentCourseCenterScheduleBinding implements ViewBinding {
  /**
   * The same view handed to bind, cast to RelativeLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Private, so bind is the only way to get an instance, and its null checks cover all three child
   * arguments.
   */
  private ScFragmentCourseCenterScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentCourseCenterScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentCourseCenterScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent set the root's layout params without attaching it.
    // addView then attaches only on request, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.sc_fragment_course_center_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: recyclerView, smartRefreshLayout, statusView. The first one
   * missing ends the search.
   */
  @NonNull
  public static ScFragmentCourseCenterScheduleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The view with this ID must be a RecyclerView, since findViewById casts to the declared
      // type.
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new ScFragmentCourseCenterScheduleBinding((RelativeLayout) rootView, recyclerView,
          smartRefreshLayout, statusView);
    }
    // Reached only through a break, e.g. "Missing required view with ID: smartRefreshLayout" when
    // the refresh layout's ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

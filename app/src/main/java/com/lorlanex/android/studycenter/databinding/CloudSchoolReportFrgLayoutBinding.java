/*
 * Binds the report-list fragment layout: a RecyclerView and a LoadingDataStatusView inside a
 * FrameLayout root. Callers take the root for display from getRoot and reach the list and the
 * status view through the public fields. Both lookups happen once in bind, so later access needs
 * no search of the view tree.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CloudSchoolReportFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cloudSchoolReportRecyclerView;

  @NonNull
  public final LoadingDataStatusView cloudSchoolReportStatusView;

  private CloudSchoolReportFrgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cloudSchoolReportRecyclerView,
      @NonNull LoadingDataStatusView cloudSchoolReportStatusView) {
    this.rootView = rootView;
    this.cloudSchoolReportRecyclerView = cloudSchoolReportRecyclerView;
    this.cloudSchoolReportStatusView = cloudSchoolReportStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSchoolReportFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSchoolReportFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent;
    // with a null parent, the root's own layout attributes are not applied as params.
    View root = inflater.inflate(R.layout.cloud_school_report_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSchoolReportFrgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // The list is checked first, so if both ids are absent the message names
      // cloudSchoolReportRecyclerView.
      id = R.id.cloud_school_report_recycler_view;
      RecyclerView cloudSchoolReportRecyclerView = rootView.findViewById(id);
      if (cloudSchoolReportRecyclerView == null) {
        missingId = "cloudSchoolReportRecyclerView";
        break missingId;
      }

      id = R.id.cloud_school_report_status_view;
      LoadingDataStatusView cloudSchoolReportStatusView = rootView.findViewById(id);
      if (cloudSchoolReportStatusView == null) {
        missingId = "cloudSchoolReportStatusView";
        break missingId;
      }

      // The root cast requires a FrameLayout; binding any other container type throws
      // ClassCastException here.
      return new CloudSchoolReportFrgLayoutBinding((FrameLayout) rootView,
          cloudSchoolReportRecyclerView, cloudSchoolReportStatusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the course_record_download_frg_layout layout: a
 * loading-status view, a list, a select-all check box, two text views and a shadow image. inflate
 * creates the tree and defers to bind. bind finds the six views in a fixed order and stores them
 * in final fields. If any lookup fails, no binding is built and the exception names the field that
 * failed.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CourseRecordDownloadFrgLayoutBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. Its type must match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView courseRecordDownloadFrgLoadingView;

  @NonNull
  public final RecyclerView courseRecordDownloadFrgRecyclerView;

  @NonNull
  public final CheckBox courseRecordDownloadSelectTotalCbx;

  @NonNull
  public final TextView courseRecordDownloadSpaceDesc;

  @NonNull
  public final TextView courseRecordDownloadStartView;

  @NonNull
  public final ImageView shadow;

  /**
   * The constructor is reached only from bind, after all six lookups have returned non-null views.
   */
  private CourseRecordDownloadFrgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView courseRecordDownloadFrgLoadingView,
      @NonNull RecyclerView courseRecordDownloadFrgRecyclerView,
      @NonNull CheckBox courseRecordDownloadSelectTotalCbx,
      @NonNull TextView courseRecordDownloadSpaceDesc,
      @NonNull TextView courseRecordDownloadStartView, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.courseRecordDownloadFrgLoadingView = courseRecordDownloadFrgLoadingView;
    this.courseRecordDownloadFrgRecyclerView = courseRecordDownloadFrgRecyclerView;
    this.courseRecordDownloadSelectTotalCbx = courseRecordDownloadSelectTotalCbx;
    this.courseRecordDownloadSpaceDesc = courseRecordDownloadSpaceDesc;
    this.courseRecordDownloadStartView = courseRecordDownloadStartView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecordDownloadFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller attaches it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecordDownloadFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done on the next lines so that the
    // result is this layout's root, and a true attachToParent with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.course_record_download_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecordDownloadFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // This labeled block lets any failed lookup jump straight to the throw below, with missingId
    // already naming that view. findViewById searches the given view and all of its descendants.
    missingId: {
      missingId = "courseRecordDownloadFrgLoadingView";
      LoadingDataStatusView courseRecordDownloadFrgLoadingView = rootView.findViewById(R.id.course_record_download_frg_loading_view);
      if (courseRecordDownloadFrgLoadingView == null) {
        break missingId;
      }

      missingId = "courseRecordDownloadFrgRecyclerView";
      RecyclerView courseRecordDownloadFrgRecyclerView = rootView.findViewById(R.id.course_record_download_frg_recycler_view);
      if (courseRecordDownloadFrgRecyclerView == null) {
        break missingId;
      }

      // The lookups run in the order of the fields. If both the check box and the space text are
      // absent, only courseRecordDownloadSelectTotalCbx is reported, because the first failure
      // stops the search.
      missingId = "courseRecordDownloadSelectTotalCbx";
      CheckBox courseRecordDownloadSelectTotalCbx = rootView.findViewById(R.id.course_record_download_select_total_cbx);
      if (courseRecordDownloadSelectTotalCbx == null) {
        break missingId;
      }

      missingId = "courseRecordDownloadSpaceDesc";
      TextView courseRecordDownloadSpaceDesc = rootView.findViewById(R.id.course_record_download_space_desc);
      if (courseRecordDownloadSpaceDesc == null) {
        break missingId;
      }

      missingId = "courseRecordDownloadStartView";
      TextView courseRecordDownloadStartView = rootView.findViewById(R.id.course_record_download_start_view);
      if (courseRecordDownloadStartView == null) {
        break missingId;
      }

      missingId = "shadow";
      ImageView shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new CourseRecordDownloadFrgLayoutBinding((LinearLayout) rootView,
          courseRecordDownloadFrgLoadingView, courseRecordDownloadFrgRecyclerView,
          courseRecordDownloadSelectTotalCbx, courseRecordDownloadSpaceDesc,
          courseRecordDownloadStartView, shadow);
    }
    // This is reached only through a break. The message uses the Java field name, for example
    // "shadow", not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

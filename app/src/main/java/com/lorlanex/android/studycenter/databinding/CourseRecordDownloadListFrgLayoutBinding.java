/*
 * Gives typed access to the views of the course_record_download_list_frg_layout layout. This
 * includes three included sub-layouts, each exposed through its own binding object. inflate
 * creates the tree and calls bind. bind checks nine views in field order, wraps each included root
 * as soon as it is found, and only then builds the binding. The first view it cannot find ends the
 * process with a NullPointerException carrying that field's name.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CourseRecordDownloadListFrgLayoutBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and bind enforces this by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView courseDownloadFrgLoadingView;

  @NonNull
  public final RecyclerView courseDownloadFrgRecyclerView;

  @NonNull
  public final CheckBox courseRecordDownloadSelectTotalCbx;

  @NonNull
  public final TextView courseRecordDownloadSpaceDesc;

  @NonNull
  public final TextView courseRecordDownloadStartView;

  /**
   * This field holds a binding, not a view. Its own fields reach the included layout's children,
   * and its getRoot gives the included view.
   */
  @NonNull
  public final DownloadedBottomBarBinding includeBottomBar;

  @NonNull
  public final DownloadedBottomRamBarBinding includeBottomRam;

  @NonNull
  public final FragmentLayoutCourseDownloadedEmptyViewBinding includeEmptyView;

  /**
   * The shadow is kept as a plain View, so any view type carrying the shadow ID satisfies the
   * lookup.
   */
  @NonNull
  public final View shadow;

  /**
   * The constructor is private and is called only at the end of bind, once every lookup and every
   * nested bind has succeeded.
   */
  private CourseRecordDownloadListFrgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDataStatusView courseDownloadFrgLoadingView,
      @NonNull RecyclerView courseDownloadFrgRecyclerView,
      @NonNull CheckBox courseRecordDownloadSelectTotalCbx,
      @NonNull TextView courseRecordDownloadSpaceDesc,
      @NonNull TextView courseRecordDownloadStartView,
      @NonNull DownloadedBottomBarBinding includeBottomBar,
      @NonNull DownloadedBottomRamBarBinding includeBottomRam,
      @NonNull FragmentLayoutCourseDownloadedEmptyViewBinding includeEmptyView,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.courseDownloadFrgLoadingView = courseDownloadFrgLoadingView;
    this.courseDownloadFrgRecyclerView = courseDownloadFrgRecyclerView;
    this.courseRecordDownloadSelectTotalCbx = courseRecordDownloadSelectTotalCbx;
    this.courseRecordDownloadSpaceDesc = courseRecordDownloadSpaceDesc;
    this.courseRecordDownloadStartView = courseRecordDownloadStartView;
    this.includeBottomBar = includeBottomBar;
    this.includeBottomRam = includeBottomRam;
    this.includeEmptyView = includeEmptyView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecordDownloadListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecordDownloadListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than the parent. The parent
    // still shapes the layout params, and a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.course_record_download_list_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecordDownloadListFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the lookup currently running, so a break at any check reports exactly
    // that field. For example, a tree without include_bottom_ram stops there, even if the views
    // checked after it are also missing.
    missingId: {
      missingId = "courseDownloadFrgLoadingView";
      LoadingDataStatusView courseDownloadFrgLoadingView = rootView.findViewById(R.id.course_download_frg_loading_view);
      if (courseDownloadFrgLoadingView == null) {
        break missingId;
      }

      missingId = "courseDownloadFrgRecyclerView";
      RecyclerView courseDownloadFrgRecyclerView = rootView.findViewById(R.id.course_download_frg_recycler_view);
      if (courseDownloadFrgRecyclerView == null) {
        break missingId;
      }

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

      missingId = "includeBottomBar";
      View includeBottomBar = rootView.findViewById(R.id.include_bottom_bar);
      if (includeBottomBar == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a failure inside the bottom bar's own
      // layout throws from that binding before include_bottom_ram is checked.
      DownloadedBottomBarBinding binding_includeBottomBar = DownloadedBottomBarBinding.bind(includeBottomBar);

      missingId = "includeBottomRam";
      View includeBottomRam = rootView.findViewById(R.id.include_bottom_ram);
      if (includeBottomRam == null) {
        break missingId;
      }
      DownloadedBottomRamBarBinding binding_includeBottomRam = DownloadedBottomRamBarBinding.bind(includeBottomRam);

      missingId = "includeEmptyView";
      View includeEmptyView = rootView.findViewById(R.id.include_empty_view);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The empty-view sub-layout is bound the same way. Its nested bind may throw on its own
      // children, with a message naming them rather than includeEmptyView.
      FragmentLayoutCourseDownloadedEmptyViewBinding binding_includeEmptyView = FragmentLayoutCourseDownloadedEmptyViewBinding.bind(includeEmptyView);

      missingId = "shadow";
      View shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all the
      // lookups have passed.
      return new CourseRecordDownloadListFrgLayoutBinding((ConstraintLayout) rootView,
          courseDownloadFrgLoadingView, courseDownloadFrgRecyclerView,
          courseRecordDownloadSelectTotalCbx, courseRecordDownloadSpaceDesc,
          courseRecordDownloadStartView, binding_includeBottomBar, binding_includeBottomRam,
          binding_includeEmptyView, shadow);
    }
    // This line runs only after a break, when missingId holds the field name, for example
    // "includeBottomBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

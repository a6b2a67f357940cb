/*
 * Binds the cspro_download_list_frg_layout layout. Its ConstraintLayout root holds a
 * LoadingDataStatusView, a RecyclerView, a LinearLayout and three sub-layouts. For each
 * sub-layout, bind finds the sub-layout's root by ID and wraps it in that layout's own binding
 * class, so the result exposes nested bindings rather than raw views for those three. inflate
 * always goes through bind. Construction succeeds only when all six lookups and the three nested
 * binds succeed; otherwise an exception names the view that failed.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproDownloadListFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView courseDownloadFrgLoadingView;

  @NonNull
  public final RecyclerView courseDownloadFrgRecyclerView;

  @NonNull
  public final CsproDownloadedDialogBottomBarBinding includeBottomBar;

  @NonNull
  public final DownloadedBottomRamBarBinding includeBottomRam;

  @NonNull
  public final FragmentLayoutCsproDownloadedEmptyViewBinding includeEmptyView;

  @NonNull
  public final LinearLayout llDownloadContent;

  private CsproDownloadListFrgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDataStatusView courseDownloadFrgLoadingView,
      @NonNull RecyclerView courseDownloadFrgRecyclerView,
      @NonNull CsproDownloadedDialogBottomBarBinding includeBottomBar,
      @NonNull DownloadedBottomRamBarBinding includeBottomRam,
      @NonNull FragmentLayoutCsproDownloadedEmptyViewBinding includeEmptyView,
      @NonNull LinearLayout llDownloadContent) {
    this.rootView = rootView;
    this.courseDownloadFrgLoadingView = courseDownloadFrgLoadingView;
    this.courseDownloadFrgRecyclerView = courseDownloadFrgRecyclerView;
    this.includeBottomBar = includeBottomBar;
    this.includeBottomRam = includeBottomRam;
    this.includeEmptyView = includeEmptyView;
    this.llDownloadContent = llDownloadContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproDownloadListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDownloadListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is done separately, so bind sees
    // the same root whether or not it is attached. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cspro_download_list_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDownloadListFrgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "courseDownloadFrgLoadingView";
      // findViewById searches rootView and its descendants, so each ID must be present somewhere
      // in this layout's tree.
      LoadingDataStatusView courseDownloadFrgLoadingView = rootView.findViewById(R.id.course_download_frg_loading_view);
      if (courseDownloadFrgLoadingView == null) {
        break missingId;
      }

      missingId = "courseDownloadFrgRecyclerView";
      RecyclerView courseDownloadFrgRecyclerView = rootView.findViewById(R.id.course_download_frg_recycler_view);
      if (courseDownloadFrgRecyclerView == null) {
        break missingId;
      }

      missingId = "includeBottomBar";
      View includeBottomBar = rootView.findViewById(R.id.include_bottom_bar);
      if (includeBottomBar == null) {
        break missingId;
      }
      // CsproDownloadedDialogBottomBarBinding.bind checks the bar's sixteen children itself. If
      // one of them is absent, the exception comes from that method and names the child (for
      // example "tvBottomCancel"), not "includeBottomBar". This label is reported only when the
      // bar's root cannot be found.
      CsproDownloadedDialogBottomBarBinding includeBottomBarBinding = CsproDownloadedDialogBottomBarBinding.bind(includeBottomBar);

      missingId = "includeBottomRam";
      View includeBottomRam = rootView.findViewById(R.id.include_bottom_ram);
      if (includeBottomRam == null) {
        break missingId;
      }
      // The same delegation applies to the RAM bar; its own bind decides which of its children are
      // required.
      DownloadedBottomRamBarBinding includeBottomRamBinding = DownloadedBottomRamBarBinding.bind(includeBottomRam);

      missingId = "includeEmptyView";
      View includeEmptyView = rootView.findViewById(R.id.include_empty_view);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The empty-view subtree is wrapped the same way, after the two bars, so a failure inside it
      // is raised only once both bars have bound successfully.
      FragmentLayoutCsproDownloadedEmptyViewBinding includeEmptyViewBinding = FragmentLayoutCsproDownloadedEmptyViewBinding.bind(includeEmptyView);

      missingId = "llDownloadContent";
      LinearLayout llDownloadContent = rootView.findViewById(R.id.ll_download_content);
      if (llDownloadContent == null) {
        break missingId;
      }

      return new CsproDownloadListFrgLayoutBinding((ConstraintLayout) rootView,
          courseDownloadFrgLoadingView, courseDownloadFrgRecyclerView, includeBottomBarBinding,
          includeBottomRamBinding, includeEmptyViewBinding, llDownloadContent);
    }
    // The six lookups run top to bottom. If both the RecyclerView and ll_download_content are
    // absent, the message is "Missing required view with ID: courseDownloadFrgRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

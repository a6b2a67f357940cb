/*
 * Binds a study log by date layout rooted in a ConstraintLayout, exposing a
 * PullLoadMoreRecyclerView and a LoadingDataStatusView to callers. Both inflate overloads end in
 * bind. bind resolves the children by ID in field order and either returns a holder or throws
 * naming the first missing view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentStudyLogDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView loadMoreRecyclerView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  private CsproFragmentStudyLogDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView loadMoreRecyclerView,
      @NonNull LoadingDataStatusView loadingStatusView) {
    this.rootView = rootView;
    this.loadMoreRecyclerView = loadMoreRecyclerView;
    this.loadingStatusView = loadingStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproFragmentStudyLogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentStudyLogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false makes the returned View the layout root
    // rather than the parent, so bind receives the ConstraintLayout. Parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.cspro_fragment_study_log_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentStudyLogDateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "loadMoreRecyclerView";
      // findViewById returns null when no view has the ID. A view that has the ID but another type
      // makes the cast throw ClassCastException before the null check is reached.
      PullLoadMoreRecyclerView loadMoreRecyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.loadMoreRecyclerView);
      if (loadMoreRecyclerView == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = (LoadingDataStatusView) rootView.findViewById(R.id.loadingStatusView);
      if (loadingStatusView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a view tree whose top view is
      // that type, such as one inflated from this layout.
      return new CsproFragmentStudyLogDateBinding((ConstraintLayout) rootView, loadMoreRecyclerView,
          loadingStatusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the new-edition study log layout: a ConstraintLayout root holding an HqwxRefreshLayout, a
 * LoadingDataStatusView and a TextView for the no-more text. Callers get the holder from inflate,
 * which builds the tree and defers to bind, or they call bind directly on an existing tree. bind
 * checks the three children in order and throws on the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentStudyLogNewEditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds an HqwxRefreshLayout found under R.id.loadMoreRecyclerView, not a
   * RecyclerView.
   */
  @NonNull
  public final HqwxRefreshLayout loadMoreRecyclerView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TextView tvStudyLogNoMore;

  private CsproFragmentStudyLogNewEditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HqwxRefreshLayout loadMoreRecyclerView,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull TextView tvStudyLogNoMore) {
    this.rootView = rootView;
    this.loadMoreRecyclerView = loadMoreRecyclerView;
    this.loadingStatusView = loadingStatusView;
    this.tvStudyLogNoMore = tvStudyLogNoMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproFragmentStudyLogNewEditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentStudyLogNewEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_fragment_study_log_new_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentStudyLogNewEditionBinding bind(@NonNull View rootView) {
    // missingId is reassigned before each lookup, so after a break it names the lookup that
    // failed. For example, with the first two views found but tv_study_log_no_more absent, the
    // exception message ends in tvStudyLogNoMore.
    String missingId;
    missingId: {
      missingId = "loadMoreRecyclerView";
      HqwxRefreshLayout loadMoreRecyclerView = (HqwxRefreshLayout) rootView.findViewById(R.id.loadMoreRecyclerView);
      if (loadMoreRecyclerView == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = (LoadingDataStatusView) rootView.findViewById(R.id.loadingStatusView);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "tvStudyLogNoMore";
      TextView tvStudyLogNoMore = (TextView) rootView.findViewById(R.id.tv_study_log_no_more);
      if (tvStudyLogNoMore == null) {
        break missingId;
      }

      return new CsproFragmentStudyLogNewEditionBinding((ConstraintLayout) rootView,
          loadMoreRecyclerView, loadingStatusView, tvStudyLogNoMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

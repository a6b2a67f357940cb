/*
 * Binds a study log chapter layout whose root is a FrameLayout holding a RecyclerView and a
 * LoadingDataStatusView. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID and either wraps the root and the children in one holder, or throws a
 * NullPointerException naming the first child it cannot find.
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

public final class CsproFragmentStudyLogChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LoadingDataStatusView statusView;

  private CsproFragmentStudyLogChapterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproFragmentStudyLogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentStudyLogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent. False defers the
    // attach, so only the addView below attaches the root, and only on request. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_fragment_study_log_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentStudyLogChapterBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup break straight to the throw, with missingId
    // holding the name of the view not found. For example, if R.id.status_view is absent, the
    // message ends in statusView, the field name rather than the resource name.
    missingId: {
      missingId = "recycleView";
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      return new CsproFragmentStudyLogChapterBinding((FrameLayout) rootView, recycleView,
          statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

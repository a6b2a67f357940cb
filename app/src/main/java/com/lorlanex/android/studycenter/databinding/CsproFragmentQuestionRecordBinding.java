/*
 * Gives typed access to the question-record layout: a root ConstraintLayout with an
 * HqwxRefreshLayout and a LoadingDataStatusView. Inflating, with or without a parent, always ends
 * in bind. bind looks up the two children by ID and builds the instance only when both exist, so
 * neither field is ever null.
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
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentQuestionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private CsproFragmentQuestionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproFragmentQuestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentQuestionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root itself is returned. Passing a parent only
    // lets its layout params be generated, and attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.cspro_fragment_question_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentQuestionRecordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      // Looked up first; if refresh_layout is absent, the status view is never searched for.
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsproFragmentQuestionRecordBinding((ConstraintLayout) rootView, refreshLayout,
          statusView);
    }
    // The message carries the field name of the first missing view, for example "refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the activity_cspro_evaluate_center layout as typed fields, so callers skip
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id in a
 * fixed order. It then either builds the binding around the RelativeLayout root or throws, naming
 * the first child it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproEvaluateCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final RecyclerView csProEvaluateRecyclerView;

  @NonNull
  public final LoadingDataStatusView dataStatusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind after all four children have been checked for null.
   */
  private ActivityCsproEvaluateCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull RecyclerView csProEvaluateRecyclerView,
      @NonNull LoadingDataStatusView dataStatusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.csProEvaluateRecyclerView = csProEvaluateRecyclerView;
    this.dataStatusView = dataStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproEvaluateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsproEvaluateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the layout's own root. Attaching is done explicitly below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cspro_evaluate_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproEvaluateCenterBinding bind(@NonNull View rootView) {
    // Each break leaves with the name of the first required view that is missing.
    int id;
    String missingId;
    // findViewById searches rootView and its descendants. Because lookups stop at the first null,
    // two absent views report only the earlier one, e.g. constraintLayoutRoot before titleBar.
    missingId: {
      id = R.id.constraint_layout_root;
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(id);
      if (constraintLayoutRoot == null) {
        missingId = "constraintLayoutRoot";
        break missingId;
      }

      id = R.id.cs_pro_evaluate_recycler_view;
      RecyclerView csProEvaluateRecyclerView = rootView.findViewById(id);
      if (csProEvaluateRecyclerView == null) {
        missingId = "csProEvaluateRecyclerView";
        break missingId;
      }

      id = R.id.data_status_view;
      LoadingDataStatusView dataStatusView = rootView.findViewById(id);
      if (dataStatusView == null) {
        missingId = "dataStatusView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCsproEvaluateCenterBinding((RelativeLayout) rootView,
          constraintLayoutRoot, csProEvaluateRecyclerView, dataStatusView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

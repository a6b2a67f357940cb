/*
 * Binds the evaluation-list layout, whose RelativeLayout root holds a LinearLayout, a
 * loading-status widget, a pull-to-load-more list and a text view. Callers either inflate through
 * one of the overloads or bind an existing hierarchy. bind checks the four child IDs in
 * declaration order and throws on the first absent one. Otherwise it returns an object holding
 * references fixed at construction.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.R;

public final class ScCourseDetailEvaluateListFrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * The resource-page binding also looks up this ID, so both layouts must define
   * course_evaluate_list_act_loading_status for their bind calls to succeed.
   */
  @NonNull
  public final LoadingDataStatusView courseEvaluateListActLoadingStatus;

  @NonNull
  public final PullLoadMoreRecyclerView courseEvaluateListRecyclerView;

  @NonNull
  public final TextView evaluateView;

  private ScCourseDetailEvaluateListFrgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView,
      @NonNull LoadingDataStatusView courseEvaluateListActLoadingStatus,
      @NonNull PullLoadMoreRecyclerView courseEvaluateListRecyclerView,
      @NonNull TextView evaluateView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.courseEvaluateListActLoadingStatus = courseEvaluateListActLoadingStatus;
    this.courseEvaluateListRecyclerView = courseEvaluateListRecyclerView;
    this.evaluateView = evaluateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCourseDetailEvaluateListFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view comes back unattached and its root layout attributes are not
    // yet applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScCourseDetailEvaluateListFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_course_detail_evaluate_list_frg, parent, false);
    // Runs only after a detached inflate; passing true with a null parent would call addView on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScCourseDetailEvaluateListFrgBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup jumps past the return to the throw. For example, a layout lacking
    // evaluate_view passes the first three checks and fails with a message ending in evaluateView.
    missingId: {
      missingId = "bottomView";
      LinearLayout bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      missingId = "courseEvaluateListActLoadingStatus";
      LoadingDataStatusView courseEvaluateListActLoadingStatus = rootView.findViewById(R.id.course_evaluate_list_act_loading_status);
      if (courseEvaluateListActLoadingStatus == null) {
        break missingId;
      }

      missingId = "courseEvaluateListRecyclerView";
      PullLoadMoreRecyclerView courseEvaluateListRecyclerView = rootView.findViewById(R.id.course_evaluate_list_recycler_view);
      if (courseEvaluateListRecyclerView == null) {
        break missingId;
      }

      missingId = "evaluateView";
      TextView evaluateView = rootView.findViewById(R.id.evaluate_view);
      if (evaluateView == null) {
        break missingId;
      }

      // The cast matches getRoot's RelativeLayout return type; a layout with another root type
      // throws ClassCastException here.
      return new ScCourseDetailEvaluateListFrgBinding((RelativeLayout) rootView, bottomView,
          courseEvaluateListActLoadingStatus, courseEvaluateListRecyclerView, evaluateView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

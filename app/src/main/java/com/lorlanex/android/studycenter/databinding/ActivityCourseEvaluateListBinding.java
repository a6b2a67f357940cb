/*
 * Gives typed access to the course evaluation list screen: a loading status view, a TextView, a
 * pull-to-load-more recycler view and a title bar, all under a LinearLayout root. inflate creates
 * the layout and passes its root to bind. bind resolves the four children by id in field order and
 * either returns a holder with fixed references or throws for the first one it cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.R;

public final class ActivityCourseEvaluateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView courseEvaluateListActLoadingStatus;

  @NonNull
  public final TextView courseEvaluateListActReadyCommitEvaluate;

  @NonNull
  public final PullLoadMoreRecyclerView courseEvaluateListRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCourseEvaluateListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView courseEvaluateListActLoadingStatus,
      @NonNull TextView courseEvaluateListActReadyCommitEvaluate,
      @NonNull PullLoadMoreRecyclerView courseEvaluateListRecyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.courseEvaluateListActLoadingStatus = courseEvaluateListActLoadingStatus;
    this.courseEvaluateListActReadyCommitEvaluate = courseEvaluateListActReadyCommitEvaluate;
    this.courseEvaluateListRecyclerView = courseEvaluateListRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_evaluate_list, parent, false);
    if (attachToParent) {
      // The view is added here rather than through inflate's attach flag, which would have
      // returned parent instead of the layout root. This path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseEvaluateListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.course_evaluate_list_act_loading_status;
      LoadingDataStatusView courseEvaluateListActLoadingStatus = rootView.findViewById(id);
      // Checked before any later view is looked up. If this one is absent, the message names
      // courseEvaluateListActLoadingStatus even when others are missing too.
      if (courseEvaluateListActLoadingStatus == null) {
        missingId = "courseEvaluateListActLoadingStatus";
        break missingId;
      }

      id = R.id.course_evaluate_list_act_ready_commit_evaluate;
      TextView courseEvaluateListActReadyCommitEvaluate = rootView.findViewById(id);
      if (courseEvaluateListActReadyCommitEvaluate == null) {
        missingId = "courseEvaluateListActReadyCommitEvaluate";
        break missingId;
      }

      id = R.id.course_evaluate_list_recycler_view;
      PullLoadMoreRecyclerView courseEvaluateListRecyclerView = rootView.findViewById(id);
      if (courseEvaluateListRecyclerView == null) {
        missingId = "courseEvaluateListRecyclerView";
        break missingId;
      }

      // title_bar is the same id the other screens use. The lookup only searches under this root,
      // so a matching id elsewhere in the window is not found.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is handed a view of
      // another class.
      return new ActivityCourseEvaluateListBinding((LinearLayout) rootView,
          courseEvaluateListActLoadingStatus, courseEvaluateListActReadyCommitEvaluate,
          courseEvaluateListRecyclerView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

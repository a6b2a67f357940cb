/*
 * Binds the layout R.layout.sc_fragment_course_leave_word. inflate builds it, and bind finds the
 * LinearLayout clLeaveWordInput, an HqwxRefreshLayout and the status view inside it, keeping them
 * with the ConstraintLayout root. Lookups happen once, in bind. Afterwards the object only hands
 * out the stored references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class ScFragmentCourseLeaveWordBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind, so it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clLeaveWordInput;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Private, so bind is the only caller, and every argument has passed bind's null check.
   */
  private ScFragmentCourseLeaveWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clLeaveWordInput, @NonNull HqwxRefreshLayout refreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.clLeaveWordInput = clLeaveWordInput;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentCourseLeaveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentCourseLeaveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching through the inflater would make it return
    // the parent, so addView is used instead and bind receives the layout root.
    View root = inflater.inflate(R.layout.sc_fragment_course_leave_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for clLeaveWordInput, refreshLayout, then statusView. The first ID not found is the
   * one reported.
   */
  @NonNull
  public static ScFragmentCourseLeaveWordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field is typed LinearLayout, so the view with this ID must be one, or findViewById's
      // cast throws ClassCastException.
      missingId = "clLeaveWordInput";
      LinearLayout clLeaveWordInput = rootView.findViewById(R.id.cl_leave_word_input);
      if (clLeaveWordInput == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails if rootView is not a
      // ConstraintLayout.
      return new ScFragmentCourseLeaveWordBinding((ConstraintLayout) rootView, clLeaveWordInput,
          refreshLayout, statusView);
    }
    // Reached only through a break, e.g. "Missing required view with ID: refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

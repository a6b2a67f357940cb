/*
 * Turns the study_center_activity_course_update layout into an immutable object with typed
 * references to its root and four views found by ID. inflate creates the tree and calls bind. bind
 * looks the IDs up in order and either constructs the binding or throws for the first one it
 * cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterActivityCourseUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUpdate;

  @NonNull
  public final LoadingDataStatusView scUpdateStatusView;

  /**
   * Typed only as View, so any view class under sc_view_dotted1 satisfies the lookup and only View
   * methods apply without a cast.
   */
  @NonNull
  public final View scViewDotted1;

  @NonNull
  public final TitleBar titleBar;

  private StudyCenterActivityCourseUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUpdate, @NonNull LoadingDataStatusView scUpdateStatusView,
      @NonNull View scViewDotted1, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvUpdate = rvUpdate;
    this.scUpdateStatusView = scUpdateStatusView;
    this.scViewDotted1 = scViewDotted1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterActivityCourseUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterActivityCourseUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.study_center_activity_course_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching has already happened, so if bind then throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static StudyCenterActivityCourseUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A null lookup triggers break with missingId still naming that view; a root lacking rv_update
    // stops at the first check and reports "rvUpdate" without searching for the other three.
    missingId: {
      missingId = "rvUpdate";
      RecyclerView rvUpdate = rootView.findViewById(R.id.rv_update);
      if (rvUpdate == null) {
        break missingId;
      }

      missingId = "scUpdateStatusView";
      LoadingDataStatusView scUpdateStatusView = rootView.findViewById(R.id.sc_update_status_view);
      if (scUpdateStatusView == null) {
        break missingId;
      }

      missingId = "scViewDotted1";
      View scViewDotted1 = rootView.findViewById(R.id.sc_view_dotted1);
      if (scViewDotted1 == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new StudyCenterActivityCourseUpdateBinding((ConstraintLayout) rootView, rvUpdate,
          scUpdateStatusView, scViewDotted1, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

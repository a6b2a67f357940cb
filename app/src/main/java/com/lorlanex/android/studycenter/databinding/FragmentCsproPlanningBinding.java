/*
 * Binds the planning layout: a ConstraintLayout root with a CSProNewStudyPlanView and a second
 * ConstraintLayout under the swipe_refresh_layout ID. inflate builds the tree and passes it to
 * bind. bind checks both children in declaration order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProNewStudyPlanView;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproPlanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CSProNewStudyPlanView newPlanView;

  /**
   * Typed as ConstraintLayout to match the view declared under swipe_refresh_layout. A view of
   * another class there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  private FragmentCsproPlanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CSProNewStudyPlanView newPlanView,
      @NonNull ConstraintLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.newPlanView = newPlanView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own view, while a non-null parent still
    // supplies layout parameters. attachToParent true requires that parent.
    View root = inflater.inflate(R.layout.fragment_cspro_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproPlanningBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its field name set.
    String missingId;
    lookup: {
      CSProNewStudyPlanView newPlanView = rootView.findViewById(R.id.new_plan_view);
      if (newPlanView == null) {
        missingId = "newPlanView";
        break lookup;
      }

      ConstraintLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        missingId = "swipeRefreshLayout";
        break lookup;
      }

      // Reached only when both lookups succeed; the root cast requires a ConstraintLayout.
      return new FragmentCsproPlanningBinding((ConstraintLayout) rootView, newPlanView,
          swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

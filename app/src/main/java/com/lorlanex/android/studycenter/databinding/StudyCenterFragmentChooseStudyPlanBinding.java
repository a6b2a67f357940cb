/*
 * Binds the study_center_fragment_choose_study_plan layout, a ConstraintLayout root holding one
 * RecyclerView named scRvStudyPlanDesc. Each inflate overload creates the tree and calls bind.
 * bind returns the holder when the ID is found and otherwise throws NullPointerException with that
 * field name.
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

import com.lorlanex.android.studycenter.R;

public final class StudyCenterFragmentChooseStudyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one required child; its ID must resolve to a RecyclerView or the cast in bind throws.
   */
  @NonNull
  public final RecyclerView scRvStudyPlanDesc;

  private StudyCenterFragmentChooseStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView scRvStudyPlanDesc) {
    this.rootView = rootView;
    this.scRvStudyPlanDesc = scRvStudyPlanDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFragmentChooseStudyPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root needs adding by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFragmentChooseStudyPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.study_center_fragment_choose_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFragmentChooseStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Only one ID is checked, so a failed bind always reports scRvStudyPlanDesc.
      id = R.id.sc_rv_study_plan_desc;
      RecyclerView scRvStudyPlanDesc = (RecyclerView) rootView.findViewById(id);
      if (scRvStudyPlanDesc == null) {
        missingId = "scRvStudyPlanDesc";
        break missingId;
      }

      // Throws ClassCastException unless the root of this layout is a ConstraintLayout.
      return new StudyCenterFragmentChooseStudyPlanBinding((ConstraintLayout) rootView,
          scRvStudyPlanDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

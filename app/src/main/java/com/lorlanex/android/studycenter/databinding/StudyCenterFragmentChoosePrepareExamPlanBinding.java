/*
 * Binds the study_center_fragment_choose_prepare_exam_plan layout, a ConstraintLayout root holding
 * one RecyclerView. inflate builds the tree and hands the root to bind. bind finds the
 * RecyclerView by ID and wraps both views, or throws NullPointerException naming scRvCatrgory when
 * the ID is absent.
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

public final class StudyCenterFragmentChoosePrepareExamPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference. The field name is spelled as scRvCatrgory and matches the ID string
   * reported on failure.
   */
  @NonNull
  public final RecyclerView scRvCatrgory;

  private StudyCenterFragmentChoosePrepareExamPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView scRvCatrgory) {
    this.rootView = rootView;
    this.scRvCatrgory = scRvCatrgory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFragmentChoosePrepareExamPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFragmentChoosePrepareExamPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.study_center_fragment_choose_prepare_exam_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFragmentChoosePrepareExamPlanBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // A single lookup, so the only possible failure names scRvCatrgory.
      id = R.id.sc_rv_catrgory;
      RecyclerView scRvCatrgory = (RecyclerView) rootView.findViewById(id);
      if (scRvCatrgory == null) {
        missingId = "scRvCatrgory";
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StudyCenterFragmentChoosePrepareExamPlanBinding((ConstraintLayout) rootView,
          scRvCatrgory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

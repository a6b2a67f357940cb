/*
 * Gives typed access to the four views of the layout_adapter_cspro_study_plan_detail resource: an
 * ImageView and three TextViews under a RelativeLayout root. Both inflate overloads build the tree
 * and pass its top view to bind, which finds each child by ID before the private constructor
 * stores them. A missing child ends the lookup with a NullPointerException naming the field, so a
 * returned binding always has all four views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutAdapterCsproStudyPlanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvReviewLabel;

  @NonNull
  public final TextView tvStudyStatus;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private LayoutAdapterCsproStudyPlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivType, @NonNull TextView tvReviewLabel, @NonNull TextView tvStudyStatus,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvReviewLabel = tvReviewLabel;
    this.tvStudyStatus = tvStudyStatus;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCsproStudyPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, leaving the root detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static LayoutAdapterCsproStudyPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root instead of parent, so bind gets the view
    // it expects.
    View root = inflater.inflate(R.layout.layout_adapter_cspro_study_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout; lookups run ivType, tvReviewLabel,
   * tvStudyStatus, tvTaskName, and the first one missing is the one reported.
   */
  @NonNull
  public static LayoutAdapterCsproStudyPlanDetailBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        missingId = "ivType";
        break missingId;
      }

      id = R.id.tv_review_label;
      TextView tvReviewLabel = rootView.findViewById(id);
      if (tvReviewLabel == null) {
        missingId = "tvReviewLabel";
        break missingId;
      }

      id = R.id.tv_study_status;
      TextView tvStudyStatus = rootView.findViewById(id);
      if (tvStudyStatus == null) {
        missingId = "tvStudyStatus";
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        missingId = "tvTaskName";
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutAdapterCsproStudyPlanDetailBinding((RelativeLayout) rootView, ivType,
          tvReviewLabel, tvStudyStatus, tvTaskName);
    }
    // For a root without tvStudyStatus the message reads "Missing required view with ID:
    // tvStudyStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

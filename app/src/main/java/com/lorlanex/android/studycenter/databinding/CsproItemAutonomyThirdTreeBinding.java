/*
 * Binds the third-tree row layout. inflate builds it and hands the root to bind. bind turns the
 * include_content child into a nested CsproItemStudyDetailTaskBinding and finds the
 * LoadingDataStatusView, then wraps both with the root. The included part's own child views are
 * reached through includeContent, not through fields of this class.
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
import com.lorlanex.android.studycenter.R;

public final class CsproItemAutonomyThirdTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; it is built from the include_content view found in
   * this tree, not inflated separately.
   */
  @NonNull
  public final CsproItemStudyDetailTaskBinding includeContent;

  @NonNull
  public final LoadingDataStatusView statusEmptyView;

  private CsproItemAutonomyThirdTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CsproItemStudyDetailTaskBinding includeContent,
      @NonNull LoadingDataStatusView statusEmptyView) {
    this.rootView = rootView;
    this.includeContent = includeContent;
    this.statusEmptyView = statusEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemAutonomyThirdTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemAutonomyThirdTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_item_autonomy_third_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemAutonomyThirdTreeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "includeContent";
      // Found as a plain View because only the nested binding's bind needs its real type; a null
      // here throws before that bind is ever called.
      View includeContent = rootView.findViewById(R.id.include_content);
      if (includeContent == null) {
        break missingId;
      }
      // If the nested bind throws, its exception leaves this method before status_empty_view is
      // looked up.
      CsproItemStudyDetailTaskBinding binding_includeContent = CsproItemStudyDetailTaskBinding.bind(includeContent);

      missingId = "statusEmptyView";
      LoadingDataStatusView statusEmptyView = rootView.findViewById(R.id.status_empty_view);
      if (statusEmptyView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsproItemAutonomyThirdTreeBinding((ConstraintLayout) rootView, binding_includeContent,
          statusEmptyView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to three child views, a title, a right arrow image and a plain view,
 * whose root is a ConstraintLayout. Inflate builds the tree, and bind looks up the three views in
 * order, then either builds the object or throws naming the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemAutonomyFirstTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemFirstSelect;

  @NonNull
  public final ImageView ivFirstRightArrow;

  @NonNull
  public final TextView tvFirstTitle;

  private CsproItemAutonomyFirstTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemFirstSelect, @NonNull ImageView ivFirstRightArrow,
      @NonNull TextView tvFirstTitle) {
    this.rootView = rootView;
    this.itemFirstSelect = itemFirstSelect;
    this.ivFirstRightArrow = ivFirstRightArrow;
    this.tvFirstTitle = tvFirstTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemAutonomyFirstTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root stays detached and takes no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemAutonomyFirstTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_item_autonomy_first_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemAutonomyFirstTreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // The first lookup that returns null breaks out with its own name; for example, a missing
    // R.id.iv_first_right_arrow yields "ivFirstRightArrow" and tvFirstTitle is not searched.
    missingId: {
      missingId = "itemFirstSelect";
      View itemFirstSelect = rootView.findViewById(R.id.item_first_select);
      if (itemFirstSelect == null) {
        break missingId;
      }

      missingId = "ivFirstRightArrow";
      ImageView ivFirstRightArrow = rootView.findViewById(R.id.iv_first_right_arrow);
      if (ivFirstRightArrow == null) {
        break missingId;
      }

      missingId = "tvFirstTitle";
      TextView tvFirstTitle = rootView.findViewById(R.id.tv_first_title);
      if (tvFirstTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CsproItemAutonomyFirstTreeBinding((ConstraintLayout) rootView, itemFirstSelect,
          ivFirstRightArrow, tvFirstTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

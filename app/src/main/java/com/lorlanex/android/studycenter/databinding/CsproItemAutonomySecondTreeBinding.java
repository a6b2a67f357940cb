/*
 * Turns the second-tree row layout into typed view references. inflate builds the tree from
 * R.layout.cspro_item_autonomy_second_tree and passes its root to bind. bind finds the arrow image
 * and the title text by id, wraps them with that root, and throws if either one is absent.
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

public final class CsproItemAutonomySecondTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSecondLeftArrow;

  @NonNull
  public final TextView tvSecondTitle;

  private CsproItemAutonomySecondTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSecondLeftArrow, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.ivSecondLeftArrow = ivSecondLeftArrow;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemAutonomySecondTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemAutonomySecondTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached because attachToParent true would make LayoutInflater return
    // the parent rather than the new root. The parent still supplies layout params, and the root
    // is added to it afterwards. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.cspro_item_autonomy_second_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemAutonomySecondTreeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name, and a null result breaks out past the return, so
    // the throw names the first missing view. For example, a root without iv_second_left_arrow
    // gives 'Missing required view with ID: ivSecondLeftArrow'.
    missingId: {
      missingId = "ivSecondLeftArrow";
      ImageView ivSecondLeftArrow = rootView.findViewById(R.id.iv_second_left_arrow);
      if (ivSecondLeftArrow == null) {
        break missingId;
      }

      missingId = "tvSecondTitle";
      TextView tvSecondTitle = rootView.findViewById(R.id.tv_second_title);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new CsproItemAutonomySecondTreeBinding((ConstraintLayout) rootView, ivSecondLeftArrow,
          tvSecondTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

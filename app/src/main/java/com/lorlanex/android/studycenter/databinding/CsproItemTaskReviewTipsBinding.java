/*
 * Binds the cspro_item_task_review_tips layout to a ConstraintLayout child, an ImageView and a
 * message TextView. Callers either inflate through this class or pass an existing root to bind.
 * Either way, bind confirms every child by ID before returning, and each instance keeps only these
 * final references plus the root returned by getRoot.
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

public final class CsproItemTaskReviewTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTipsRoot;

  @NonNull
  public final ImageView ivReviewTips;

  @NonNull
  public final TextView tvTipsMsg;

  /**
   * Private, so instances come only from bind with all three views already found.
   */
  private CsproItemTaskReviewTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTipsRoot, @NonNull ImageView ivReviewTips,
      @NonNull TextView tvTipsMsg) {
    this.rootView = rootView;
    this.clTipsRoot = clTipsRoot;
    this.ivReviewTips = ivReviewTips;
    this.tvTipsMsg = tvTipsMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemTaskReviewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, and its layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemTaskReviewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters, and the real attach happens through
    // addView. Passing true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.cspro_item_task_review_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemTaskReviewTipsBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw.
    String missingId;
    missingId: {
      // The three checks run in field order, so the first absent ID decides the error message.
      ConstraintLayout clTipsRoot = rootView.findViewById(R.id.cl_tips_root);
      if (clTipsRoot == null) {
        missingId = "clTipsRoot";
        break missingId;
      }

      ImageView ivReviewTips = rootView.findViewById(R.id.iv_review_tips);
      if (ivReviewTips == null) {
        missingId = "ivReviewTips";
        break missingId;
      }

      TextView tvTipsMsg = rootView.findViewById(R.id.tv_tips_msg);
      if (tvTipsMsg == null) {
        missingId = "tvTipsMsg";
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when all three
      // children were found.
      return new CsproItemTaskReviewTipsBinding((ConstraintLayout) rootView, clTipsRoot,
          ivReviewTips, tvTipsMsg);
    }
    // For example, a root with the ImageView but no message text reports "Missing required view
    // with ID: tvTipsMsg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

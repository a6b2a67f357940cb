/*
 * Inflates or wraps the cspro_layout_guide_evaluate_center_tips layout and exposes its image view,
 * line view and two text views as typed fields. Both inflate overloads hand the new view to bind,
 * which looks up the four ids in order and returns a binding only when all exist, otherwise
 * throwing with the name of the first missing one.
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

public final class CsproLayoutGuideEvaluateCenterTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRobot;

  /**
   * Typed as plain View, so any view class placed under the line id satisfies bind without a
   * ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTips;

  private CsproLayoutGuideEvaluateCenterTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRobot, @NonNull View line, @NonNull TextView tvKnow,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivRobot = ivRobot;
    this.line = line;
    this.tvKnow = tvKnow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutGuideEvaluateCenterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuideEvaluateCenterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView below, so a true attachToParent needs a non-null
    // parent; the parent is otherwise used only for layout params.
    View root = inflater.inflate(R.layout.cspro_layout_guide_evaluate_center_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuideEvaluateCenterTipsBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup records its field name and skips straight to the throw; with iv_robot and
    // line present but tv_know absent, the message ends in tvKnow and tv_tips is never searched.
    missing: {
      ImageView ivRobot = rootView.findViewById(R.id.iv_robot);
      if (ivRobot == null) {
        missingId = "ivRobot";
        break missing;
      }

      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missing;
      }

      TextView tvKnow = rootView.findViewById(R.id.tv_know);
      if (tvKnow == null) {
        missingId = "tvKnow";
        break missing;
      }

      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        missingId = "tvTips";
        break missing;
      }

      return new CsproLayoutGuideEvaluateCenterTipsBinding((ConstraintLayout) rootView, ivRobot,
          line, tvKnow, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

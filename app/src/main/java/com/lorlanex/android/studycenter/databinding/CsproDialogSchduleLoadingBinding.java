/*
 * Holds typed references to the views of the cspro_dialog_schdule_loading layout, so callers reach
 * each child through a field instead of looking it up again. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each required child by ID and creates the
 * instance, and it can also be called alone on a tree inflated elsewhere. The top view must be a
 * ConstraintLayout and all seven children must be present, or bind throws before any instance
 * exists.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlanex.android.studycenter.R;

public final class CsproDialogSchduleLoadingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is kept apart from the public rootView field,
   * which is the child found by R.id.root_view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout constraintLayoutProgress;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRateProgress;

  @NonNull
  public final TextView tvTitle;

  private CsproDialogSchduleLoadingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout constraintLayoutProgress, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvProgress,
      @NonNull TextView tvRateProgress, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.animationView = animationView;
    this.constraintLayoutProgress = constraintLayoutProgress;
    this.contentView = contentView;
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvRateProgress = tvRateProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CsproDialogSchduleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDialogSchduleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // attaching the root. Attaching happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_dialog_schdule_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDialogSchduleLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name before its lookup, so a break leaves missingId naming the
    // first absent view. For example, if R.id.content_view is missing, the message ends in
    // "contentView" and the later lookups never run.
    missingId: {
      missingId = "animationView";
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      missingId = "constraintLayoutProgress";
      ConstraintLayout constraintLayoutProgress = rootView.findViewById(R.id.constraint_layout_progress);
      if (constraintLayoutProgress == null) {
        break missingId;
      }

      missingId = "contentView";
      ConstraintLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "rootView";
      // findViewById also tests the view it is called on, so this can be the top view itself when
      // that view carries R.id.root_view.
      ConstraintLayout rootLayout = rootView.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvRateProgress";
      TextView tvRateProgress = rootView.findViewById(R.id.tv_rate_progress);
      if (tvRateProgress == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's top view is not a ConstraintLayout.
      return new CsproDialogSchduleLoadingBinding((ConstraintLayout) rootView, animationView,
          constraintLayoutProgress, contentView, rootLayout, tvProgress, tvRateProgress, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

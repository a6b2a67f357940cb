/*
 * Binds the study_center_faq_video_error_cover layout: a ConstraintLayout root with a tips
 * TextView and a CanvasClipTextView called tvReload. Each inflate overload passes its new root to
 * bind, which finds both children in order and fails on the first missing ID. The holder keeps the
 * root private and exposes it through getRoot.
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

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqVideoErrorCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlayErrorTips;

  /**
   * Typed as CanvasClipTextView, so bind throws ClassCastException if the view with this ID is a
   * plain TextView.
   */
  @NonNull
  public final CanvasClipTextView tvReload;

  private StudyCenterFaqVideoErrorCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlayErrorTips, @NonNull CanvasClipTextView tvReload) {
    this.rootView = rootView;
    this.tvPlayErrorTips = tvPlayErrorTips;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqVideoErrorCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqVideoErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below. Passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.study_center_faq_video_error_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqVideoErrorCoverBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // tv_play_error_tips is checked before tv_reload. If both are missing, the message names only
    // tvPlayErrorTips.
    missingId: {
      id = R.id.tv_play_error_tips;
      TextView tvPlayErrorTips = (TextView) rootView.findViewById(id);
      if (tvPlayErrorTips == null) {
        missingId = "tvPlayErrorTips";
        break missingId;
      }

      id = R.id.tv_reload;
      CanvasClipTextView tvReload = (CanvasClipTextView) rootView.findViewById(id);
      if (tvReload == null) {
        missingId = "tvReload";
        break missingId;
      }

      return new StudyCenterFaqVideoErrorCoverBinding((ConstraintLayout) rootView, tvPlayErrorTips,
          tvReload);
    }
    // missingId is always set on this path, because the only way out of the block without
    // returning is a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

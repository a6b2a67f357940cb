/*
 * Wraps the sc_widget_video_progress_bar layout, whose ConstraintLayout root holds one TextView
 * and one ProgressBar. Both inflate paths end in bind, and bind builds an instance only after both
 * children are found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Each instance is fixed to the view tree it was bound to, because every field is final.
 */
public final class ScWidgetVideoProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgressCenter;

  @NonNull
  public final ProgressBar videoPb;

  private ScWidgetVideoProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProgressCenter, @NonNull ProgressBar videoPb) {
    this.rootView = rootView;
    this.tvProgressCenter = tvProgressCenter;
    this.videoPb = videoPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScWidgetVideoProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScWidgetVideoProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation passes attachToRoot false so that root is the layout's own root; the optional
    // addView below then attaches it by hand.
    View root = inflater.inflate(R.layout.sc_widget_video_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScWidgetVideoProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Reaching the end of this block, rather than returning from it, means one of the two lookups
    // returned null.
    missingId: {
      missingId = "tvProgressCenter";
      TextView tvProgressCenter = (TextView) rootView.findViewById(R.id.tv_progress_center);
      if (tvProgressCenter == null) {
        break missingId;
      }

      missingId = "videoPb";
      ProgressBar videoPb = (ProgressBar) rootView.findViewById(R.id.video_pb);
      if (videoPb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // are present.
      return new ScWidgetVideoProgressBarBinding((ConstraintLayout) rootView, tvProgressCenter,
          videoPb);
    }
    // When both views are absent, only tvProgressCenter is named, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

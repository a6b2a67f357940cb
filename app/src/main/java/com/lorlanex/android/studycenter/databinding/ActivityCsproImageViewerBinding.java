/*
 * Binds the views of the activity_cspro_image_viewer layout, two ImageViews and a
 * SubsamplingScaleImageView, to final fields. inflate inflates the layout without attaching, adds
 * it to the parent only when asked, and passes the root to bind. bind finds each id and throws
 * NullPointerException naming the first missing field; if all are found, it calls the private
 * constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final SubsamplingScaleImageView sivContent;

  private ActivityCsproImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivDownload,
      @NonNull SubsamplingScaleImageView sivContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivDownload = ivDownload;
    this.sivContent = sivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsproImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_image_viewer, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproImageViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "ivDownload";
      ImageView ivDownload = rootView.findViewById(R.id.iv_download);
      if (ivDownload == null) {
        break missingId;
      }

      missingId = "sivContent";
      // SubsamplingScaleImageView comes from an image-viewing library. A view under siv_content of
      // any other class throws ClassCastException here rather than producing the missing-view
      // message.
      SubsamplingScaleImageView sivContent = rootView.findViewById(R.id.siv_content);
      if (sivContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityCsproImageViewerBinding((ConstraintLayout) rootView, btnBack, ivDownload,
          sivContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the report guide layout: a ConstraintLayout root holding two ImageViews
 * and one TextView. Either inflate overload ends in bind, which resolves the three children by ID
 * in field order. It builds the binding only once all three are present, and otherwise throws
 * naming the first one missing.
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

public final class CsproReviewReportGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final TextView tvChat;

  private CsproReviewReportGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView ivArrowUp, @NonNull TextView tvChat) {
    this.rootView = rootView;
    this.image = image;
    this.ivArrowUp = ivArrowUp;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproReviewReportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; it must be
    // added somewhere to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproReviewReportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind still receives the
    // layout root; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.cspro_review_report_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproReviewReportGuideBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    int id;
    String missingId;
    // A break leaves id and missingId holding the entry that failed. For example, missingId is
    // "ivArrowUp" when only R.id.iv_arrow_up is absent, since the image lookup before it
    // succeeded.
    missingId: {
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      missingId = "ivArrowUp";
      ImageView ivArrowUp = rootView.findViewById(id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      missingId = "tvChat";
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or this cast throws.
      return new CsproReviewReportGuideBinding((ConstraintLayout) rootView, image, ivArrowUp,
          tvChat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

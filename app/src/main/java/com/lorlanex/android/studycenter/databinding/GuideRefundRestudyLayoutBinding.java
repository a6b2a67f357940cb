/*
 * Binds the views of the guide_refund_restudy_layout resource to typed fields. Either inflate
 * overload builds the view tree and passes its root to bind, which finds two ImageViews and an
 * inner ConstraintLayout by ID and stores them, with the root, in final fields. bind also works on
 * a tree inflated elsewhere, and throws a NullPointerException naming the first required view it
 * cannot find.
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

import com.lorlanex.android.studycenter.R;

public final class GuideRefundRestudyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so that root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideRefundRestudyNoticeImgView;

  @NonNull
  public final ConstraintLayout guideRefundRestudyRootView;

  @NonNull
  public final ImageView guideRefundRestudyServiceImgView;

  private GuideRefundRestudyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideRefundRestudyNoticeImgView,
      @NonNull ConstraintLayout guideRefundRestudyRootView,
      @NonNull ImageView guideRefundRestudyServiceImgView) {
    this.rootView = rootView;
    this.guideRefundRestudyNoticeImgView = guideRefundRestudyNoticeImgView;
    this.guideRefundRestudyRootView = guideRefundRestudyRootView;
    this.guideRefundRestudyServiceImgView = guideRefundRestudyServiceImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRefundRestudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRefundRestudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches the view; attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_refund_restudy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRefundRestudyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "guideRefundRestudyNoticeImgView";
      ImageView guideRefundRestudyNoticeImgView = rootView.findViewById(R.id.guide_refund_restudy_notice_img_view);
      if (guideRefundRestudyNoticeImgView == null) {
        break missingId;
      }

      missingId = "guideRefundRestudyRootView";
      ConstraintLayout guideRefundRestudyRootView = rootView.findViewById(R.id.guide_refund_restudy_root_view);
      if (guideRefundRestudyRootView == null) {
        break missingId;
      }

      missingId = "guideRefundRestudyServiceImgView";
      ImageView guideRefundRestudyServiceImgView = rootView.findViewById(R.id.guide_refund_restudy_service_img_view);
      if (guideRefundRestudyServiceImgView == null) {
        break missingId;
      }

      return new GuideRefundRestudyLayoutBinding((ConstraintLayout) rootView,
          guideRefundRestudyNoticeImgView, guideRefundRestudyRootView,
          guideRefundRestudyServiceImgView);
    }
    // Reached only by a break, so missingId holds the first absent view in lookup order: if the
    // notice image is found but the root-view ID is not, the message ends in
    // guideRefundRestudyRootView and the service image is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout to typed references for two ImageViews and four
 * TextViews. inflate builds R.layout.frg_refund_upload_report_card_layout, optionally adds it to a
 * parent, and passes its root to bind. bind can also wrap an existing root. bind looks up each
 * child by resource id in field order and calls the private constructor only when none is null.
 * Otherwise it throws a NullPointerException naming the first missing field.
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

public final class FrgRefundUploadReportCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView refundUploadReportCardCloseView;

  @NonNull
  public final TextView refundUploadReportCardLastStepView;

  @NonNull
  public final TextView refundUploadReportCardNextStepView;

  @NonNull
  public final ImageView refundUploadReportCardResultImgView;

  /**
   * The field is typed TextView, so the view declared under its id must be a TextView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView refundUploadReportCardSubmitImgView;

  @NonNull
  public final TextView tvScholarshipTip;

  /**
   * Called only from bind, so every argument has already passed a null check.
   */
  private FrgRefundUploadReportCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView refundUploadReportCardCloseView,
      @NonNull TextView refundUploadReportCardLastStepView,
      @NonNull TextView refundUploadReportCardNextStepView,
      @NonNull ImageView refundUploadReportCardResultImgView,
      @NonNull TextView refundUploadReportCardSubmitImgView, @NonNull TextView tvScholarshipTip) {
    this.rootView = rootView;
    this.refundUploadReportCardCloseView = refundUploadReportCardCloseView;
    this.refundUploadReportCardLastStepView = refundUploadReportCardLastStepView;
    this.refundUploadReportCardNextStepView = refundUploadReportCardNextStepView;
    this.refundUploadReportCardResultImgView = refundUploadReportCardResultImgView;
    this.refundUploadReportCardSubmitImgView = refundUploadReportCardSubmitImgView;
    this.tvScholarshipTip = tvScholarshipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRefundUploadReportCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without parent-derived layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRefundUploadReportCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false so the result is the layout root. The parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.frg_refund_upload_report_card_layout, parent, false);
    // Manual attach step. With a null parent and a true flag it throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRefundUploadReportCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labeled block, skipping every later
    // lookup.
    missingId: {
      // Example: if only R.id.refund_upload_report_card_submit_img_view is absent, the first four
      // lookups succeed, missingId becomes "refundUploadReportCardSubmitImgView", and
      // tv_scholarship_tip is never searched.
      id = R.id.refund_upload_report_card_close_view;
      ImageView refundUploadReportCardCloseView = rootView.findViewById(id);
      if (refundUploadReportCardCloseView == null) {
        missingId = "refundUploadReportCardCloseView";
        break missingId;
      }

      id = R.id.refund_upload_report_card_last_step_view;
      TextView refundUploadReportCardLastStepView = rootView.findViewById(id);
      if (refundUploadReportCardLastStepView == null) {
        missingId = "refundUploadReportCardLastStepView";
        break missingId;
      }

      id = R.id.refund_upload_report_card_next_step_view;
      TextView refundUploadReportCardNextStepView = rootView.findViewById(id);
      if (refundUploadReportCardNextStepView == null) {
        missingId = "refundUploadReportCardNextStepView";
        break missingId;
      }

      id = R.id.refund_upload_report_card_result_img_view;
      ImageView refundUploadReportCardResultImgView = rootView.findViewById(id);
      if (refundUploadReportCardResultImgView == null) {
        missingId = "refundUploadReportCardResultImgView";
        break missingId;
      }

      id = R.id.refund_upload_report_card_submit_img_view;
      TextView refundUploadReportCardSubmitImgView = rootView.findViewById(id);
      if (refundUploadReportCardSubmitImgView == null) {
        missingId = "refundUploadReportCardSubmitImgView";
        break missingId;
      }

      id = R.id.tv_scholarship_tip;
      TextView tvScholarshipTip = rootView.findViewById(id);
      if (tvScholarshipTip == null) {
        missingId = "tvScholarshipTip";
        break missingId;
      }

      // This line is reached only after all six lookups found views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FrgRefundUploadReportCardLayoutBinding((ConstraintLayout) rootView,
          refundUploadReportCardCloseView, refundUploadReportCardLastStepView,
          refundUploadReportCardNextStepView, refundUploadReportCardResultImgView,
          refundUploadReportCardSubmitImgView, tvScholarshipTip);
    }
    // This line is reached only by a break, so missingId is non-null. The message gives the field
    // name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

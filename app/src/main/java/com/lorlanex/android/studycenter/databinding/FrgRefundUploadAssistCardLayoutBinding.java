/*
 * Binds a ConstraintLayout-rooted layout to typed references for four TextViews and two
 * ImageViews. inflate builds R.layout.frg_refund_upload_assist_card_layout, optionally adds it to
 * a parent, and passes its root to bind. bind can also wrap a root the caller already has. Every
 * field is filled by a findViewById lookup inside bind, and a binding is returned only when all
 * six lookups succeed. Otherwise bind throws a NullPointerException naming the first field it
 * could not find.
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

public final class FrgRefundUploadAssistCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView refundUploadAssistCardChooseImgView;

  @NonNull
  public final ImageView refundUploadAssistCardCloseView;

  @NonNull
  public final TextView refundUploadAssistCardLastStepView;

  @NonNull
  public final TextView refundUploadAssistCardNextSetpView;

  @NonNull
  public final ImageView refundUploadAssistCardResultImgView;

  @NonNull
  public final TextView tvScholarshipTip;

  /**
   * This constructor is private and called only from bind, after each argument has been checked
   * for null.
   */
  private FrgRefundUploadAssistCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView refundUploadAssistCardChooseImgView,
      @NonNull ImageView refundUploadAssistCardCloseView,
      @NonNull TextView refundUploadAssistCardLastStepView,
      @NonNull TextView refundUploadAssistCardNextSetpView,
      @NonNull ImageView refundUploadAssistCardResultImgView, @NonNull TextView tvScholarshipTip) {
    this.rootView = rootView;
    this.refundUploadAssistCardChooseImgView = refundUploadAssistCardChooseImgView;
    this.refundUploadAssistCardCloseView = refundUploadAssistCardCloseView;
    this.refundUploadAssistCardLastStepView = refundUploadAssistCardLastStepView;
    this.refundUploadAssistCardNextSetpView = refundUploadAssistCardNextSetpView;
    this.refundUploadAssistCardResultImgView = refundUploadAssistCardResultImgView;
    this.tvScholarshipTip = tvScholarshipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRefundUploadAssistCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRefundUploadAssistCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.frg_refund_upload_assist_card_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRefundUploadAssistCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break from this labeled block skips the remaining lookups and the constructor, so only the
    // first absent id is reported.
    missingId: {
      // Example: if only R.id.refund_upload_assist_card_close_view is absent, the first lookup
      // succeeds, the second sets missingId to "refundUploadAssistCardCloseView", and the other
      // four are never searched.
      id = R.id.refund_upload_assist_card_choose_img_view;
      TextView refundUploadAssistCardChooseImgView = rootView.findViewById(id);
      if (refundUploadAssistCardChooseImgView == null) {
        missingId = "refundUploadAssistCardChooseImgView";
        break missingId;
      }

      id = R.id.refund_upload_assist_card_close_view;
      ImageView refundUploadAssistCardCloseView = rootView.findViewById(id);
      if (refundUploadAssistCardCloseView == null) {
        missingId = "refundUploadAssistCardCloseView";
        break missingId;
      }

      id = R.id.refund_upload_assist_card_last_step_view;
      TextView refundUploadAssistCardLastStepView = rootView.findViewById(id);
      if (refundUploadAssistCardLastStepView == null) {
        missingId = "refundUploadAssistCardLastStepView";
        break missingId;
      }

      id = R.id.refund_upload_assist_card_next_setp_view;
      TextView refundUploadAssistCardNextSetpView = rootView.findViewById(id);
      if (refundUploadAssistCardNextSetpView == null) {
        missingId = "refundUploadAssistCardNextSetpView";
        break missingId;
      }

      id = R.id.refund_upload_assist_card_result_img_view;
      ImageView refundUploadAssistCardResultImgView = rootView.findViewById(id);
      if (refundUploadAssistCardResultImgView == null) {
        missingId = "refundUploadAssistCardResultImgView";
        break missingId;
      }

      // The id tv_scholarship_tip is shared with the other refund layouts, but findViewById
      // searches only this root's subtree.
      id = R.id.tv_scholarship_tip;
      TextView tvScholarshipTip = rootView.findViewById(id);
      if (tvScholarshipTip == null) {
        missingId = "tvScholarshipTip";
        break missingId;
      }

      // Binding a root that is not a ConstraintLayout fails here with ClassCastException after all
      // lookups have passed.
      return new FrgRefundUploadAssistCardLayoutBinding((ConstraintLayout) rootView,
          refundUploadAssistCardChooseImgView, refundUploadAssistCardCloseView,
          refundUploadAssistCardLastStepView, refundUploadAssistCardNextSetpView,
          refundUploadAssistCardResultImgView, tvScholarshipTip);
    }
    // missingId is always set on this path, because only a break reaches it. The message names the
    // field, e.g. "Missing required view with ID: refundUploadAssistCardCloseView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout to typed references for four TextViews and two
 * ImageViews. inflate builds R.layout.frg_refund_identify_card_layout, optionally adds it to a
 * parent, and passes the root to bind. bind can also wrap an existing root. The private
 * constructor runs only after every lookup succeeds, so each public field is non-null. Otherwise a
 * NullPointerException names the first field whose id was not found.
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

public final class FrgRefundIdentifyCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView refundUploadIdentifyCardChooseImgView;

  @NonNull
  public final ImageView refundUploadIdentifyCardCloseImgView;

  @NonNull
  public final TextView refundUploadIdentifyCardLastStepView;

  @NonNull
  public final TextView refundUploadIdentifyCardNextSetpView;

  @NonNull
  public final ImageView refundUploadIdentifyCardResultImgView;

  @NonNull
  public final TextView tvScholarshipTip;

  /**
   * The only caller is bind, which has already rejected null for every argument.
   */
  private FrgRefundIdentifyCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView refundUploadIdentifyCardChooseImgView,
      @NonNull ImageView refundUploadIdentifyCardCloseImgView,
      @NonNull TextView refundUploadIdentifyCardLastStepView,
      @NonNull TextView refundUploadIdentifyCardNextSetpView,
      @NonNull ImageView refundUploadIdentifyCardResultImgView, @NonNull TextView tvScholarshipTip) {
    this.rootView = rootView;
    this.refundUploadIdentifyCardChooseImgView = refundUploadIdentifyCardChooseImgView;
    this.refundUploadIdentifyCardCloseImgView = refundUploadIdentifyCardCloseImgView;
    this.refundUploadIdentifyCardLastStepView = refundUploadIdentifyCardLastStepView;
    this.refundUploadIdentifyCardNextSetpView = refundUploadIdentifyCardNextSetpView;
    this.refundUploadIdentifyCardResultImgView = refundUploadIdentifyCardResultImgView;
    this.tvScholarshipTip = tvScholarshipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRefundIdentifyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRefundIdentifyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build the root's layout params. attachToParent is
    // fixed at false so the layout root is what comes back.
    View root = inflater.inflate(R.layout.frg_refund_identify_card_layout, parent, false);
    // Attaching happens here instead. A true flag with a null parent throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRefundIdentifyCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup records the field name in missingId and breaks out of this labeled block, so
    // later ids are not searched.
    missingId: {
      // Example: if only R.id.refund_upload_identify_card_next_setp_view is missing, the first
      // three lookups succeed and missingId becomes "refundUploadIdentifyCardNextSetpView".
      id = R.id.refund_upload_identify_card_choose_img_view;
      TextView refundUploadIdentifyCardChooseImgView = rootView.findViewById(id);
      if (refundUploadIdentifyCardChooseImgView == null) {
        missingId = "refundUploadIdentifyCardChooseImgView";
        break missingId;
      }

      id = R.id.refund_upload_identify_card_close_img_view;
      ImageView refundUploadIdentifyCardCloseImgView = rootView.findViewById(id);
      if (refundUploadIdentifyCardCloseImgView == null) {
        missingId = "refundUploadIdentifyCardCloseImgView";
        break missingId;
      }

      id = R.id.refund_upload_identify_card_last_step_view;
      TextView refundUploadIdentifyCardLastStepView = rootView.findViewById(id);
      if (refundUploadIdentifyCardLastStepView == null) {
        missingId = "refundUploadIdentifyCardLastStepView";
        break missingId;
      }

      id = R.id.refund_upload_identify_card_next_setp_view;
      TextView refundUploadIdentifyCardNextSetpView = rootView.findViewById(id);
      if (refundUploadIdentifyCardNextSetpView == null) {
        missingId = "refundUploadIdentifyCardNextSetpView";
        break missingId;
      }

      id = R.id.refund_upload_identify_card_result_img_view;
      ImageView refundUploadIdentifyCardResultImgView = rootView.findViewById(id);
      if (refundUploadIdentifyCardResultImgView == null) {
        missingId = "refundUploadIdentifyCardResultImgView";
        break missingId;
      }

      // The id tv_scholarship_tip is also looked up by the other refund bindings. findViewById
      // searches only under this root, so the match comes from this layout.
      id = R.id.tv_scholarship_tip;
      TextView tvScholarshipTip = rootView.findViewById(id);
      if (tvScholarshipTip == null) {
        missingId = "tvScholarshipTip";
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException even though every child was found.
      return new FrgRefundIdentifyCardLayoutBinding((ConstraintLayout) rootView,
          refundUploadIdentifyCardChooseImgView, refundUploadIdentifyCardCloseImgView,
          refundUploadIdentifyCardLastStepView, refundUploadIdentifyCardNextSetpView,
          refundUploadIdentifyCardResultImgView, tvScholarshipTip);
    }
    // This line is reached only by a break. The message uses the field name, not the numeric id,
    // e.g. "Missing required view with ID: refundUploadIdentifyCardNextSetpView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the clock-in success dialog layout, whose ConstraintLayout root holds an ImageView, a tips
 * TextView, a MediumBoldTextView and a plain View bound as tvContinueStudyBg. inflate builds the
 * layout and calls bind. bind finds the four children in order and builds the binding only when
 * each is present; otherwise it throws, naming the first missing one.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproTaskClockInSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPunchCardSuccess;

  @NonNull
  public final TextView tvClockInSuccessTips;

  /**
   * Typed as MediumBoldTextView, so its own API is reachable without a cast.
   */
  @NonNull
  public final MediumBoldTextView tvContinueStudy;

  /**
   * Bound as a plain View despite the tv prefix, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View tvContinueStudyBg;

  private CsproTaskClockInSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPunchCardSuccess, @NonNull TextView tvClockInSuccessTips,
      @NonNull MediumBoldTextView tvContinueStudy, @NonNull View tvContinueStudyBg) {
    this.rootView = rootView;
    this.ivPunchCardSuccess = ivPunchCardSuccess;
    this.tvClockInSuccessTips = tvClockInSuccessTips;
    this.tvContinueStudy = tvContinueStudy;
    this.tvContinueStudyBg = tvContinueStudyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproTaskClockInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproTaskClockInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated view itself because attachToRoot is false. addView then
    // needs a non-null parent when attachToParent is true, and bind runs after any attaching.
    View root = inflater.inflate(R.layout.cspro_task_clock_in_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproTaskClockInSuccessDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "ivPunchCardSuccess";
      ImageView ivPunchCardSuccess = rootView.findViewById(R.id.iv_punch_card_success);
      if (ivPunchCardSuccess == null) {
        break missingView;
      }

      missingId = "tvClockInSuccessTips";
      TextView tvClockInSuccessTips = rootView.findViewById(R.id.tv_clock_in_success_tips);
      if (tvClockInSuccessTips == null) {
        break missingView;
      }

      missingId = "tvContinueStudy";
      // As with the other lookups, a view with this ID that is not a MediumBoldTextView throws
      // ClassCastException on assignment instead of being reported as missing.
      MediumBoldTextView tvContinueStudy = rootView.findViewById(R.id.tv_continue_study);
      if (tvContinueStudy == null) {
        break missingView;
      }

      missingId = "tvContinueStudyBg";
      View tvContinueStudyBg = rootView.findViewById(R.id.tv_continue_study_bg);
      if (tvContinueStudyBg == null) {
        break missingView;
      }

      // Reached only after all four lookups succeed. The cast needs a ConstraintLayout root.
      return new CsproTaskClockInSuccessDialogBinding((ConstraintLayout) rootView,
          ivPunchCardSuccess, tvClockInSuccessTips, tvContinueStudy, tvContinueStudyBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

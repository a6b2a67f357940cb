/*
 * Holds typed references to three TextViews inside a ConstraintLayout item. inflate hands the new
 * tree to bind, which looks up the three views in field order. It builds the holder only if every
 * one is found, and otherwise throws with the first missing name.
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

import com.lorlanex.android.studycenter.R;

public final class ScItemLayoutKefuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  @NonNull
  public final TextView tvTipsBottom;

  private ScItemLayoutKefuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberLabel,
      @NonNull TextView tvTipsBottom) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvTipsBottom = tvTipsBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemLayoutKefuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the inflater is told not to attach
   * and addView is then called on parent directly.
   */
  @NonNull
  public static ScItemLayoutKefuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_item_layout_kefu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemLayoutKefuLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the binding field name of the first view that is not found
    String missingId;
    // Setting missingId before each lookup means a break leaves it naming the view that just
    // failed; for example, a layout lacking only tv_tips_bottom passes the first two checks and
    // throws a message ending in "tvTipsBottom".
    missingId: {
      missingId = "tvPhoneNumber";
      TextView tvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      missingId = "tvPhoneNumberLabel";
      TextView tvPhoneNumberLabel = rootView.findViewById(R.id.tv_phone_number_label);
      if (tvPhoneNumberLabel == null) {
        break missingId;
      }

      missingId = "tvTipsBottom";
      TextView tvTipsBottom = rootView.findViewById(R.id.tv_tips_bottom);
      if (tvTipsBottom == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException, not with the missing-view message.
      return new ScItemLayoutKefuLayoutBinding((ConstraintLayout) rootView, tvPhoneNumber,
          tvPhoneNumberLabel, tvTipsBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

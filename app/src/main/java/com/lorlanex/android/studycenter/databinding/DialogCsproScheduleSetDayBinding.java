/*
 * Binds dialog_cspro_schedule_set_day, a LinearLayout-rooted layout, to eleven TextView fields:
 * tv1 through tv8 plus tvCancel, tvSure and tvTips. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves each child by ID in field order and only then calls the private
 * constructor, so every field is non-null once a binding exists. bind also accepts a tree of this
 * layout that was inflated elsewhere.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class DialogCsproScheduleSetDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks tv1 through tv8 in numeric order before the three named views, so the error
   * reports the first numbered ID that is absent.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  /**
   * DialogCsproScheduleSetTimeBinding looks up the same R.id.tv_cancel and R.id.tv_sure constants,
   * so both layouts reuse these IDs.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, after all eleven lookups succeed.
   */
  private DialogCsproScheduleSetDayBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsproScheduleSetDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsproScheduleSetDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. If attachToParent
    // is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.dialog_cspro_schedule_set_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsproScheduleSetDayBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name and then breaks on a null lookup. With tv4 absent, tv1 to
    // tv3 succeed and the exception names tv4.
    missingId: {
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tv4";
      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      missingId = "tv5";
      TextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        break missingId;
      }

      missingId = "tv6";
      TextView tv6 = rootView.findViewById(R.id.tv6);
      if (tv6 == null) {
        break missingId;
      }

      missingId = "tv7";
      TextView tv7 = rootView.findViewById(R.id.tv7);
      if (tv7 == null) {
        break missingId;
      }

      missingId = "tv8";
      TextView tv8 = rootView.findViewById(R.id.tv8);
      if (tv8 == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new DialogCsproScheduleSetDayBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4, tv5,
          tv6, tv7, tv8, tvCancel, tvSure, tvTips);
    }
    // Reached only after a break, so a partially filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

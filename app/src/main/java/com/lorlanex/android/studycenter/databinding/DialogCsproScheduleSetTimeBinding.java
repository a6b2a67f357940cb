/*
 * Binds dialog_cspro_schedule_set_time, a LinearLayout root holding llContainer, two TextViews and
 * two WheelView pickers from the contrarywind library. Both inflate overloads create the tree and
 * pass it to bind. bind checks all five IDs in order and throws on the first missing one, so a
 * constructed binding holds no null field.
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

import com.contrarywind.view.WheelView;
import com.lorlanex.android.studycenter.R;

public final class DialogCsproScheduleSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContainer is a LinearLayout inside the tree, separate from the root that getRoot returns,
   * and bind checks it first.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Both pickers are typed as WheelView, so a layout that declares another class at either ID
   * fails in bind with ClassCastException, not with a null result.
   */
  @NonNull
  public final WheelView wheelviewHour;

  @NonNull
  public final WheelView wheelviewMinute;

  private DialogCsproScheduleSetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull WheelView wheelviewHour, @NonNull WheelView wheelviewMinute) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelviewHour = wheelviewHour;
    this.wheelviewMinute = wheelviewMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsproScheduleSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsproScheduleSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params, attaching is done by hand, and bind sees the tree
    // after it is attached.
    View root = inflater.inflate(R.layout.dialog_cspro_schedule_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsproScheduleSetTimeBinding bind(@NonNull View rootView) {
    String missingId;
    // With wheelview_minute absent, the four earlier lookups succeed and the exception names
    // wheelviewMinute.
    missingId: {
      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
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

      missingId = "wheelviewHour";
      WheelView wheelviewHour = rootView.findViewById(R.id.wheelview_hour);
      if (wheelviewHour == null) {
        break missingId;
      }

      missingId = "wheelviewMinute";
      WheelView wheelviewMinute = rootView.findViewById(R.id.wheelview_minute);
      if (wheelviewMinute == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for the cast
      // to pass.
      return new DialogCsproScheduleSetTimeBinding((LinearLayout) rootView, llContainer, tvCancel,
          tvSure, wheelviewHour, wheelviewMinute);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

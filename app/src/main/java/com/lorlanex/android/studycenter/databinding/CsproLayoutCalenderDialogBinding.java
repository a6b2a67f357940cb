/*
 * Binds the cspro_layout_calender_dialog layout, which holds a CalendarView from the com.haibin
 * calendar library, previous-month and next-month ImageViews, and cancel, OK and year-month
 * TextViews. The inflate methods build this layout and hand its root to bind. bind finds the six
 * children by ID in field order and stops at the first one missing. Dialog code reads and wires
 * these public final fields directly, while getRoot gives the ConstraintLayout to install as the
 * dialog's content.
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

import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.studycenter.R;

public final class CsproLayoutCalenderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private, so bind is the only way to get an instance, and an instance only exists once all six
   * views were found.
   */
  private CsproLayoutCalenderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreMonth, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutCalenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached. Its layout_ attributes are
    // therefore not resolved, which matters if the caller sizes the dialog from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutCalenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and only the attachToParent branch below adds the root.
    // A null parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.cspro_layout_calender_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutCalenderDialogBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw.
    String missingId;
    missingId: {
      // This lookup uses R.id.calendarView, the only camel-case ID in this layout. The field name
      // equals the ID, which makes the error text match the layout for this view alone.
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        missingId = "calendarView";
        break missingId;
      }

      // The next-month arrow is checked before the previous-month arrow, so a layout missing both
      // reports ivNextMonth.
      ImageView ivNextMonth = rootView.findViewById(R.id.iv_next_month);
      if (ivNextMonth == null) {
        missingId = "ivNextMonth";
        break missingId;
      }

      ImageView ivPreMonth = rootView.findViewById(R.id.iv_pre_month);
      if (ivPreMonth == null) {
        missingId = "ivPreMonth";
        break missingId;
      }

      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        missingId = "tvOk";
        break missingId;
      }

      TextView tvYearMonth = rootView.findViewById(R.id.tv_year_month);
      if (tvYearMonth == null) {
        missingId = "tvYearMonth";
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException after
      // all lookups succeed.
      return new CsproLayoutCalenderDialogBinding((ConstraintLayout) rootView, calendarView,
          ivNextMonth, ivPreMonth, tvCancel, tvOk, tvYearMonth);
    }
    // Reached only after a break: a dialog layout without the OK button gives "Missing required
    // view with ID: tvOk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

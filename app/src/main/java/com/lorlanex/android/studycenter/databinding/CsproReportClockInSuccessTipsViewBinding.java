/*
 * Holds typed references to the three child views of the clock-in success tips layout, whose root
 * is a FrameLayout. Both inflate overloads end in bind, which resolves each child by resource ID
 * and only then calls the private constructor. So a binding object exists only when every child
 * was found. Callers read the public final fields directly and place getRoot in whatever container
 * shows the tips.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.DrawableTextView;
import com.lorlanex.android.studycenter.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor, so an instance never points at a partly resolved layout.
 */
public final class CsproReportClockInSuccessTipsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CanvasClipTextView csproReportIKnow;

  @NonNull
  public final TextView tvPunchcardSuccessDesc;

  @NonNull
  public final DrawableTextView tvPunchcardSuccessTips;

  private CsproReportClockInSuccessTipsViewBinding(@NonNull FrameLayout rootView,
      @NonNull CanvasClipTextView csproReportIKnow, @NonNull TextView tvPunchcardSuccessDesc,
      @NonNull DrawableTextView tvPunchcardSuccessTips) {
    this.rootView = rootView;
    this.csproReportIKnow = csproReportIKnow;
    this.tvPunchcardSuccessDesc = tvPunchcardSuccessDesc;
    this.tvPunchcardSuccessTips = tvPunchcardSuccessTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproReportClockInSuccessTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and is
    // not attached; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproReportClockInSuccessTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // value passed to bind is the layout's own root rather than the parent. Attaching is done by
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_report_clock_in_success_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproReportClockInSuccessTipsViewBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    int id;
    String missingId;
    // The labeled block sends every failed lookup straight to the throw below, and only the fully
    // successful path reaches the return. For example, if tv_punchcard_success_desc is absent, the
    // break leaves missingId at "tvPunchcardSuccessDesc" and the exception names it.
    missingId: {
      id = R.id.cspro_report_i_know;
      missingId = "csproReportIKnow";
      CanvasClipTextView csproReportIKnow = rootView.findViewById(id);
      if (csproReportIKnow == null) {
        break missingId;
      }

      id = R.id.tv_punchcard_success_desc;
      missingId = "tvPunchcardSuccessDesc";
      TextView tvPunchcardSuccessDesc = rootView.findViewById(id);
      if (tvPunchcardSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tv_punchcard_success_tips;
      missingId = "tvPunchcardSuccessTips";
      DrawableTextView tvPunchcardSuccessTips = rootView.findViewById(id);
      if (tvPunchcardSuccessTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new CsproReportClockInSuccessTipsViewBinding((FrameLayout) rootView,
          csproReportIKnow, tvPunchcardSuccessDesc, tvPunchcardSuccessTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the cspro_layout_guide_dialog layout and exposes its start button and two text
 * views as typed fields. Both inflate overloads pass the new view to bind, which resolves the
 * three ids in order, builds the binding only when all are present and otherwise throws with the
 * first missing name.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutGuideDialogBinding implements ViewBinding {
  /**
   * Reached through getRoot only; bind casts the root to ConstraintLayout, so a different
   * top-level element fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvMessage;

  private CsproLayoutGuideDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull TextView textView17, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.textView17 = textView17;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens with addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_layout_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuideDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Ids are checked in field order and the first null ends the block; with btn_start and
    // textView17 found but tv_message absent, the message ends in tvMessage.
    missing: {
      Button btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        missingId = "btnStart";
        break missing;
      }

      TextView textView17 = rootView.findViewById(R.id.textView17);
      if (textView17 == null) {
        missingId = "textView17";
        break missing;
      }

      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        missingId = "tvMessage";
        break missing;
      }

      return new CsproLayoutGuideDialogBinding((ConstraintLayout) rootView, btnStart, textView17,
          tvMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

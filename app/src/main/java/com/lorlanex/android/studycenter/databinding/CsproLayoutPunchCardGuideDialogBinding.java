/*
 * Exposes the punch card guide dialog layout through typed fields for a next Button, a guideline
 * and a guide image. The inflate methods create the views from the layout resource and pass the
 * root to bind. bind looks up those three children by ID and builds a binding that also holds the
 * root. A missing child ends the lookup with an exception naming it. Callers use getRoot for the
 * root and the public final fields for the children.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutPunchCardGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivGuide1;

  private CsproLayoutPunchCardGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull Guideline guideLine, @NonNull ImageView ivGuide1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.guideLine = guideLine;
    this.ivGuide1 = ivGuide1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutPunchCardGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutPunchCardGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes this return the dialog layout's root, not parent, while
    // parent still shapes layout params; when attachToParent is true the root is added manually,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_layout_punch_card_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutPunchCardGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run in the order btnNext, guideLine, ivGuide1, and the first null breaks to the
    // throw. For example, if btnNext and ivGuide1 are both absent, the message ends in btnNext
    // because the later lookups never run.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        missingId = "btnNext";
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        missingId = "guideLine";
        break missingId;
      }

      id = R.id.iv_guide1;
      ImageView ivGuide1 = rootView.findViewById(id);
      if (ivGuide1 == null) {
        missingId = "ivGuide1";
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type raises a ClassCastException
      // here.
      return new CsproLayoutPunchCardGuideDialogBinding((ConstraintLayout) rootView, btnNext,
          guideLine, ivGuide1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

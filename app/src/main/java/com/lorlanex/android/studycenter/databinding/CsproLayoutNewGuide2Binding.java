/*
 * Exposes the second new-guide layout through typed fields for its GuideLayout, guideline, image
 * and next TextView. Both inflate overloads create the views from the layout resource and delegate
 * to bind. bind finds each child by ID and returns a binding that holds them alongside the root.
 * When any required child is absent, bind throws an exception naming it instead of returning. The
 * root is read through getRoot and the children through the public fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuideLayout;

public final class CsproLayoutNewGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final TextView tvGuide2Next;

  private CsproLayoutNewGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull Guideline guideLine, @NonNull ImageView ivGuide2,
      @NonNull TextView tvGuide2Next) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.guideLine = guideLine;
    this.ivGuide2 = ivGuide2;
    this.tvGuide2Next = tvGuide2Next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutNewGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutNewGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root itself, while parent
    // still shapes its layout params; attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_layout_new_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutNewGuide2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order guideLayout, guideLine, ivGuide2, tvGuide2Next. The first null
    // result jumps past the return to the throw with that name. For example, if only ivGuide2 is
    // absent, the message ends in ivGuide2 and tvGuide2Next is not searched.
    missingId: {
      id = R.id.guide_layout;
      GuideLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        missingId = "guideLayout";
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        missingId = "guideLine";
        break missingId;
      }

      id = R.id.iv_guide2;
      ImageView ivGuide2 = rootView.findViewById(id);
      if (ivGuide2 == null) {
        missingId = "ivGuide2";
        break missingId;
      }

      id = R.id.tv_guide_2_next;
      TextView tvGuide2Next = rootView.findViewById(id);
      if (tvGuide2Next == null) {
        missingId = "tvGuide2Next";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown here, not the missing-view exception.
      return new CsproLayoutNewGuide2Binding((ConstraintLayout) rootView, guideLayout, guideLine,
          ivGuide2, tvGuide2Next);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the first new-guide layout through typed fields for its GuideLayout, guideline, image
 * and next TextView. The inflate methods create the views from the layout resource and always
 * finish in bind. bind resolves each child by ID in a fixed order and wraps them with the root in
 * a binding. A missing child stops the process with an exception naming that child. Once built,
 * the binding only hands out the views it was given.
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

public final class CsproLayoutNewGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final TextView tvGuide1Next;

  private CsproLayoutNewGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull Guideline guideLine, @NonNull ImageView ivGuide1,
      @NonNull TextView tvGuide1Next) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.guideLine = guideLine;
    this.ivGuide1 = ivGuide1;
    this.tvGuide1Next = tvGuide1Next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutNewGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutNewGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated root and not parent, which bind
    // needs; when attachToParent is true the root is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.cspro_layout_new_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutNewGuide1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the ID and field name before its null check. The first failed lookup
    // breaks out of this labelled block to the throw, so later views are never searched. For
    // example, with guideLayout found but guideLine absent, the message ends in guideLine.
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

      id = R.id.iv_guide1;
      ImageView ivGuide1 = rootView.findViewById(id);
      if (ivGuide1 == null) {
        missingId = "ivGuide1";
        break missingId;
      }

      id = R.id.tv_guide_1_next;
      TextView tvGuide1Next = rootView.findViewById(id);
      if (tvGuide1Next == null) {
        missingId = "tvGuide1Next";
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new CsproLayoutNewGuide1Binding((ConstraintLayout) rootView, guideLayout, guideLine,
          ivGuide1, tvGuide1Next);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

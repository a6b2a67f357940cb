/*
 * Inflates or wraps the cspro_layout_guide_4 layout and hands back typed references to its next
 * button, GuideLayout, Guideline and image view. Either inflate overload delegates to bind, which
 * checks the four ids one after another and stops at the first one not found by throwing with its
 * name. The instance holds only these final view references, set once in the private constructor.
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
import com.yy.android.educommon.widget.GuideLayout;

public final class CsproLayoutGuide4Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; since bind casts the root to ConstraintLayout, this layout must
   * keep a ConstraintLayout as its top-level element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivGuide1;

  private CsproLayoutGuide4Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull GuideLayout guideLayout, @NonNull Guideline guideLine, @NonNull ImageView ivGuide1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.guideLayout = guideLayout;
    this.guideLine = guideLine;
    this.ivGuide1 = ivGuide1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_layout_guide_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuide4Binding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and the first null ends the block; if btn_next, guide_layout and
    // iv_guide1 exist but guide_line does not, the exception text ends in guideLine and iv_guide1
    // is not searched.
    missing: {
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        missingId = "btnNext";
        break missing;
      }

      GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        missingId = "guideLayout";
        break missing;
      }

      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        missingId = "guideLine";
        break missing;
      }

      ImageView ivGuide1 = rootView.findViewById(R.id.iv_guide1);
      if (ivGuide1 == null) {
        missingId = "ivGuide1";
        break missing;
      }

      return new CsproLayoutGuide4Binding((ConstraintLayout) rootView, btnNext, guideLayout,
          guideLine, ivGuide1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

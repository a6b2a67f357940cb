/*
 * Inflates or wraps the cspro_layout_guide_3 layout and exposes typed references to its next
 * button, GuideLayout, Guideline and image view. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and builds the binding only when all four exist, otherwise
 * throwing with the first missing name. The object holds nothing beyond these final references.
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

public final class CsproLayoutGuide3Binding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind casts the given view to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before the
   * binding is built.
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

  private CsproLayoutGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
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
  public static CsproLayoutGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it, while
    // attaching is done by hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_layout_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuide3Binding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its field name and breaks out of this block to the throw below;
    // with btn_next present but guide_layout absent, the message ends in guideLayout and
    // guide_line and iv_guide1 are never searched.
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

      return new CsproLayoutGuide3Binding((ConstraintLayout) rootView, btnNext, guideLayout,
          guideLine, ivGuide1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

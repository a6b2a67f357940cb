/*
 * Inflates or wraps the cspro_layout_guide_5 layout and exposes its next button, GuideLayout,
 * Guideline and image view as typed fields. Both inflate paths finish in bind, which looks up the
 * four ids in order and throws naming the first absent one, so a returned binding always has all
 * four fields set. Nothing else is stored on the object.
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

public final class CsproLayoutGuide5Binding implements ViewBinding {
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

  private CsproLayoutGuide5Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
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
  public static CsproLayoutGuide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done with addView below, so passing
    // attachToParent as true with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.cspro_layout_guide_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuide5Binding bind(@NonNull View rootView) {
    String missingId;
    // Only the last check can fail after the other three succeed; with iv_guide1 alone missing the
    // thrown message ends in ivGuide1.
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

      // The root cast happens only after all four children are found, so a wrong root class
      // surfaces as ClassCastException rather than the missing-view message.
      return new CsproLayoutGuide5Binding((ConstraintLayout) rootView, btnNext, guideLayout,
          guideLine, ivGuide1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the cspro_layout_guide_6 layout and gives typed access to its next button,
 * GuideLayout, Guideline and image view. The inflate overloads create the view tree and pass it to
 * bind, which resolves each child id in a set order and throws on the first one missing. Fields
 * are final and set once, so a binding cannot be re-pointed at another tree.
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

public final class CsproLayoutGuide6Binding implements ViewBinding {
  /**
   * Kept private behind getRoot; its ConstraintLayout type comes from the cast in bind, which
   * fails if the layout's root element is changed to another class.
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

  private CsproLayoutGuide6Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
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
  public static CsproLayoutGuide6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuide6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is added to it separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_layout_guide_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuide6Binding bind(@NonNull View rootView) {
    String missingId;
    // A missing id sets missingId and jumps past the return to the throw; for example, a tree
    // lacking btn_next fails at once with the name btnNext and no further ids are searched.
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

      return new CsproLayoutGuide6Binding((ConstraintLayout) rootView, btnNext, guideLayout,
          guideLine, ivGuide1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

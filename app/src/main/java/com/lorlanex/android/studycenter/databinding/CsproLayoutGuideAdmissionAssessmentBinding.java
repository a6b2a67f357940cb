/*
 * Inflates or wraps the cspro_layout_guide_admission_assessment layout and exposes its next button
 * and LinearLayout container as typed fields. Both inflate overloads delegate to bind, which looks
 * up the two ids in order and throws naming the first one not found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutGuideAdmissionAssessmentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this layout's top-level element must stay a
   * RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llContainer;

  private CsproLayoutGuideAdmissionAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutGuideAdmissionAssessmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuideAdmissionAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cspro_layout_guide_admission_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuideAdmissionAssessmentBinding bind(@NonNull View rootView) {
    String missingId;
    // If btn_next exists but ll_container does not, the block breaks at the second check and the
    // message ends in llContainer.
    missing: {
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        missingId = "btnNext";
        break missing;
      }

      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        missingId = "llContainer";
        break missing;
      }

      return new CsproLayoutGuideAdmissionAssessmentBinding((RelativeLayout) rootView, btnNext,
          llContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

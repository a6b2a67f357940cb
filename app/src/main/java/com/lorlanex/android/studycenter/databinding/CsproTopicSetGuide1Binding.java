/*
 * Binds the cspro_topic_set_guide_1 layout, whose ConstraintLayout root contains a GuideLayout, a
 * Guideline and an ImageView. inflate creates the root view and passes it to bind. bind finds the
 * three children in that order and returns a binding only when all are present; otherwise it
 * throws with the name of the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuideLayout;

public final class CsproTopicSetGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivGuide;

  private CsproTopicSetGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull Guideline guideLine, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.guideLine = guideLine;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproTopicSetGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams for the root but is not attached during inflation. When
   * attachToParent is true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static CsproTopicSetGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_topic_set_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproTopicSetGuide1Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first so the error names the missing view.
    String missingId;
    missingId: {
      missingId = "guideLayout";
      GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        break missingId;
      }

      missingId = "guideLine";
      // Guideline is ConstraintLayout's positioning helper for constraints; it is bound like any
      // other child and must be present for bind to succeed.
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivGuide";
      ImageView ivGuide = rootView.findViewById(R.id.iv_guide);
      if (ivGuide == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout because getRoot returns that type. Any other
      // view type fails here with ClassCastException, after all three lookups have already
      // succeeded.
      return new CsproTopicSetGuide1Binding((ConstraintLayout) rootView, guideLayout, guideLine,
          ivGuide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

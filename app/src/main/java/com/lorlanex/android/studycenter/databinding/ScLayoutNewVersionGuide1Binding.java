/*
 * Binds the sc_layout_new_version_guide_1 layout, whose root must be a ConstraintLayout holding a
 * GuideLayout (id guide_layout) and an ImageView (id iv_guide1). inflate creates the tree and
 * passes its root to bind. bind looks up both children, fails on the first missing one, and stores
 * them with the root in final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuideLayout;

public final class ScLayoutNewVersionGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivGuide1;

  private ScLayoutNewVersionGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivGuide1) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivGuide1 = ivGuide1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutNewVersionGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutNewVersionGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here. With attachToParent true the view is added below, so
    // a null parent then fails in addView.
    View root = inflater.inflate(R.layout.sc_layout_new_version_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutNewVersionGuide1Binding bind(@NonNull View rootView) {
    GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
    if (guideLayout == null) {
      String missingId = "guideLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checked after guideLayout, so when both ids are absent the exception names guideLayout only.
    ImageView ivGuide1 = rootView.findViewById(R.id.iv_guide1);
    if (ivGuide1 == null) {
      String missingId = "ivGuide1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast can throw ClassCastException only once both children were found.
    return new ScLayoutNewVersionGuide1Binding((ConstraintLayout) rootView, guideLayout, ivGuide1);
  }
}

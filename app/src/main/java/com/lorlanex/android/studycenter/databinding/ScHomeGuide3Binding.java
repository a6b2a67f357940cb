/*
 * Wraps the sc_home_guide_3 layout's root with final, typed references to its GuideLayout and
 * ImageView. Either inflate overload builds the tree and passes it to bind, which resolves each
 * child once and throws if one is absent. Calling bind alone wraps a tree that was already
 * inflated.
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

public final class ScHomeGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivGuide;

  private ScHomeGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attaching waits for the explicit
    // addView. If attachToParent is true and parent is null, that addView throws.
    View root = inflater.inflate(R.layout.sc_home_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeGuide3Binding bind(@NonNull View rootView) {
    String missingId;
    // The first missing child breaks out of the block and is named by its field. For example, a
    // tree without iv_guide gives 'Missing required view with ID: ivGuide'.
    missingId: {
      GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        missingId = "guideLayout";
        break missingId;
      }
      ImageView ivGuide = rootView.findViewById(R.id.iv_guide);
      if (ivGuide == null) {
        missingId = "ivGuide";
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ScHomeGuide3Binding((ConstraintLayout) rootView, guideLayout, ivGuide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the first home guide layout, a ConstraintLayout root holding a GuideLayout and one
 * ImageView. inflate builds the tree, attaching it to a parent only on request. bind then resolves
 * the two ids before building the instance through the private constructor.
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

@SuppressWarnings("unused")
public final class ScHomeGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivGuide;

  private ScHomeGuide1Binding(@NonNull ConstraintLayout rootView,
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
  public static ScHomeGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root is returned. Passing attachToParent true
   * with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ScHomeGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_home_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeGuide1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // guide_layout is checked before iv_guide, so when both are absent the message names only
    // "guideLayout". The root is cast to ConstraintLayout only after both are found.
    missingId: {
      id = R.id.guide_layout;
      GuideLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        missingId = "guideLayout";
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        missingId = "ivGuide";
        break missingId;
      }

      return new ScHomeGuide1Binding((ConstraintLayout) rootView, guideLayout, ivGuide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the horizontal barrage guide layout through typed fields. The inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by ID and returns a binding holding the root and those children. If a child is absent, it throws
 * an exception that names the first one it could not find. Callers reach the root through getRoot
 * and the children through the public final fields.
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

public final class CsproLayoutNewBarrageGuideHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivGuide1;

  private CsproLayoutNewBarrageGuideHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static CsproLayoutNewBarrageGuideHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutNewBarrageGuideHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // parent still supplies layout params; the addView below does any attaching, so attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cspro_layout_new_barrage_guide_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutNewBarrageGuideHorizontalBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.guide_layout;
      GuideLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        missingId = "guideLayout";
        break missingId;
      }

      id = R.id.iv_guide1;
      ImageView ivGuide1 = rootView.findViewById(id);
      if (ivGuide1 == null) {
        missingId = "ivGuide1";
        break missingId;
      }

      return new CsproLayoutNewBarrageGuideHorizontalBinding((ConstraintLayout) rootView,
          guideLayout, ivGuide1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cspro_layout_guide_question_collection layout to a ConstraintLayout root and five
 * named children. Control flows from inflate, to LayoutInflater, to bind, to the private
 * constructor. bind checks each child in turn and throws a NullPointerException that names the
 * first one it cannot find. The fields are final and public, so callers read the views directly
 * after binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuideLayout;

public final class CsproLayoutGuideQuestionCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final TextView tvChat;

  private CsproLayoutGuideQuestionCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull GuideLayout guideLayout, @NonNull ImageView imageView16,
      @NonNull ImageView ivArrowUp, @NonNull TextView tvChat) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.guideLayout = guideLayout;
    this.imageView16 = imageView16;
    this.ivArrowUp = ivArrowUp;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutGuideQuestionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The root therefore gets no layout params from inflation and is
    // left unattached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuideQuestionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root rather than the
    // parent. That root is the view bind expects.
    View root = inflater.inflate(R.layout.cspro_layout_guide_question_collection, parent, false);
    // The caller's flag only decides whether the root is added to the parent afterward. A true
    // flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutGuideQuestionCollectionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The labeled block lets every failed lookup jump straight to the single throw. missingId
      // carries the name of the view that was last searched for.
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "guideLayout";
      GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        break missingId;
      }

      missingId = "imageView16";
      ImageView imageView16 = rootView.findViewById(R.id.imageView16);
      if (imageView16 == null) {
        break missingId;
      }

      missingId = "ivArrowUp";
      ImageView ivArrowUp = rootView.findViewById(R.id.iv_arrow_up);
      if (ivArrowUp == null) {
        break missingId;
      }

      missingId = "tvChat";
      TextView tvChat = rootView.findViewById(R.id.tv_chat);
      if (tvChat == null) {
        break missingId;
      }

      // All five references are non-null here. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new CsproLayoutGuideQuestionCollectionBinding((ConstraintLayout) rootView, btnNext,
          guideLayout, imageView16, ivArrowUp, tvChat);
    }
    // Only reachable by break. If the root lacks iv_arrow_up, the message ends in ivArrowUp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

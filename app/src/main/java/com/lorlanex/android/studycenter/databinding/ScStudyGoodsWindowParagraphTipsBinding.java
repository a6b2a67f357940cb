/*
 * Wraps the inflated tips layout so callers reach its title text and its triangle view through
 * typed fields instead of repeated lookups. Both inflate overloads load the layout and pass its
 * root to bind, which finds each required child and builds the instance. Callers can also call
 * bind directly on a view inflated elsewhere.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScStudyGoodsWindowParagraphTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTriangle;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only children it
   * has already found to be non-null.
   */
  private ScStudyGoodsWindowParagraphTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScStudyGoodsWindowParagraphTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScStudyGoodsWindowParagraphTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params, and attaching is
    // done below. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.sc_study_goods_window_paragraph_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScStudyGoodsWindowParagraphTipsBinding bind(@NonNull View rootView) {
    String missingId;
    // Children are checked in field order and the first absent one ends the block, so if both ids
    // are missing the message names only textTitle.
    missingId: {
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      View viewTriangle = rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        missingId = "viewTriangle";
        break missingId;
      }

      return new ScStudyGoodsWindowParagraphTipsBinding((ConstraintLayout) rootView, textTitle,
          viewTriangle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

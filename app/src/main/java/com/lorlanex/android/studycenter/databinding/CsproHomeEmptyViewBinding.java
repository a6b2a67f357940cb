/*
 * Binds the cspro_home_empty_view layout: an image, primary and secondary tip texts, a text
 * button, and a nested ConstraintLayout container under a ConstraintLayout root. Every
 * construction path goes through bind, which finds the five children by ID, in declaration order,
 * and throws if any one of them is missing. Callers then reach the views through final public
 * fields, with getRoot supplying the top view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested container, distinct from the root. Both are typed ConstraintLayout, but only
   * this one is found by ID.
   */
  @NonNull
  public final ConstraintLayout clOrdinaryContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textTipsPrimary;

  @NonNull
  public final TextView textTipsSecond;

  private CsproHomeEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrdinaryContainer, @NonNull ImageView emptyImage,
      @NonNull TextView textButton, @NonNull TextView textTipsPrimary,
      @NonNull TextView textTipsSecond) {
    this.rootView = rootView;
    this.clOrdinaryContainer = clOrdinaryContainer;
    this.emptyImage = emptyImage;
    this.textButton = textButton;
    this.textTipsPrimary = textTipsPrimary;
    this.textTipsSecond = textTipsSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. The optional
    // addView below then places it as the parent's last child.
    View root = inflater.inflate(R.layout.cspro_home_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeEmptyViewBinding bind(@NonNull View rootView) {
    String missingId;
    // Trace: if text_tips_primary is absent, the first three lookups succeed, missingId becomes
    // "textTipsPrimary", the break skips the last lookup and the constructor call, and the
    // exception names textTipsPrimary.
    missingId: {
      missingId = "clOrdinaryContainer";
      ConstraintLayout clOrdinaryContainer = rootView.findViewById(R.id.cl_ordinary_container);
      if (clOrdinaryContainer == null) {
        break missingId;
      }

      missingId = "emptyImage";
      ImageView emptyImage = rootView.findViewById(R.id.empty_image);
      if (emptyImage == null) {
        break missingId;
      }

      missingId = "textButton";
      TextView textButton = rootView.findViewById(R.id.text_button);
      if (textButton == null) {
        break missingId;
      }

      missingId = "textTipsPrimary";
      TextView textTipsPrimary = rootView.findViewById(R.id.text_tips_primary);
      if (textTipsPrimary == null) {
        break missingId;
      }

      missingId = "textTipsSecond";
      TextView textTipsSecond = rootView.findViewById(R.id.text_tips_second);
      if (textTipsSecond == null) {
        break missingId;
      }

      // Only reached when all five views were found; a non-ConstraintLayout root fails the cast
      // here.
      return new CsproHomeEmptyViewBinding((ConstraintLayout) rootView, clOrdinaryContainer,
          emptyImage, textButton, textTipsPrimary, textTipsSecond);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

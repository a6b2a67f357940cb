/*
 * Binds the shadow image and the two text actions of the layout_faq_question_bottom_bar layout,
 * whose root is a LinearLayout. inflate creates the tree and calls bind, which looks up the three
 * children in order and builds the instance only when all of them exist.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutFaqQuestionBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView textAccept;

  @NonNull
  public final TextView textAsk;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private LayoutFaqQuestionBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shadow, @NonNull TextView textAccept, @NonNull TextView textAsk) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.textAccept = textAccept;
    this.textAsk = textAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqQuestionBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqQuestionBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this bar's root, with layout params derived from
    // parent when one is given.
    View root = inflater.inflate(R.layout.layout_faq_question_bottom_bar, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqQuestionBottomBarBinding bind(@NonNull View rootView) {
    String missingId;
    // On a break, the block exits to the throw, with missingId holding the last field name
    // assigned.
    missingId: {
      missingId = "shadow";
      ImageView shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "textAccept";
      TextView textAccept = rootView.findViewById(R.id.text_accept);
      if (textAccept == null) {
        break missingId;
      }

      missingId = "textAsk";
      TextView textAsk = rootView.findViewById(R.id.text_ask);
      if (textAsk == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout.
      return new LayoutFaqQuestionBottomBarBinding((LinearLayout) rootView, shadow, textAccept,
          textAsk);
    }
    // The message names the field, for example "textAsk" when text_ask is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a card item layout with a RelativeLayout root, a TextView and a RelativeLayout found by
 * ID. inflate creates the layout and passes its root to bind. bind resolves both children in order
 * and throws at the first one that is absent, so a returned binding has both fields set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScNpsContentCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNumber;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries
   * window_root_view, this field and getRoot() hold the same view.
   */
  @NonNull
  public final RelativeLayout windowRootView;

  private ScNpsContentCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardNumber, @NonNull RelativeLayout windowRootView) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.windowRootView = windowRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScNpsContentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScNpsContentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout here; with attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sc_nps_content_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScNpsContentCardItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "cardNumber";
      TextView cardNumber = (TextView) rootView.findViewById(R.id.card_number);
      if (cardNumber == null) {
        break missingId;
      }

      missingId = "windowRootView";
      // A view with this ID that is not a RelativeLayout fails the cast with a ClassCastException,
      // not the missing-view message.
      RelativeLayout windowRootView = (RelativeLayout) rootView.findViewById(R.id.window_root_view);
      if (windowRootView == null) {
        break missingId;
      }

      // Both the root and windowRootView must be RelativeLayouts, or one of the casts throws a
      // ClassCastException.
      return new ScNpsContentCardItemBinding((RelativeLayout) rootView, cardNumber,
          windowRootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is an ImageButton and exposes pcIvPunchCard, found by ID from that
 * root. With one lookup, bind either throws a NullPointerException naming pcIvPunchCard or builds
 * the binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproPunchCardViewBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton pcIvPunchCard;

  private CsproPunchCardViewBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton pcIvPunchCard) {
    this.rootView = rootView;
    this.pcIvPunchCard = pcIvPunchCard;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproPunchCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproPunchCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_punch_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproPunchCardViewBinding bind(@NonNull View rootView) {
    // Because findViewById matches the view it is called on, an ImageButton root carrying this ID
    // satisfies the lookup by itself.
    ImageButton pcIvPunchCard = rootView.findViewById(R.id.pc_iv_punch_card);
    if (pcIvPunchCard == null) {
      String missingId = "pcIvPunchCard";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // The cast requires rootView to be an ImageButton, or it throws ClassCastException.
      return new CsproPunchCardViewBinding((ImageButton) rootView, pcIvPunchCard);
    }
  }
}

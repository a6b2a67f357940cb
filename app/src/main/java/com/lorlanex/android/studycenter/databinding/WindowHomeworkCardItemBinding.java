/*
 * Binds the window_homework_card_item layout, whose only looked-up view is a CanvasClipTextView
 * with the card_number id. Inflate creates the tree and bind wraps it, throwing a
 * NullPointerException with the field name when that view is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class WindowHomeworkCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the card_number id with the item1 layout but is typed as CanvasClipTextView here. Each
   * binding searches only its own tree, so the two do not collide.
   */
  @NonNull
  public final CanvasClipTextView cardNumber;

  private WindowHomeworkCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CanvasClipTextView cardNumber) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHomeworkCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHomeworkCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_homework_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHomeworkCardItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // The generic findViewById assigns through an implicit cast, so a card_number view of
      // another type throws ClassCastException instead of reaching the null check.
      CanvasClipTextView cardNumber = rootView.findViewById(R.id.card_number);
      if (cardNumber == null) {
        missingId = "cardNumber";
        break missingId;
      }

      return new WindowHomeworkCardItemBinding((RelativeLayout) rootView, cardNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the window_homework_card_item1 layout: inflate builds the tree, and bind looks up the
 * card_number text view and the window_root_view layout. It returns a binding only when both exist
 * and otherwise throws a NullPointerException naming the first absent one.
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

public final class WindowHomeworkCardItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNumber;

  /**
   * Found by the window_root_view id. It is distinct from the private root unless the root itself
   * carries that id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout windowRootView;

  private WindowHomeworkCardItem1Binding(@NonNull RelativeLayout rootView,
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
  public static WindowHomeworkCardItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHomeworkCardItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater, so passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.window_homework_card_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHomeworkCardItem1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      TextView cardNumber = rootView.findViewById(R.id.card_number);
      if (cardNumber == null) {
        missingId = "cardNumber";
        break missingId;
      }

      RelativeLayout windowRootView = rootView.findViewById(R.id.window_root_view);
      if (windowRootView == null) {
        missingId = "windowRootView";
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new WindowHomeworkCardItem1Binding((RelativeLayout) rootView, cardNumber,
          windowRootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

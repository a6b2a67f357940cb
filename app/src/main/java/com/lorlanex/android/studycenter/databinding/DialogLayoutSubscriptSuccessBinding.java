/*
 * Binds dialog_layout_subscript_success, rooted in a LinearLayout, to an ImageView, a TextView and
 * a nested LinearLayout. Both inflate overloads pass the inflated tree to bind. bind resolves
 * btnClose, btnOk and chooseClassesParent in that order and throws a NullPointerException naming
 * the first absent one, so an instance exists only when all three views are present.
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

public final class DialogLayoutSubscriptSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  /**
   * chooseClassesParent is a child LinearLayout, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout chooseClassesParent;

  private DialogLayoutSubscriptSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnOk,
      @NonNull LinearLayout chooseClassesParent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.chooseClassesParent = chooseClassesParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSubscriptSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSubscriptSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_subscript_success, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSubscriptSuccessBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the field being resolved; a break skips construction and goes
    // straight to the throw.
    missingId: {
      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "btnOk";
      TextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "chooseClassesParent";
      LinearLayout chooseClassesParent = rootView.findViewById(R.id.choose_classes_parent);
      if (chooseClassesParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new DialogLayoutSubscriptSuccessBinding((LinearLayout) rootView, btnClose, btnOk,
          chooseClassesParent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the node_item_third layout, a frame-layout row with a check box and a name text view.
 * inflate creates the row, and bind resolves both children once so callers can read the check box
 * and label through final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class NodeItemThirdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvName;

  private NodeItemThirdBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeItemThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeItemThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. attachToParent true then adds the row below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.node_item_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks checkbox first and tv_name second, and throws for the first one that is absent.
   */
  @NonNull
  public static NodeItemThirdBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new NodeItemThirdBinding((FrameLayout) rootView, checkbox, tvName);
    }
    // If checkbox is missing, tv_name is never looked up and the message ends in checkbox.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

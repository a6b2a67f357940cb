/*
 * Binds the study_center_common_option_item_list_dialog layout, whose root is itself a TextView
 * and the only view exposed, as tvName. An instance comes from bind, called directly or through
 * either inflate overload.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterCommonOptionItemListDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private StudyCenterCommonOptionItemListDialogBinding(@NonNull TextView rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCommonOptionItemListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCommonOptionItemListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_center_common_option_item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCommonOptionItemListDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvName";
      // A TextView has no children, so findViewById can only return the root itself. It succeeds
      // only when the root carries the tv_name ID, and then tvName and rootView refer to the same
      // object.
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new StudyCenterCommonOptionItemListDialogBinding((TextView) rootView, tvName);
    }
    // Thrown when the root lacks the tv_name ID, with a message ending in tvName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

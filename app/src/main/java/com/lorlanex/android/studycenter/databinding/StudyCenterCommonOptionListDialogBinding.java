/*
 * Binds study_center_common_option_list_dialog: a CanvasClipLine root holding a divider view, a
 * RecyclerView for the options and a cancel text. Both inflate overloads funnel into bind, which
 * checks the three children in the order divider, recyclerView, textCancel and builds the binding
 * only if all are present.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterCommonOptionListDialogBinding implements ViewBinding {
  @NonNull
  private final CanvasClipLine rootView;

  /**
   * Typed as plain View, so no subclass is required of whatever the layout puts under the divider
   * ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  private StudyCenterCommonOptionListDialogBinding(@NonNull CanvasClipLine rootView,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public CanvasClipLine getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCommonOptionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCommonOptionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_center_common_option_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCommonOptionListDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be read by
    // the throw statement.
    String missingId;
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textCancel";
      TextView textCancel = rootView.findViewById(R.id.text_cancel);
      if (textCancel == null) {
        break missingId;
      }

      // The root is cast to CanvasClipLine only after all three children are found, so a root of
      // another class throws ClassCastException instead of the missing-view exception.
      return new StudyCenterCommonOptionListDialogBinding((CanvasClipLine) rootView, divider,
          recyclerView, textCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

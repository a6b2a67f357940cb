/*
 * Binds the cspro_layout_list_dialog_item layout, exposing its one item-name TextView beside the
 * LinearLayout root. inflate builds the tree and forwards the root to bind, which either returns a
 * new instance or throws a NullPointerException naming textItemName when that ID is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemName;

  private CsproLayoutListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params against, and
    // nothing is attached until a caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_layout_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutListDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    String missingId;
    missingId: {
      TextView textItemName = rootView.findViewById(R.id.text_item_name);
      if (textItemName == null) {
        missingId = "textItemName";
        break missingId;
      }

      // bind accepts any view whose subtree holds text_item_name, but the cast means the view
      // passed in must itself be a LinearLayout or this throws ClassCastException.
      return new CsproLayoutListDialogItemBinding((LinearLayout) rootView, textItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

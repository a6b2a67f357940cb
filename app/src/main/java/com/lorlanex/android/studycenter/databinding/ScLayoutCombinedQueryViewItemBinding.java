/*
 * Binds the sc_layout_combined_query_view_item layout to a ConstraintLayout root and one required
 * TextView, text_name. inflate creates the tree and passes it to bind, and bind fails fast if that
 * child is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScLayoutCombinedQueryViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textName;

  private ScLayoutCombinedQueryViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCombinedQueryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCombinedQueryViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_combined_query_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCombinedQueryViewItemBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; with no text_name anywhere, bind stops
    // with the message "Missing required view with ID: textName", which uses the field name.
    TextView textName = rootView.findViewById(R.id.text_name);
    if (textName == null) {
      String missingId = "textName";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds, so a root that is not a ConstraintLayout gives
    // a ClassCastException rather than the missing-view error.
    return new ScLayoutCombinedQueryViewItemBinding((ConstraintLayout) rootView, textName);
  }
}

/*
 * Binds the expand/collapse item layout, whose only required child is the text_expand TextView.
 * bind finds it and wraps it with the ConstraintLayout root, and both inflate overloads end in
 * bind.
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

public final class CsproItemExpandCollapseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textExpand;

  private CsproItemExpandCollapseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textExpand) {
    this.rootView = rootView;
    this.textExpand = textExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemExpandCollapseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemExpandCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the item root; a true flag then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.cspro_item_expand_collapse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemExpandCollapseViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With a single lookup, the only possible message is 'Missing required view with ID:
      // textExpand'. A root of the wrong type passes this check but fails the cast below.
      missingId = "textExpand";
      TextView textExpand = rootView.findViewById(R.id.text_expand);
      if (textExpand == null) {
        break missingId;
      }

      return new CsproItemExpandCollapseViewBinding((ConstraintLayout) rootView, textExpand);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the cspro_layout_item_title_text layout in typed fields so callers reach the
 * icon and the title without their own lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each child by ID and wraps them, with the root, in a new
 * instance, or throws naming the first absent view. The binding only holds these references, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImportant;

  @NonNull
  public final TextView textTitle;

  private CsproLayoutItemTitleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImportant, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconImportant = iconImportant;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the layout root itself rather than the parent; attaching is
    // then done separately by addView below.
    View root = inflater.inflate(R.layout.cspro_layout_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutItemTitleTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    String missingId;
    missingId: {
      ImageView iconImportant = rootView.findViewById(R.id.icon_important);
      if (iconImportant == null) {
        missingId = "iconImportant";
        break missingId;
      }

      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after both lookups succeeded.
      return new CsproLayoutItemTitleTextBinding((ConstraintLayout) rootView, iconImportant,
          textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

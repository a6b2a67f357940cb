/*
 * Binds the material_group_item layout, a constraint-layout row with an arrow icon, a type icon
 * and a name text view. inflate creates the row, and bind resolves the three children once into
 * final fields that callers read directly.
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

public final class MaterialGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView textName;

  /**
   * Private; bind constructs it only once all three lookups have returned non-null views.
   */
  private MaterialGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconArrow,
      @NonNull ImageView iconType, @NonNull TextView textName) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconType = iconType;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.material_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon_arrow, icon_type and text_name in that order and throws for the first one that is
   * absent.
   */
  @NonNull
  public static MaterialGroupItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(R.id.icon_arrow);
      if (iconArrow == null) {
        break missingId;
      }

      missingId = "iconType";
      ImageView iconType = rootView.findViewById(R.id.icon_type);
      if (iconType == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new MaterialGroupItemBinding((ConstraintLayout) rootView, iconArrow, iconType,
          textName);
    }
    // The message names the field, such as iconType when icon_arrow exists but icon_type does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

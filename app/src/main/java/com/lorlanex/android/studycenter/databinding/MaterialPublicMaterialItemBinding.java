/*
 * Binds the material_public_material_item layout, a constraint-layout row with an arrow icon, a
 * type icon, a count text and a name text. Both inflate paths end in bind, which finds the four
 * children once and keeps them in final fields. Callers then set the row's icons and texts through
 * this object.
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

public final class MaterialPublicMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  /**
   * Reached only from bind, after all four children were found.
   */
  private MaterialPublicMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconArrow, @NonNull ImageView iconType, @NonNull TextView textCount,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconType = iconType;
    this.textCount = textCount;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialPublicMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialPublicMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row joins it through addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.material_public_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up icon_arrow, icon_type, text_count and text_name in turn. The first null result ends
   * the block, and later lookups are skipped.
   */
  @NonNull
  public static MaterialPublicMaterialItemBinding bind(@NonNull View rootView) {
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

      missingId = "textCount";
      TextView textCount = rootView.findViewById(R.id.text_count);
      if (textCount == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout makes this cast throw ClassCastException.
      return new MaterialPublicMaterialItemBinding((ConstraintLayout) rootView, iconArrow, iconType,
          textCount, textName);
    }
    // With only text_name missing, missingId is textName and the message ends in textName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

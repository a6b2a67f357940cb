/*
 * Binds the material_goods_material_item layout, a constraint-layout row with a divider, two icons
 * and three text views for a category name, a count and a name. inflate builds the row and passes
 * it to bind, which resolves the six children once. The binding then exposes them as final fields
 * that do not change afterwards.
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

public final class MaterialGoodsMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView textCategoryName;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  /**
   * Only bind calls this, after checking all six lookups for null.
   */
  private MaterialGoodsMaterialItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconArrow, @NonNull ImageView iconType,
      @NonNull TextView textCategoryName, @NonNull TextView textCount, @NonNull TextView textName) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconArrow = iconArrow;
    this.iconType = iconType;
    this.textCategoryName = textCategoryName;
    this.textCount = textCount;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialGoodsMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialGoodsMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view joins it below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.material_goods_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in declaration order, divider first. Each lookup runs only after the
   * previous one succeeded, so the error names the first missing child.
   */
  @NonNull
  public static MaterialGoodsMaterialItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "divider";
      // The divider is held as a plain View, so a view of any type with this id passes.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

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

      missingId = "textCategoryName";
      TextView textCategoryName = rootView.findViewById(R.id.text_category_name);
      if (textCategoryName == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MaterialGoodsMaterialItemBinding((ConstraintLayout) rootView, divider, iconArrow,
          iconType, textCategoryName, textCount, textName);
    }
    // For example, with only text_count absent, the first four lookups succeed, missingId is
    // textCount, and the message is Missing required view with ID: textCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

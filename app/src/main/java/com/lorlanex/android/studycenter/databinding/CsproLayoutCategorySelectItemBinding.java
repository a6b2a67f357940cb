/*
 * Binds the two child views of the cspro_layout_category_select_item layout to typed, non-null
 * fields. The inflate overloads create the layout and hand its root to bind. bind resolves
 * tv_select_category_name and then v_select_point under that root, and it either returns a binding
 * or throws naming the first view it could not find.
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

public final class CsproLayoutCategorySelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelectCategoryName;

  /**
   * Declared as plain View, so any view class under R.id.v_select_point is accepted, and a caller
   * that needs subtype methods must cast.
   */
  @NonNull
  public final View vSelectPoint;

  private CsproLayoutCategorySelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectCategoryName, @NonNull View vSelectPoint) {
    this.rootView = rootView;
    this.tvSelectCategoryName = tvSelectCategoryName;
    this.vSelectPoint = vSelectPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutCategorySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given parent layout parameters,
    // so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutCategorySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and only the addView below does. That keeps a single
    // attach path, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_layout_category_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutCategorySelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // When the text view is missing, v_select_point is never looked up, and the message names
    // tvSelectCategoryName even if both views are absent.
    missingId: {
      id = R.id.tv_select_category_name;
      TextView tvSelectCategoryName = rootView.findViewById(id);
      if (tvSelectCategoryName == null) {
        missingId = "tvSelectCategoryName";
        break missingId;
      }

      id = R.id.v_select_point;
      View vSelectPoint = rootView.findViewById(id);
      if (vSelectPoint == null) {
        missingId = "vSelectPoint";
        break missingId;
      }

      // The passed root must itself be a ConstraintLayout. Nothing checks this before the cast, so
      // any other root type throws ClassCastException here.
      return new CsproLayoutCategorySelectItemBinding((ConstraintLayout) rootView,
          tvSelectCategoryName, vSelectPoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

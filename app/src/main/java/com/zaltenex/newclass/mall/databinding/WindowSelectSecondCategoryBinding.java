/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its close ImageView, divider View
 * and RecyclerView as fields. Both inflate overloads inflate the layout unattached, optionally add
 * it to the parent by hand, and then hand the root to bind. bind looks up each child by ID in a
 * fixed order and either builds the binding or throws naming the first view it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class WindowSelectSecondCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectSecondCategoryCloseView;

  @NonNull
  public final View selectSecondCategoryDivideView;

  @NonNull
  public final RecyclerView selectSecondCategoryRecyclerView;

  private WindowSelectSecondCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectSecondCategoryCloseView, @NonNull View selectSecondCategoryDivideView,
      @NonNull RecyclerView selectSecondCategoryRecyclerView) {
    this.rootView = rootView;
    this.selectSecondCategoryCloseView = selectSecondCategoryCloseView;
    this.selectSecondCategoryDivideView = selectSecondCategoryDivideView;
    this.selectSecondCategoryRecyclerView = selectSecondCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSelectSecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectSecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root. A caller passing
    // attachToParent true must also supply a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.window_select_second_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectSecondCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records the field name and breaks out of this labelled block to the
    // throw. Only a full set of views reaches the return inside the block.
    missingId: {
      ImageView selectSecondCategoryCloseView = rootView.findViewById(R.id.select_second_category_close_view);
      if (selectSecondCategoryCloseView == null) {
        missingId = "selectSecondCategoryCloseView";
        break missingId;
      }

      View selectSecondCategoryDivideView = rootView.findViewById(R.id.select_second_category_divide_view);
      if (selectSecondCategoryDivideView == null) {
        missingId = "selectSecondCategoryDivideView";
        break missingId;
      }

      RecyclerView selectSecondCategoryRecyclerView = rootView.findViewById(R.id.select_second_category_recycler_view);
      if (selectSecondCategoryRecyclerView == null) {
        missingId = "selectSecondCategoryRecyclerView";
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new WindowSelectSecondCategoryBinding((ConstraintLayout) rootView,
          selectSecondCategoryCloseView, selectSecondCategoryDivideView,
          selectSecondCategoryRecyclerView);
    }
    // Lookups stop at the first gap. If only the divider is absent, the message reads "Missing
    // required view with ID: selectSecondCategoryDivideView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

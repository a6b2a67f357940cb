/*
 * Holds typed references to the six child views of product_group_list_header_layout under a
 * ConstraintLayout root. Callers either inflate the layout, which hands the new root to bind, or
 * call bind on a view tree that already exists. bind searches the tree for each ID in turn and
 * keeps the found views as locals. Once all six are present it passes them to the private
 * constructor, while the first absent ID ends the search and raises a NullPointerException. Once
 * built, the binding's fields never change.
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

public final class ProductGroupListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catDetailProductListHeaderCategoryView;

  @NonNull
  public final TextView catDetailProductListHeaderLeftView;

  @NonNull
  public final TextView catDetailProductListHeaderTitleView;

  @NonNull
  public final TextView productGroupHomeworkEnterView;

  @NonNull
  public final TextView productGroupMokaoEnterLayoutView;

  @NonNull
  public final View productGroupTitleDivideLineView;

  /**
   * Private, so every instance comes from bind, which only calls it after each argument was found
   * in the tree.
   */
  private ProductGroupListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catDetailProductListHeaderCategoryView,
      @NonNull TextView catDetailProductListHeaderLeftView,
      @NonNull TextView catDetailProductListHeaderTitleView,
      @NonNull TextView productGroupHomeworkEnterView,
      @NonNull TextView productGroupMokaoEnterLayoutView,
      @NonNull View productGroupTitleDivideLineView) {
    this.rootView = rootView;
    this.catDetailProductListHeaderCategoryView = catDetailProductListHeaderCategoryView;
    this.catDetailProductListHeaderLeftView = catDetailProductListHeaderLeftView;
    this.catDetailProductListHeaderTitleView = catDetailProductListHeaderTitleView;
    this.productGroupHomeworkEnterView = productGroupHomeworkEnterView;
    this.productGroupMokaoEnterLayoutView = productGroupMokaoEnterLayoutView;
    this.productGroupTitleDivideLineView = productGroupTitleDivideLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGroupListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has no parent and no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGroupListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView after inflation, not by the inflater, so bind
    // always receives the inflated root; passing true with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.product_group_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGroupListHeaderLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is reported in the exception.
    int id;
    String missingId;
    // Each failed lookup records its field name and breaks out of this labeled block, skipping the
    // constructor and landing on the throw below; if both the homework and mokao views are absent,
    // only productGroupHomeworkEnterView is named, because it is looked up first.
    missingId: {
      id = R.id.cat_detail_product_list_header_category_view;
      TextView catDetailProductListHeaderCategoryView = rootView.findViewById(id);
      if (catDetailProductListHeaderCategoryView == null) {
        missingId = "catDetailProductListHeaderCategoryView";
        break missingId;
      }

      id = R.id.cat_detail_product_list_header_left_view;
      TextView catDetailProductListHeaderLeftView = rootView.findViewById(id);
      if (catDetailProductListHeaderLeftView == null) {
        missingId = "catDetailProductListHeaderLeftView";
        break missingId;
      }

      id = R.id.cat_detail_product_list_header_title_view;
      TextView catDetailProductListHeaderTitleView = rootView.findViewById(id);
      if (catDetailProductListHeaderTitleView == null) {
        missingId = "catDetailProductListHeaderTitleView";
        break missingId;
      }

      id = R.id.product_group_homework_enter_view;
      TextView productGroupHomeworkEnterView = rootView.findViewById(id);
      if (productGroupHomeworkEnterView == null) {
        missingId = "productGroupHomeworkEnterView";
        break missingId;
      }

      id = R.id.product_group_mokao_enter_layout_view;
      TextView productGroupMokaoEnterLayoutView = rootView.findViewById(id);
      if (productGroupMokaoEnterLayoutView == null) {
        missingId = "productGroupMokaoEnterLayoutView";
        break missingId;
      }

      id = R.id.product_group_title_divide_line_view;
      // Looked up as a plain View, so a view of any type with this ID passes the check.
      View productGroupTitleDivideLineView = rootView.findViewById(id);
      if (productGroupTitleDivideLineView == null) {
        missingId = "productGroupTitleDivideLineView";
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if bind was given a root of another type.
      return new ProductGroupListHeaderLayoutBinding((ConstraintLayout) rootView,
          catDetailProductListHeaderCategoryView, catDetailProductListHeaderLeftView,
          catDetailProductListHeaderTitleView, productGroupHomeworkEnterView,
          productGroupMokaoEnterLayoutView, productGroupTitleDivideLineView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the item_product_material_ebook_layout resource: a content container, a
 * header layout, a group name text view, an item text view and a type image. inflate creates the
 * tree from the resource and always finishes by calling bind, which is also public for trees
 * created elsewhere. bind fails fast with a NullPointerException naming the first missing view, so
 * callers never get a partly filled binding. The instance keeps no state beyond these final
 * references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemProductMaterialEbookLayoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryProductListGroupContentView;

  @NonNull
  public final LinearLayout categoryProductListGroupHeaderLayout;

  @NonNull
  public final TextView categoryProductListGroupNameView;

  @NonNull
  public final TextView categoryProductListOtherItemTextView;

  @NonNull
  public final ImageView categoryProductListOtherTypeImg;

  /**
   * Private and check-free; bind is the only caller and passes only views it has already found.
   */
  private ItemProductMaterialEbookLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryProductListGroupContentView,
      @NonNull LinearLayout categoryProductListGroupHeaderLayout,
      @NonNull TextView categoryProductListGroupNameView,
      @NonNull TextView categoryProductListOtherItemTextView,
      @NonNull ImageView categoryProductListOtherTypeImg) {
    this.rootView = rootView;
    this.categoryProductListGroupContentView = categoryProductListGroupContentView;
    this.categoryProductListGroupHeaderLayout = categoryProductListGroupHeaderLayout;
    this.categoryProductListGroupNameView = categoryProductListGroupNameView;
    this.categoryProductListOtherItemTextView = categoryProductListOtherItemTextView;
    this.categoryProductListOtherTypeImg = categoryProductListOtherTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMaterialEbookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller gets an unattached root with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMaterialEbookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so bind can cast
    // it to LinearLayout; parent, when given, only supplies layout params. attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_material_ebook_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMaterialEbookLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The label marks where a failed lookup jumps to. missingId is set just before each lookup, so
    // with the group name view absent the break leaves missingId as
    // categoryProductListGroupNameView and the last two ids are never checked.
    missingId: {
      missingId = "categoryProductListGroupContentView";
      RelativeLayout categoryProductListGroupContentView = rootView.findViewById(R.id.category_product_list_group_content_view);
      if (categoryProductListGroupContentView == null) {
        break missingId;
      }

      missingId = "categoryProductListGroupHeaderLayout";
      LinearLayout categoryProductListGroupHeaderLayout = rootView.findViewById(R.id.category_product_list_group_header_layout);
      if (categoryProductListGroupHeaderLayout == null) {
        break missingId;
      }

      missingId = "categoryProductListGroupNameView";
      TextView categoryProductListGroupNameView = rootView.findViewById(R.id.category_product_list_group_name_view);
      if (categoryProductListGroupNameView == null) {
        break missingId;
      }

      missingId = "categoryProductListOtherItemTextView";
      TextView categoryProductListOtherItemTextView = rootView.findViewById(R.id.category_product_list_other_item_text_view);
      if (categoryProductListOtherItemTextView == null) {
        break missingId;
      }

      missingId = "categoryProductListOtherTypeImg";
      ImageView categoryProductListOtherTypeImg = rootView.findViewById(R.id.category_product_list_other_type_img);
      if (categoryProductListOtherTypeImg == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemProductMaterialEbookLayoutBinding((LinearLayout) rootView,
          categoryProductListGroupContentView, categoryProductListGroupHeaderLayout,
          categoryProductListGroupNameView, categoryProductListOtherItemTextView,
          categoryProductListOtherTypeImg);
    }
    // The message is the fixed prefix followed by the name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

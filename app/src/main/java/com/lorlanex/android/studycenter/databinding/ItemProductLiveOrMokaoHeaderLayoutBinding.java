/*
 * Binds the item_product_live_or_mokao_header_layout resource to two typed text views found by id
 * under a LinearLayout root. inflate builds the tree from the layout and passes it to bind; bind
 * can also be called directly on an existing tree. Both paths end in bind, which throws unless
 * both views are present, so the two public fields are never null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemProductLiveOrMokaoHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProductListOtherTypeCategoryName;

  @NonNull
  public final TextView itemProductListOtherTypeProductName;

  private ItemProductLiveOrMokaoHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProductListOtherTypeCategoryName,
      @NonNull TextView itemProductListOtherTypeProductName) {
    this.rootView = rootView;
    this.itemProductListOtherTypeCategoryName = itemProductListOtherTypeCategoryName;
    this.itemProductListOtherTypeProductName = itemProductListOtherTypeProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLiveOrMokaoHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is returned unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLiveOrMokaoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent; parent, when
    // non-null, only supplies layout params. With attachToParent true and parent null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_live_or_mokao_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLiveOrMokaoHeaderLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup so a break reports the first absent view; if the
    // category name view is missing, the product name view is never looked up.
    missingId: {
      missingId = "itemProductListOtherTypeCategoryName";
      TextView itemProductListOtherTypeCategoryName = rootView.findViewById(R.id.item_product_list_other_type_category_name);
      if (itemProductListOtherTypeCategoryName == null) {
        break missingId;
      }

      missingId = "itemProductListOtherTypeProductName";
      TextView itemProductListOtherTypeProductName = rootView.findViewById(R.id.item_product_list_other_type_product_name);
      if (itemProductListOtherTypeProductName == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a LinearLayout.
      return new ItemProductLiveOrMokaoHeaderLayoutBinding((LinearLayout) rootView,
          itemProductListOtherTypeCategoryName, itemProductListOtherTypeProductName);
    }
    // Only reached by a break, with missingId naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

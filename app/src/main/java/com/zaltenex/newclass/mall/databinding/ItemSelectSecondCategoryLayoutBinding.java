/*
 * Binds the item_select_second_category_layout resource, a LinearLayout root with one TextView.
 * inflate hands its new root to bind, which finds that TextView by id and wraps both views in an
 * immutable holder, or throws if the id is absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ItemSelectSecondCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSecondCategoryNameView;

  private ItemSelectSecondCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSecondCategoryNameView) {
    this.rootView = rootView;
    this.itemSecondCategoryNameView = itemSecondCategoryNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSecondCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSecondCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // bind is given the inflated root, not the parent. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_select_second_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSecondCategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with missingId naming the first view that is absent.
    String missingId;
    missingId: {
      missingId = "itemSecondCategoryNameView";
      // findViewById also matches rootView itself, so the lookup succeeds when the id lies
      // anywhere in the tree rooted there.
      TextView itemSecondCategoryNameView = (TextView) rootView.findViewById(R.id.item_second_category_name_view);
      if (itemSecondCategoryNameView == null) {
        break missingId;
      }

      return new ItemSelectSecondCategoryLayoutBinding((LinearLayout) rootView,
          itemSecondCategoryNameView);
    }
    // With only one lookup, the message is always "Missing required view with ID:
    // itemSecondCategoryNameView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

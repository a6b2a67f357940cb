/*
 * Wraps the order_delivery_info_item_category layout, a ConstraintLayout root with one required
 * text view, textSecondCategoryName. The inflate overloads create the tree and delegate to bind,
 * which resolves that text view and fails fast when the layout lacks it.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderDeliveryInfoItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSecondCategoryName;

  private OrderDeliveryInfoItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSecondCategoryName) {
    this.rootView = rootView;
    this.textSecondCategoryName = textSecondCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryInfoItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryInfoItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it still takes LayoutParams from parent.
    // addView does the attaching and throws NullPointerException when attachToParent is true with
    // no parent.
    View root = inflater.inflate(R.layout.order_delivery_info_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryInfoItemCategoryBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first required view that is missing.
    String missingId;
    // With a single lookup, the thrown message can only name textSecondCategoryName. The root is
    // cast to ConstraintLayout only after the text view is found.
    missingId: {
      missingId = "textSecondCategoryName";
      TextView textSecondCategoryName = rootView.findViewById(R.id.text_second_category_name);
      if (textSecondCategoryName == null) {
        break missingId;
      }

      return new OrderDeliveryInfoItemCategoryBinding((ConstraintLayout) rootView,
          textSecondCategoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

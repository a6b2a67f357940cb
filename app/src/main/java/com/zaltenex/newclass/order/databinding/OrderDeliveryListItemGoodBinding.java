/*
 * Wraps the order_delivery_list_item_good layout, whose root is itself a MediumBoldTextView with
 * no child views to resolve, so the binding holds only the root.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class OrderDeliveryListItemGoodBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  private OrderDeliveryListItemGoodBinding(@NonNull MediumBoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryListItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryListItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_delivery_list_item_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryListItemGoodBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself. A non-null root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderDeliveryListItemGoodBinding((MediumBoldTextView) rootView);
  }
}

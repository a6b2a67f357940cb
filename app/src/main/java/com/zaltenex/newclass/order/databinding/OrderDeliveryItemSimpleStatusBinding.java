/*
 * Binds the order_delivery_item_simple_status layout, whose ConstraintLayout root holds a guide
 * view, a StrokeTextView field named imageCopy and two text views. The inflate overloads create
 * the layout and pass it to bind, the only place the fields are resolved. All four children are
 * required and are checked in the order the fields are declared.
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
import com.lorlanex.android.platform.widgets.StrokeTextView;

public final class OrderDeliveryItemSimpleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideLine;

  /**
   * Typed as StrokeTextView, so the view with ID image_copy must be that class or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final StrokeTextView imageCopy;

  @NonNull
  public final TextView textLogisticsState;

  @NonNull
  public final TextView textOrderNumber;

  private OrderDeliveryItemSimpleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLine, @NonNull StrokeTextView imageCopy,
      @NonNull TextView textLogisticsState, @NonNull TextView textOrderNumber) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.imageCopy = imageCopy;
    this.textLogisticsState = textLogisticsState;
    this.textOrderNumber = textOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryItemSimpleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryItemSimpleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_delivery_item_simple_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryItemSimpleStatusBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first required view that is missing.
    String missingId;
    // Lookups stop at the first absence: a tree lacking guide_line throws naming guideLine, and
    // the other three views are never searched.
    missingId: {
      missingId = "guideLine";
      View guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "imageCopy";
      StrokeTextView imageCopy = rootView.findViewById(R.id.image_copy);
      if (imageCopy == null) {
        break missingId;
      }

      missingId = "textLogisticsState";
      TextView textLogisticsState = rootView.findViewById(R.id.text_logistics_state);
      if (textLogisticsState == null) {
        break missingId;
      }

      missingId = "textOrderNumber";
      TextView textOrderNumber = rootView.findViewById(R.id.text_order_number);
      if (textOrderNumber == null) {
        break missingId;
      }

      // The root is cast last, so a tree whose root is not a ConstraintLayout passes every child
      // check before it fails here with ClassCastException.
      return new OrderDeliveryItemSimpleStatusBinding((ConstraintLayout) rootView, guideLine,
          imageCopy, textLogisticsState, textOrderNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

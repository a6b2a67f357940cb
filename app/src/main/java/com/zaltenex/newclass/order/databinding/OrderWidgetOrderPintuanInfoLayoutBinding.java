/*
 * Binds the five views of a layout whose root must be a ConstraintLayout. The one-argument inflate
 * delegates with no parent. The three-argument form inflates detached, adds the root to parent
 * only when asked, and then binds the inflated root itself. bind checks each required ID in order
 * and casts the root, so getRoot returns it typed as ConstraintLayout.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderWidgetOrderPintuanInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  private OrderWidgetOrderPintuanInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderPintuanInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent. Passing false keeps the parent
    // from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetOrderPintuanInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is not added yet;
    // the add happens below only on request. Here the binding's root is the inflated view itself,
    // not parent.
    View root = inflater.inflate(R.layout.order_widget_order_pintuan_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetOrderPintuanInfoLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The label block tracks the field name of the next lookup. A null result breaks out with that
    // name, and the remaining lookups are skipped.
    missingId: {
      missingId = "imageView14";
      ImageView imageView14 = rootView.findViewById(R.id.imageView14);
      if (imageView14 == null) {
        break missingId;
      }

      missingId = "imageView15";
      ImageView imageView15 = rootView.findViewById(R.id.imageView15);
      if (imageView15 == null) {
        break missingId;
      }

      missingId = "tvStep1";
      TextView tvStep1 = rootView.findViewById(R.id.tv_step_1);
      if (tvStep1 == null) {
        break missingId;
      }

      missingId = "tvStep2";
      TextView tvStep2 = rootView.findViewById(R.id.tv_step_2);
      if (tvStep2 == null) {
        break missingId;
      }

      missingId = "tvStep3";
      TextView tvStep3 = rootView.findViewById(R.id.tv_step_3);
      if (tvStep3 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. A root of any other type throws
      // ClassCastException, and only after all five lookups have succeeded.
      return new OrderWidgetOrderPintuanInfoLayoutBinding((ConstraintLayout) rootView,
          imageView14, imageView15, tvStep1, tvStep2, tvStep3);
    }
    // Reached only through a break. The message carries the field name, such as "tvStep2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

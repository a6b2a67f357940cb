/*
 * Binds the order_dialog_order_select_city layout, rooted at a LinearLayout, to a container, two
 * text views and two WheelView widgets. Creation always goes through bind, reached either directly
 * with an existing tree or through inflate. bind checks all five ids before calling the private
 * constructor, so every binding it returns has every field set. The fields are final, so a binding
 * keeps pointing at the tree it was built from.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.zaltenex.newclass.order.R;

public final class OrderDialogOrderSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView wheelviewCity;

  @NonNull
  public final WheelView wheelviewProvince;

  private OrderDialogOrderSelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull WheelView wheelviewCity, @NonNull WheelView wheelviewProvince) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelviewCity = wheelviewCity;
    this.wheelviewProvince = wheelviewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogOrderSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout attributes have no parent to
    // produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogOrderSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root. Attaching is done by addView
    // afterwards when requested, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.order_dialog_order_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogOrderSelectCityBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name here. A null result breaks out of the labeled block
    // with that name still set, so the exception names the first missing view in the order
    // llContainer, tvCancel, tvSure, wheelviewCity, wheelviewProvince.
    String missingId;
    missingId: {
      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      missingId = "wheelviewCity";
      WheelView wheelviewCity = rootView.findViewById(R.id.wheelview_city);
      if (wheelviewCity == null) {
        break missingId;
      }

      missingId = "wheelviewProvince";
      WheelView wheelviewProvince = rootView.findViewById(R.id.wheelview_province);
      if (wheelviewProvince == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new OrderDialogOrderSelectCityBinding((LinearLayout) rootView, llContainer, tvCancel,
          tvSure, wheelviewCity, wheelviewProvince);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

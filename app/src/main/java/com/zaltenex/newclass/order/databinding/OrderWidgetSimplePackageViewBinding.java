/*
 * Binds the order_widget_simple_package_view layout. inflate builds the view tree and hands its
 * root to bind, which finds the two TextViews by id and wraps them with the ConstraintLayout root
 * in an instance that never changes. A missing view is reported by its field name through a
 * NullPointerException when bind runs.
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

public final class OrderWidgetSimplePackageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPackageGoodsName;

  @NonNull
  public final TextView tvPackageGoodsPrice;

  private OrderWidgetSimplePackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPackageGoodsName, @NonNull TextView tvPackageGoodsPrice) {
    this.rootView = rootView;
    this.tvPackageGoodsName = tvPackageGoodsName;
    this.tvPackageGoodsPrice = tvPackageGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetSimplePackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetSimplePackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself; when attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.order_widget_simple_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetSimplePackageViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The name view is looked up before the price view, so a layout missing both reports only
    // tvPackageGoodsName.
    missingId: {
      id = R.id.tv_package_goods_name;
      TextView tvPackageGoodsName = rootView.findViewById(id);
      if (tvPackageGoodsName == null) {
        missingId = "tvPackageGoodsName";
        break missingId;
      }

      id = R.id.tv_package_goods_price;
      TextView tvPackageGoodsPrice = rootView.findViewById(id);
      if (tvPackageGoodsPrice == null) {
        missingId = "tvPackageGoodsPrice";
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout, even when
      // both text views were found.
      return new OrderWidgetSimplePackageViewBinding((ConstraintLayout) rootView,
          tvPackageGoodsName, tvPackageGoodsPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six views of the order material item layout, found by ID under one
 * root view. inflate inflates the layout attached to the caller's parent and binds that parent, so
 * getRoot returns the parent rather than a view created from the layout. bind checks each required
 * view in order and throws on the first one missing, so a returned instance always has all six
 * fields set.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderWidgetOrderMaterialItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvFlagGift;

  @NonNull
  public final TextView tvFlagMeterial;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvPublishStatus;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private OrderWidgetOrderMaterialItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvFlagGift,
      @NonNull TextView tvFlagMeterial, @NonNull TextView tvMaterialName,
      @NonNull TextView tvPublishStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvFlagGift = tvFlagGift;
    this.tvFlagMeterial = tvFlagMeterial;
    this.tvMaterialName = tvMaterialName;
    this.tvPublishStatus = tvPublishStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null parent at run time, so this explicit check throws before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and the following bind call then treats parent as the
    // root. Any earlier child of parent that shares one of these IDs is found in place of the new
    // view.
    inflater.inflate(R.layout.order_widget_order_material_item, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderWidgetOrderMaterialItemBinding bind(@NonNull View rootView) {
    // missingId is set to the next field name before each lookup. If tv_flag_gift is absent, for
    // instance, the loop breaks with "tvFlagGift", and tvFlagMeterial and the views after it are
    // never looked up.
    String missingId;
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "tvDeliveryStatus";
      TextView tvDeliveryStatus = rootView.findViewById(R.id.tv_delivery_status);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      missingId = "tvFlagGift";
      TextView tvFlagGift = rootView.findViewById(R.id.tv_flag_gift);
      if (tvFlagGift == null) {
        break missingId;
      }

      missingId = "tvFlagMeterial";
      TextView tvFlagMeterial = rootView.findViewById(R.id.tv_flag_meterial);
      if (tvFlagMeterial == null) {
        break missingId;
      }

      missingId = "tvMaterialName";
      TextView tvMaterialName = rootView.findViewById(R.id.tv_material_name);
      if (tvMaterialName == null) {
        break missingId;
      }

      missingId = "tvPublishStatus";
      TextView tvPublishStatus = rootView.findViewById(R.id.tv_publish_status);
      if (tvPublishStatus == null) {
        break missingId;
      }

      // Reached only once all six views are non-null.
      return new OrderWidgetOrderMaterialItemBinding(rootView, divider, tvDeliveryStatus,
          tvFlagGift, tvFlagMeterial, tvMaterialName, tvPublishStatus);
    }
    // Only a break gets here. The message names the Java field, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_delivery_list_item layout, whose root is a CanvasClipConst rather than a
 * ConstraintLayout, so getRoot returns that type. The layout's six required children are a
 * LinearLayout container, two text views, a CanvasClipTextView and two divider views. Inflation
 * passes through bind, which resolves them in field order. It throws naming the first view that is
 * absent and otherwise builds the binding.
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

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class OrderDeliveryListItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * Typed as LinearLayout, so ll_container must be a LinearLayout or a subclass. The binding
   * exposes it but adds nothing to it.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDeliveryCompany;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final CanvasClipTextView tvSecondCategoryName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vItemDivider;

  private OrderDeliveryListItemBinding(@NonNull CanvasClipConst rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvDeliveryCompany,
      @NonNull TextView tvDeliveryStatus, @NonNull CanvasClipTextView tvSecondCategoryName,
      @NonNull View vDivider, @NonNull View vItemDivider) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvDeliveryCompany = tvDeliveryCompany;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvSecondCategoryName = tvSecondCategoryName;
    this.vDivider = vDivider;
    this.vItemDivider = vItemDivider;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root itself rather than the parent.
    // With attachToParent true, the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_delivery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryListItemBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first required view that is missing.
    String missingId;
    // A tree that has every child except v_item_divider passes five lookups and then throws naming
    // vItemDivider.
    missingId: {
      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "tvDeliveryCompany";
      TextView tvDeliveryCompany = rootView.findViewById(R.id.tv_delivery_company);
      if (tvDeliveryCompany == null) {
        break missingId;
      }

      missingId = "tvDeliveryStatus";
      TextView tvDeliveryStatus = rootView.findViewById(R.id.tv_delivery_status);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      missingId = "tvSecondCategoryName";
      CanvasClipTextView tvSecondCategoryName = rootView.findViewById(R.id.tv_second_category_name);
      if (tvSecondCategoryName == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      missingId = "vItemDivider";
      View vItemDivider = rootView.findViewById(R.id.v_item_divider);
      if (vItemDivider == null) {
        break missingId;
      }

      // The root is cast to CanvasClipConst, so bind accepts only trees whose root is that class.
      // Any other root type throws ClassCastException after all children were found.
      return new OrderDeliveryListItemBinding((CanvasClipConst) rootView, llContainer,
          tvDeliveryCompany, tvDeliveryStatus, tvSecondCategoryName, vDivider, vItemDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/**
 * A view binding class for the layout order_widget_order_contacts_layout.xml.
 *
 * Contains:
 *   1. A ViewBinding class for instantiating and accessing views in the layout.
 *   2. Static methods {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)} for standard usage of ViewBinding in activities and fragments.
 *   3. Static bind method {@link #bind(View)} for binding an already inflated view, such as inside an Adapter's ViewHolder.
 */
public final class OrderWidgetOrderContactsLayoutBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout, and exposed only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAddressTips;

  @NonNull
  public final TextView tvPhone;

  private OrderWidgetOrderContactsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView imageView6, @NonNull TextView tvAddAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvModify, @NonNull TextView tvName,
      @NonNull TextView tvNoAddressTips, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageView6 = imageView6;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvNoAddressTips = tvNoAddressTips;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater.
   * @return A new instance of this binding.
   */
  @NonNull
  public static OrderWidgetOrderContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater.
   * @param parent The parent that this layout will be added to.
   * @param attachToParent Whether this new layout should be attached to the parent.
   * @return A new instance of this binding.
   */
  @NonNull
  public static OrderWidgetOrderContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the layout root. Attaching happens
    // afterwards only on request. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_widget_order_contacts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static OrderWidgetOrderContactsLayoutBinding bind(@NonNull View rootView) {
    // All eight ids are required. The first one not found, in field order, ends the search and is
    // the only name reported. For example, missing arrow and tvPhone reports "arrow".
    String missingId;
    missingId: {
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        missingId = "arrow";
        break missingId;
      }

      ImageView imageView6 = rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        missingId = "imageView6";
        break missingId;
      }

      TextView tvAddAddress = rootView.findViewById(R.id.tv_add_address);
      if (tvAddAddress == null) {
        missingId = "tvAddAddress";
        break missingId;
      }

      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        missingId = "tvAddress";
        break missingId;
      }

      TextView tvModify = rootView.findViewById(R.id.tv_modify);
      if (tvModify == null) {
        missingId = "tvModify";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView tvNoAddressTips = rootView.findViewById(R.id.tv_no_address_tips);
      if (tvNoAddressTips == null) {
        missingId = "tvNoAddressTips";
        break missingId;
      }

      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        missingId = "tvPhone";
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout. This happens only after
      // every id has been found.
      return new OrderWidgetOrderContactsLayoutBinding((ConstraintLayout) rootView, arrow,
          imageView6, tvAddAddress, tvAddress, tvModify, tvName, tvNoAddressTips, tvPhone);
    }
    // Names the field, such as "tvNoAddressTips", rather than the resource name
    // tv_no_address_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

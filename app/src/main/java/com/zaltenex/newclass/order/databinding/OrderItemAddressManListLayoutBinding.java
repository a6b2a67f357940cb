/*
 * Binds the order_item_address_man_list_layout layout, whose root is a ConstraintLayout, to eight
 * typed child views: two CheckBoxes, five TextViews and one plain View. inflate creates the tree
 * and passes it to bind, and bind is also public for roots inflated elsewhere. bind checks each id
 * in declaration order and constructs the binding only when none is absent. The first missing id
 * ends the lookups with a NullPointerException that names its field, so code that receives a
 * binding can use every field without null checks.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderItemAddressManListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CheckBox itemUserAddressDefaultAddChx;

  @NonNull
  public final TextView itemUserAddressDeleteView;

  @NonNull
  public final TextView itemUserAddressDetailAddView;

  /**
   * Typed as plain View, so any kind of view carrying item_user_address_divider_view satisfies
   * bind; the other fields require their declared widget types.
   */
  @NonNull
  public final View itemUserAddressDividerView;

  @NonNull
  public final TextView itemUserAddressEditView;

  @NonNull
  public final TextView itemUserAddressNameView;

  @NonNull
  public final TextView itemUserAddressPhoneView;

  /**
   * Only bind calls this constructor, and only with eight non-null views it has already found.
   */
  private OrderItemAddressManListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull CheckBox itemUserAddressDefaultAddChx,
      @NonNull TextView itemUserAddressDeleteView, @NonNull TextView itemUserAddressDetailAddView,
      @NonNull View itemUserAddressDividerView, @NonNull TextView itemUserAddressEditView,
      @NonNull TextView itemUserAddressNameView, @NonNull TextView itemUserAddressPhoneView) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.itemUserAddressDefaultAddChx = itemUserAddressDefaultAddChx;
    this.itemUserAddressDeleteView = itemUserAddressDeleteView;
    this.itemUserAddressDetailAddView = itemUserAddressDetailAddView;
    this.itemUserAddressDividerView = itemUserAddressDividerView;
    this.itemUserAddressEditView = itemUserAddressEditView;
    this.itemUserAddressNameView = itemUserAddressNameView;
    this.itemUserAddressPhoneView = itemUserAddressPhoneView;
  }

  /**
   * Returns the ConstraintLayout root rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemAddressManListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemAddressManListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done below instead, so the value
    // returned is always the inflated root.
    View root = inflater.inflate(R.layout.order_item_address_man_list_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends freshly inflated views through the same checks as externally supplied roots.
    return bind(root);
  }

  /**
   * Checks the views from cbSelect to itemUserAddressPhoneView, and only the first null result is
   * reported.
   */
  @NonNull
  public static OrderItemAddressManListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "cbSelect";
      CheckBox cbSelect = rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        break missingId;
      }

      missingId = "itemUserAddressDefaultAddChx";
      CheckBox itemUserAddressDefaultAddChx = rootView.findViewById(R.id.item_user_address_default_add_chx);
      if (itemUserAddressDefaultAddChx == null) {
        break missingId;
      }

      missingId = "itemUserAddressDeleteView";
      TextView itemUserAddressDeleteView = rootView.findViewById(R.id.item_user_address_delete_view);
      if (itemUserAddressDeleteView == null) {
        break missingId;
      }

      missingId = "itemUserAddressDetailAddView";
      TextView itemUserAddressDetailAddView = rootView.findViewById(R.id.item_user_address_detail_add_view);
      if (itemUserAddressDetailAddView == null) {
        break missingId;
      }

      missingId = "itemUserAddressDividerView";
      // Any non-null view with this id passes, since no narrower type is required.
      View itemUserAddressDividerView = rootView.findViewById(R.id.item_user_address_divider_view);
      if (itemUserAddressDividerView == null) {
        break missingId;
      }

      missingId = "itemUserAddressEditView";
      TextView itemUserAddressEditView = rootView.findViewById(R.id.item_user_address_edit_view);
      if (itemUserAddressEditView == null) {
        break missingId;
      }

      missingId = "itemUserAddressNameView";
      TextView itemUserAddressNameView = rootView.findViewById(R.id.item_user_address_name_view);
      if (itemUserAddressNameView == null) {
        break missingId;
      }

      missingId = "itemUserAddressPhoneView";
      TextView itemUserAddressPhoneView = rootView.findViewById(R.id.item_user_address_phone_view);
      if (itemUserAddressPhoneView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the supplied root is not a ConstraintLayout, even when
      // every child id was found.
      return new OrderItemAddressManListLayoutBinding((ConstraintLayout) rootView, cbSelect,
          itemUserAddressDefaultAddChx, itemUserAddressDeleteView, itemUserAddressDetailAddView,
          itemUserAddressDividerView, itemUserAddressEditView, itemUserAddressNameView,
          itemUserAddressPhoneView);
    }
    // If item_user_address_edit_view is missing, for example, the lookups stop at the sixth field,
    // the message ends in itemUserAddressEditView, and the name and phone views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the user address detail layout. inflate inflates
 * R.layout.order_activity_user_address_detail and hands the root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up ten views by id and throws on the first that
 * is missing. Only after all ten are found does it call the private constructor, which fills final
 * fields that getRoot and the public fields then expose.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TextInputLayout;
import com.lorlanex.android.platform.widgets.TextInputOptionItemLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * Implements the AndroidX ViewBinding contract through getRoot.
 */
public final class OrderActivityUserAddressDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and exposed only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as a TextView, unlike the EditText name and phone fields, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView userAddressDetailLocationEdit;

  @NonNull
  public final TextInputLayout userAddressDetailLocationLayout;

  @NonNull
  public final EditText userAddressDetailNameEdit;

  @NonNull
  public final EditText userAddressDetailPhoneEdit;

  @NonNull
  public final EditText userAddressLocationDetailEdit;

  @NonNull
  public final TextInputOptionItemLayout userAddressLocationDetailLayout;

  @NonNull
  public final TextInputOptionItemLayout userAddressLocationLayout;

  @NonNull
  public final TextView userAddressLocationSaveView;

  @NonNull
  public final TextInputOptionItemLayout userAddressNameLayout;

  @NonNull
  public final TextInputOptionItemLayout userAddressPhoneLayout;

  /**
   * Private, so bind alone creates instances, and only after all ten lookups succeed.
   */
  private OrderActivityUserAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView userAddressDetailLocationEdit,
      @NonNull TextInputLayout userAddressDetailLocationLayout,
      @NonNull EditText userAddressDetailNameEdit, @NonNull EditText userAddressDetailPhoneEdit,
      @NonNull EditText userAddressLocationDetailEdit,
      @NonNull TextInputOptionItemLayout userAddressLocationDetailLayout,
      @NonNull TextInputOptionItemLayout userAddressLocationLayout,
      @NonNull TextView userAddressLocationSaveView,
      @NonNull TextInputOptionItemLayout userAddressNameLayout,
      @NonNull TextInputOptionItemLayout userAddressPhoneLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.userAddressDetailLocationEdit = userAddressDetailLocationEdit;
    this.userAddressDetailLocationLayout = userAddressDetailLocationLayout;
    this.userAddressDetailNameEdit = userAddressDetailNameEdit;
    this.userAddressDetailPhoneEdit = userAddressDetailPhoneEdit;
    this.userAddressLocationDetailEdit = userAddressLocationDetailEdit;
    this.userAddressLocationDetailLayout = userAddressLocationDetailLayout;
    this.userAddressLocationLayout = userAddressLocationLayout;
    this.userAddressLocationSaveView = userAddressLocationSaveView;
    this.userAddressNameLayout = userAddressNameLayout;
    this.userAddressPhoneLayout = userAddressPhoneLayout;
  }

  /**
   * Returns the root that bind received; all fields sit in its subtree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root element gets no parent-derived layout params.
   */
  @NonNull
  public static OrderActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that adding to the parent happens only in the explicit
    // step below.
    View root = inflater.inflate(R.layout.order_activity_user_address_detail, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any add, so a lookup failure leaves the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static OrderActivityUserAddressDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break jumps past the return straight to the throw, carrying the name of the failing field.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.user_address_detail_location_edit;
      TextView userAddressDetailLocationEdit = rootView.findViewById(id);
      if (userAddressDetailLocationEdit == null) {
        missingId = "userAddressDetailLocationEdit";
        break missingId;
      }

      id = R.id.user_address_detail_location_layout;
      TextInputLayout userAddressDetailLocationLayout = rootView.findViewById(id);
      if (userAddressDetailLocationLayout == null) {
        missingId = "userAddressDetailLocationLayout";
        break missingId;
      }

      id = R.id.user_address_detail_name_edit;
      EditText userAddressDetailNameEdit = rootView.findViewById(id);
      if (userAddressDetailNameEdit == null) {
        missingId = "userAddressDetailNameEdit";
        break missingId;
      }

      id = R.id.user_address_detail_phone_edit;
      EditText userAddressDetailPhoneEdit = rootView.findViewById(id);
      if (userAddressDetailPhoneEdit == null) {
        missingId = "userAddressDetailPhoneEdit";
        break missingId;
      }

      id = R.id.user_address_location_detail_edit;
      EditText userAddressLocationDetailEdit = rootView.findViewById(id);
      if (userAddressLocationDetailEdit == null) {
        missingId = "userAddressLocationDetailEdit";
        break missingId;
      }

      id = R.id.user_address_location_detail_layout;
      TextInputOptionItemLayout userAddressLocationDetailLayout = rootView.findViewById(id);
      if (userAddressLocationDetailLayout == null) {
        missingId = "userAddressLocationDetailLayout";
        break missingId;
      }

      id = R.id.user_address_location_layout;
      TextInputOptionItemLayout userAddressLocationLayout = rootView.findViewById(id);
      if (userAddressLocationLayout == null) {
        missingId = "userAddressLocationLayout";
        break missingId;
      }

      id = R.id.user_address_location_save_view;
      TextView userAddressLocationSaveView = rootView.findViewById(id);
      if (userAddressLocationSaveView == null) {
        missingId = "userAddressLocationSaveView";
        break missingId;
      }

      id = R.id.user_address_name_layout;
      TextInputOptionItemLayout userAddressNameLayout = rootView.findViewById(id);
      if (userAddressNameLayout == null) {
        missingId = "userAddressNameLayout";
        break missingId;
      }

      id = R.id.user_address_phone_layout;
      TextInputOptionItemLayout userAddressPhoneLayout = rootView.findViewById(id);
      if (userAddressPhoneLayout == null) {
        missingId = "userAddressPhoneLayout";
        break missingId;
      }

      // Throws a ClassCastException if every view is found but the root is not a RelativeLayout.
      return new OrderActivityUserAddressDetailBinding((RelativeLayout) rootView, titleBar,
          userAddressDetailLocationEdit, userAddressDetailLocationLayout,
          userAddressDetailNameEdit, userAddressDetailPhoneEdit, userAddressLocationDetailEdit,
          userAddressLocationDetailLayout, userAddressLocationLayout, userAddressLocationSaveView,
          userAddressNameLayout, userAddressPhoneLayout);
    }
    // For example, if user_address_phone_layout is the only absent id, all nine earlier lookups
    // succeed and the message reads "Missing required view with ID: userAddressPhoneLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the receipt detail layout, so callers can reach each view
 * without doing their own id lookups. An instance comes either from inflate, which inflates
 * R.layout.order_activity_receipt_detail and passes the root to bind, or from calling bind on a
 * root that is already inflated. bind looks up twenty-one views by id in a fixed order and stops
 * at the first one that is missing. Only once every lookup succeeds does it call the private
 * constructor, which stores the root and each view in final fields. Every instance therefore
 * refers to one view tree, with no null fields.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TextInputOptionItemLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * Implements the AndroidX ViewBinding contract, whose only required method is getRoot.
 */
public final class OrderActivityReceiptDetailBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; it is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so a binding always points at
   * the views of the tree it was bound to. Views from a second inflation need a new binding.
   */
  @NonNull
  public final EditText receiptDetailBankNumberEditView;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailBankNumberLayout;

  @NonNull
  public final EditText receiptDetailCategoryTypeEditView;

  @NonNull
  public final LinearLayout receiptDetailContentLayout;

  @NonNull
  public final EditText receiptDetailEmailEditView;

  @NonNull
  public final LoadingDataStatusView receiptDetailLoadingStatusView;

  @NonNull
  public final EditText receiptDetailMoneyEditView;

  @NonNull
  public final EditText receiptDetailOpenBankEditView;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailOpenBankLayout;

  @NonNull
  public final EditText receiptDetailRegisterAddressEditView;

  @NonNull
  public final EditText receiptDetailRegisterNumberEditView;

  @NonNull
  public final TextView receiptDetailRequestStatusView;

  @NonNull
  public final EditText receiptDetailRequestTimeEditView;

  @NonNull
  public final ScrollView receiptDetailScrollView;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailTaxLayoutView;

  @NonNull
  public final EditText receiptDetailTaxNumberEditView;

  @NonNull
  public final EditText receiptDetailTitleTypeEditView;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailUnitAddressLayout;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailUnitPhoneLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextInputOptionItemLayout userAddressNameLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private OrderActivityReceiptDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText receiptDetailBankNumberEditView,
      @NonNull TextInputOptionItemLayout receiptDetailBankNumberLayout,
      @NonNull EditText receiptDetailCategoryTypeEditView,
      @NonNull LinearLayout receiptDetailContentLayout, @NonNull EditText receiptDetailEmailEditView,
      @NonNull LoadingDataStatusView receiptDetailLoadingStatusView,
      @NonNull EditText receiptDetailMoneyEditView, @NonNull EditText receiptDetailOpenBankEditView,
      @NonNull TextInputOptionItemLayout receiptDetailOpenBankLayout,
      @NonNull EditText receiptDetailRegisterAddressEditView,
      @NonNull EditText receiptDetailRegisterNumberEditView,
      @NonNull TextView receiptDetailRequestStatusView,
      @NonNull EditText receiptDetailRequestTimeEditView, @NonNull ScrollView receiptDetailScrollView,
      @NonNull TextInputOptionItemLayout receiptDetailTaxLayoutView,
      @NonNull EditText receiptDetailTaxNumberEditView,
      @NonNull EditText receiptDetailTitleTypeEditView,
      @NonNull TextInputOptionItemLayout receiptDetailUnitAddressLayout,
      @NonNull TextInputOptionItemLayout receiptDetailUnitPhoneLayout, @NonNull TitleBar titleBar,
      @NonNull TextInputOptionItemLayout userAddressNameLayout) {
    this.rootView = rootView;
    this.receiptDetailBankNumberEditView = receiptDetailBankNumberEditView;
    this.receiptDetailBankNumberLayout = receiptDetailBankNumberLayout;
    this.receiptDetailCategoryTypeEditView = receiptDetailCategoryTypeEditView;
    this.receiptDetailContentLayout = receiptDetailContentLayout;
    this.receiptDetailEmailEditView = receiptDetailEmailEditView;
    this.receiptDetailLoadingStatusView = receiptDetailLoadingStatusView;
    this.receiptDetailMoneyEditView = receiptDetailMoneyEditView;
    this.receiptDetailOpenBankEditView = receiptDetailOpenBankEditView;
    this.receiptDetailOpenBankLayout = receiptDetailOpenBankLayout;
    this.receiptDetailRegisterAddressEditView = receiptDetailRegisterAddressEditView;
    this.receiptDetailRegisterNumberEditView = receiptDetailRegisterNumberEditView;
    this.receiptDetailRequestStatusView = receiptDetailRequestStatusView;
    this.receiptDetailRequestTimeEditView = receiptDetailRequestTimeEditView;
    this.receiptDetailScrollView = receiptDetailScrollView;
    this.receiptDetailTaxLayoutView = receiptDetailTaxLayoutView;
    this.receiptDetailTaxNumberEditView = receiptDetailTaxNumberEditView;
    this.receiptDetailTitleTypeEditView = receiptDetailTitleTypeEditView;
    this.receiptDetailUnitAddressLayout = receiptDetailUnitAddressLayout;
    this.receiptDetailUnitPhoneLayout = receiptDetailUnitPhoneLayout;
    this.titleBar = titleBar;
    this.userAddressNameLayout = userAddressNameLayout;
  }

  /**
   * Returns the RelativeLayout from bind; every field is that view or one of its descendants,
   * because findViewById searches the view and its subtree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. LayoutInflater then has no parent from which to build
   * layout params for the root element.
   */
  @NonNull
  public static OrderActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional unless attachToParent is true.
   */
  @NonNull
  public static OrderActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attachToRoot, so the inflater can derive layout
    // params from the parent while the add is left to the next step.
    View root = inflater.inflate(R.layout.order_activity_receipt_detail, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any add, so a failed lookup throws with the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * Can be called on any view whose subtree holds all twenty-one ids, for example a root inflated
   * elsewhere.
   */
  @NonNull
  public static OrderActivityReceiptDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, in step with the name stored in missingId.
    int id;
    String missingId;
    // A labeled block. Each break skips the constructor call and lands on the throw below, so only
    // the first missing view is reported.
    missingId: {
      // The lookups run in this order, so if both this view and the email field are missing, only
      // receiptDetailBankNumberEditView appears in the message.
      id = R.id.receipt_detail_bank_number_edit_view;
      EditText receiptDetailBankNumberEditView = rootView.findViewById(id);
      if (receiptDetailBankNumberEditView == null) {
        missingId = "receiptDetailBankNumberEditView";
        break missingId;
      }

      id = R.id.receipt_detail_bank_number_layout;
      TextInputOptionItemLayout receiptDetailBankNumberLayout = rootView.findViewById(id);
      if (receiptDetailBankNumberLayout == null) {
        missingId = "receiptDetailBankNumberLayout";
        break missingId;
      }

      id = R.id.receipt_detail_category_type_edit_view;
      EditText receiptDetailCategoryTypeEditView = rootView.findViewById(id);
      if (receiptDetailCategoryTypeEditView == null) {
        missingId = "receiptDetailCategoryTypeEditView";
        break missingId;
      }

      id = R.id.receipt_detail_content_layout;
      LinearLayout receiptDetailContentLayout = rootView.findViewById(id);
      if (receiptDetailContentLayout == null) {
        missingId = "receiptDetailContentLayout";
        break missingId;
      }

      id = R.id.receipt_detail_email_edit_view;
      EditText receiptDetailEmailEditView = rootView.findViewById(id);
      if (receiptDetailEmailEditView == null) {
        missingId = "receiptDetailEmailEditView";
        break missingId;
      }

      id = R.id.receipt_detail_loading_status_view;
      LoadingDataStatusView receiptDetailLoadingStatusView = rootView.findViewById(id);
      if (receiptDetailLoadingStatusView == null) {
        missingId = "receiptDetailLoadingStatusView";
        break missingId;
      }

      id = R.id.receipt_detail_money_edit_view;
      EditText receiptDetailMoneyEditView = rootView.findViewById(id);
      if (receiptDetailMoneyEditView == null) {
        missingId = "receiptDetailMoneyEditView";
        break missingId;
      }

      id = R.id.receipt_detail_open_bank_edit_view;
      EditText receiptDetailOpenBankEditView = rootView.findViewById(id);
      if (receiptDetailOpenBankEditView == null) {
        missingId = "receiptDetailOpenBankEditView";
        break missingId;
      }

      id = R.id.receipt_detail_open_bank_layout;
      TextInputOptionItemLayout receiptDetailOpenBankLayout = rootView.findViewById(id);
      if (receiptDetailOpenBankLayout == null) {
        missingId = "receiptDetailOpenBankLayout";
        break missingId;
      }

      id = R.id.receipt_detail_register_address_edit_view;
      EditText receiptDetailRegisterAddressEditView = rootView.findViewById(id);
      if (receiptDetailRegisterAddressEditView == null) {
        missingId = "receiptDetailRegisterAddressEditView";
        break missingId;
      }

      id = R.id.receipt_detail_register_number_edit_view;
      EditText receiptDetailRegisterNumberEditView = rootView.findViewById(id);
      if (receiptDetailRegisterNumberEditView == null) {
        missingId = "receiptDetailRegisterNumberEditView";
        break missingId;
      }

      id = R.id.receipt_detail_request_status_view;
      TextView receiptDetailRequestStatusView = rootView.findViewById(id);
      if (receiptDetailRequestStatusView == null) {
        missingId = "receiptDetailRequestStatusView";
        break missingId;
      }

      id = R.id.receipt_detail_request_time_edit_view;
      EditText receiptDetailRequestTimeEditView = rootView.findViewById(id);
      if (receiptDetailRequestTimeEditView == null) {
        missingId = "receiptDetailRequestTimeEditView";
        break missingId;
      }

      id = R.id.receipt_detail_scroll_view;
      ScrollView receiptDetailScrollView = rootView.findViewById(id);
      if (receiptDetailScrollView == null) {
        missingId = "receiptDetailScrollView";
        break missingId;
      }

      id = R.id.receipt_detail_tax_layout_view;
      TextInputOptionItemLayout receiptDetailTaxLayoutView = rootView.findViewById(id);
      if (receiptDetailTaxLayoutView == null) {
        missingId = "receiptDetailTaxLayoutView";
        break missingId;
      }

      id = R.id.receipt_detail_tax_number_edit_view;
      EditText receiptDetailTaxNumberEditView = rootView.findViewById(id);
      if (receiptDetailTaxNumberEditView == null) {
        missingId = "receiptDetailTaxNumberEditView";
        break missingId;
      }

      id = R.id.receipt_detail_title_type_edit_view;
      EditText receiptDetailTitleTypeEditView = rootView.findViewById(id);
      if (receiptDetailTitleTypeEditView == null) {
        missingId = "receiptDetailTitleTypeEditView";
        break missingId;
      }

      id = R.id.receipt_detail_unit_address_layout;
      TextInputOptionItemLayout receiptDetailUnitAddressLayout = rootView.findViewById(id);
      if (receiptDetailUnitAddressLayout == null) {
        missingId = "receiptDetailUnitAddressLayout";
        break missingId;
      }

      id = R.id.receipt_detail_unit_phone_layout;
      TextInputOptionItemLayout receiptDetailUnitPhoneLayout = rootView.findViewById(id);
      if (receiptDetailUnitPhoneLayout == null) {
        missingId = "receiptDetailUnitPhoneLayout";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.user_address_name_layout;
      TextInputOptionItemLayout userAddressNameLayout = rootView.findViewById(id);
      if (userAddressNameLayout == null) {
        missingId = "userAddressNameLayout";
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other type passes every lookup and then
      // fails here with a ClassCastException.
      return new OrderActivityReceiptDetailBinding((RelativeLayout) rootView,
          receiptDetailBankNumberEditView, receiptDetailBankNumberLayout,
          receiptDetailCategoryTypeEditView, receiptDetailContentLayout,
          receiptDetailEmailEditView, receiptDetailLoadingStatusView, receiptDetailMoneyEditView,
          receiptDetailOpenBankEditView, receiptDetailOpenBankLayout,
          receiptDetailRegisterAddressEditView, receiptDetailRegisterNumberEditView,
          receiptDetailRequestStatusView, receiptDetailRequestTimeEditView,
          receiptDetailScrollView, receiptDetailTaxLayoutView, receiptDetailTaxNumberEditView,
          receiptDetailTitleTypeEditView, receiptDetailUnitAddressLayout,
          receiptDetailUnitPhoneLayout, titleBar, userAddressNameLayout);
    }
    // Reached only through a break. For example, if receipt_detail_email_edit_view is absent, the
    // message is "Missing required view with ID: receiptDetailEmailEditView" and the nine views
    // checked before it are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

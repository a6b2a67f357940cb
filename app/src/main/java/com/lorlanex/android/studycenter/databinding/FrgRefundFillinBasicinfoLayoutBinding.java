/*
 * Binds a LinearLayout-rooted form layout to typed references for its twelve child views: one
 * nested LinearLayout, one BankTypeEditText, six EditTexts and four TextViews. inflate builds
 * R.layout.frg_refund_fillin_basicinfo_layout, optionally adds it to a parent, and hands the root
 * to bind. bind can also be called on a root the caller already has. bind finds every child by
 * resource id and passes them to the private constructor, so each public field of a returned
 * binding is non-null. If any id is absent, no binding is made and a NullPointerException names
 * the first missing field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.BankTypeEditText;
import com.lorlanex.android.studycenter.R;

public final class FrgRefundFillinBasicinfoLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.fill_in_basicinfo_root_view rather than taken from the root argument, so it
   * holds whichever view findViewById matches for that id.
   */
  @NonNull
  public final LinearLayout fillInBasicinfoRootView;

  /**
   * The lookup result is assigned to BankTypeEditText, so a different widget declared under this
   * id fails with ClassCastException during bind.
   */
  @NonNull
  public final BankTypeEditText refundFillinBankAccountEdit;

  @NonNull
  public final EditText refundFillinBankAccountUser;

  @NonNull
  public final TextView refundFillinBankAddressTextView;

  @NonNull
  public final EditText refundFillinBankName;

  @NonNull
  public final TextView refundFillinNextStepView;

  @NonNull
  public final EditText refundFillinPhoneEdit;

  @NonNull
  public final EditText refundFillinRemarkEdit;

  @NonNull
  public final EditText refundFillinUsernameEdit;

  @NonNull
  public final EditText refundMoneyEdit;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvScholarshipTip;

  private FrgRefundFillinBasicinfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fillInBasicinfoRootView,
      @NonNull BankTypeEditText refundFillinBankAccountEdit,
      @NonNull EditText refundFillinBankAccountUser,
      @NonNull TextView refundFillinBankAddressTextView, @NonNull EditText refundFillinBankName,
      @NonNull TextView refundFillinNextStepView, @NonNull EditText refundFillinPhoneEdit,
      @NonNull EditText refundFillinRemarkEdit, @NonNull EditText refundFillinUsernameEdit,
      @NonNull EditText refundMoneyEdit, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvScholarshipTip) {
    this.rootView = rootView;
    this.fillInBasicinfoRootView = fillInBasicinfoRootView;
    this.refundFillinBankAccountEdit = refundFillinBankAccountEdit;
    this.refundFillinBankAccountUser = refundFillinBankAccountUser;
    this.refundFillinBankAddressTextView = refundFillinBankAddressTextView;
    this.refundFillinBankName = refundFillinBankName;
    this.refundFillinNextStepView = refundFillinNextStepView;
    this.refundFillinPhoneEdit = refundFillinPhoneEdit;
    this.refundFillinRemarkEdit = refundFillinRemarkEdit;
    this.refundFillinUsernameEdit = refundFillinUsernameEdit;
    this.refundMoneyEdit = refundMoneyEdit;
    this.tvReasonTitle = tvReasonTitle;
    this.tvScholarshipTip = tvScholarshipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRefundFillinBasicinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRefundFillinBasicinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the returned view is the layout root itself, while a
    // non-null parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.frg_refund_fillin_basicinfo_layout, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRefundFillinBasicinfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labeled block, skipping all later
    // lookups and the constructor, so only the first missing view is reported.
    missingId: {
      // Lookups run in field order. For example, if only R.id.refund_money_edit is absent, the
      // nine lookups before it succeed, missingId becomes "refundMoneyEdit", and the last two ids
      // are never searched.
      id = R.id.fill_in_basicinfo_root_view;
      LinearLayout fillInBasicinfoRootView = rootView.findViewById(id);
      if (fillInBasicinfoRootView == null) {
        missingId = "fillInBasicinfoRootView";
        break missingId;
      }

      id = R.id.refund_fillin_bank_account_edit;
      BankTypeEditText refundFillinBankAccountEdit = rootView.findViewById(id);
      if (refundFillinBankAccountEdit == null) {
        missingId = "refundFillinBankAccountEdit";
        break missingId;
      }

      id = R.id.refund_fillin_bank_account_user;
      EditText refundFillinBankAccountUser = rootView.findViewById(id);
      if (refundFillinBankAccountUser == null) {
        missingId = "refundFillinBankAccountUser";
        break missingId;
      }

      id = R.id.refund_fillin_bank_address_text_view;
      TextView refundFillinBankAddressTextView = rootView.findViewById(id);
      if (refundFillinBankAddressTextView == null) {
        missingId = "refundFillinBankAddressTextView";
        break missingId;
      }

      id = R.id.refund_fillin_bank_name;
      EditText refundFillinBankName = rootView.findViewById(id);
      if (refundFillinBankName == null) {
        missingId = "refundFillinBankName";
        break missingId;
      }

      id = R.id.refund_fillin_next_step_view;
      TextView refundFillinNextStepView = rootView.findViewById(id);
      if (refundFillinNextStepView == null) {
        missingId = "refundFillinNextStepView";
        break missingId;
      }

      id = R.id.refund_fillin_phone_edit;
      EditText refundFillinPhoneEdit = rootView.findViewById(id);
      if (refundFillinPhoneEdit == null) {
        missingId = "refundFillinPhoneEdit";
        break missingId;
      }

      id = R.id.refund_fillin_remark_edit;
      EditText refundFillinRemarkEdit = rootView.findViewById(id);
      if (refundFillinRemarkEdit == null) {
        missingId = "refundFillinRemarkEdit";
        break missingId;
      }

      id = R.id.refund_fillin_username_edit;
      EditText refundFillinUsernameEdit = rootView.findViewById(id);
      if (refundFillinUsernameEdit == null) {
        missingId = "refundFillinUsernameEdit";
        break missingId;
      }

      id = R.id.refund_money_edit;
      EditText refundMoneyEdit = rootView.findViewById(id);
      if (refundMoneyEdit == null) {
        missingId = "refundMoneyEdit";
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        missingId = "tvReasonTitle";
        break missingId;
      }

      id = R.id.tv_scholarship_tip;
      TextView tvScholarshipTip = rootView.findViewById(id);
      if (tvScholarshipTip == null) {
        missingId = "tvScholarshipTip";
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null. Binding a root that
      // is not a LinearLayout fails here with ClassCastException.
      return new FrgRefundFillinBasicinfoLayoutBinding((LinearLayout) rootView,
          fillInBasicinfoRootView, refundFillinBankAccountEdit, refundFillinBankAccountUser,
          refundFillinBankAddressTextView, refundFillinBankName, refundFillinNextStepView,
          refundFillinPhoneEdit, refundFillinRemarkEdit, refundFillinUsernameEdit,
          refundMoneyEdit, tvReasonTitle, tvScholarshipTip);
    }
    // This line is reached only through a break, so missingId is always set. The message carries
    // the field name, not the resource id held in id, e.g. "Missing required view with ID:
    // refundMoneyEdit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the order_make_receipt_unit_more_info_pop_window layout onto a holder with a ScrollView
 * root and eleven child references: four EditTexts, four LinearLayouts, two TextViews and one
 * ImageView. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or from bind directly with an existing root. bind resolves each id and
 * stops at the first one not found; otherwise it builds the binding through the private
 * constructor. All fields are final, so an instance stays tied to the one view tree it was bound
 * to.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderMakeReceiptUnitMoreInfoPopWindowBinding implements ViewBinding {
    /**
     * Root kept with its ScrollView type and returned unchanged by getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed EditText, so bind rejects a plain TextView with this id via ClassCastException. The
     * TextView-typed fields would accept an EditText, since EditText extends TextView.
     */
    @NonNull
    public final EditText popReceiptBankAccountEditView;

    @NonNull
    public final LinearLayout popReceiptBankAccountLayout;

    @NonNull
    public final TextView popReceiptMoreInfoNoticeView;

    @NonNull
    public final EditText popReceiptOpenBankEditView;

    @NonNull
    public final LinearLayout popReceiptOpenBankLayout;

    @NonNull
    public final LinearLayout popReceiptRegisterAddressLayout;

    @NonNull
    public final LinearLayout popReceiptRegisterNumberLayout;

    @NonNull
    public final EditText popReceiptRegisterPhoneEditView;

    @NonNull
    public final EditText popReceiptUnitAddressEditView;

    @NonNull
    public final TextView popReceiptUnitSureView;

    @NonNull
    public final ImageView receiptMoreInfoPopWindowCloseView;

    /**
     * Private; bind calls it only once all eleven lookups return non-null, so every field is
     * non-null from the start. Four parameters share the EditText type and four share
     * LinearLayout, so swapping two in bind's call would still compile but wire the wrong views.
     */
    private OrderMakeReceiptUnitMoreInfoPopWindowBinding(@NonNull ScrollView rootView,
            @NonNull EditText popReceiptBankAccountEditView,
            @NonNull LinearLayout popReceiptBankAccountLayout,
            @NonNull TextView popReceiptMoreInfoNoticeView,
            @NonNull EditText popReceiptOpenBankEditView,
            @NonNull LinearLayout popReceiptOpenBankLayout,
            @NonNull LinearLayout popReceiptRegisterAddressLayout,
            @NonNull LinearLayout popReceiptRegisterNumberLayout,
            @NonNull EditText popReceiptRegisterPhoneEditView,
            @NonNull EditText popReceiptUnitAddressEditView, @NonNull TextView popReceiptUnitSureView,
            @NonNull ImageView receiptMoreInfoPopWindowCloseView) {
        this.rootView = rootView;
        this.popReceiptBankAccountEditView = popReceiptBankAccountEditView;
        this.popReceiptBankAccountLayout = popReceiptBankAccountLayout;
        this.popReceiptMoreInfoNoticeView = popReceiptMoreInfoNoticeView;
        this.popReceiptOpenBankEditView = popReceiptOpenBankEditView;
        this.popReceiptOpenBankLayout = popReceiptOpenBankLayout;
        this.popReceiptRegisterAddressLayout = popReceiptRegisterAddressLayout;
        this.popReceiptRegisterNumberLayout = popReceiptRegisterNumberLayout;
        this.popReceiptRegisterPhoneEditView = popReceiptRegisterPhoneEditView;
        this.popReceiptUnitAddressEditView = popReceiptUnitAddressEditView;
        this.popReceiptUnitSureView = popReceiptUnitSureView;
        this.receiptMoreInfoPopWindowCloseView = receiptMoreInfoPopWindowCloseView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderMakeReceiptUnitMoreInfoPopWindowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderMakeReceiptUnitMoreInfoPopWindowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout's own root, which bind needs,
        // while a non-null parent still supplies layout params. Attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.order_make_receipt_unit_more_info_pop_window, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView is invoked on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderMakeReceiptUnitMoreInfoPopWindowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name set for the error message.
        String missingId;
        missingId: {
            // Lookups follow field order and the first miss ends the block. For example, with
            // pop_receipt_open_bank_edit_view and pop_receipt_unit_sure_view both absent, the
            // error names popReceiptOpenBankEditView because it is checked fourth.
            missingId = "popReceiptBankAccountEditView";
            EditText popReceiptBankAccountEditView = rootView.findViewById(R.id.pop_receipt_bank_account_edit_view);
            if (popReceiptBankAccountEditView == null) {
                break missingId;
            }

            missingId = "popReceiptBankAccountLayout";
            LinearLayout popReceiptBankAccountLayout = rootView.findViewById(R.id.pop_receipt_bank_account_layout);
            if (popReceiptBankAccountLayout == null) {
                break missingId;
            }

            missingId = "popReceiptMoreInfoNoticeView";
            TextView popReceiptMoreInfoNoticeView = rootView.findViewById(R.id.pop_receipt_more_info_notice_view);
            if (popReceiptMoreInfoNoticeView == null) {
                break missingId;
            }

            missingId = "popReceiptOpenBankEditView";
            EditText popReceiptOpenBankEditView = rootView.findViewById(R.id.pop_receipt_open_bank_edit_view);
            if (popReceiptOpenBankEditView == null) {
                break missingId;
            }

            missingId = "popReceiptOpenBankLayout";
            LinearLayout popReceiptOpenBankLayout = rootView.findViewById(R.id.pop_receipt_open_bank_layout);
            if (popReceiptOpenBankLayout == null) {
                break missingId;
            }

            missingId = "popReceiptRegisterAddressLayout";
            LinearLayout popReceiptRegisterAddressLayout = rootView.findViewById(R.id.pop_receipt_register_address_layout);
            if (popReceiptRegisterAddressLayout == null) {
                break missingId;
            }

            missingId = "popReceiptRegisterNumberLayout";
            LinearLayout popReceiptRegisterNumberLayout = rootView.findViewById(R.id.pop_receipt_register_number_layout);
            if (popReceiptRegisterNumberLayout == null) {
                break missingId;
            }

            missingId = "popReceiptRegisterPhoneEditView";
            EditText popReceiptRegisterPhoneEditView = rootView.findViewById(R.id.pop_receipt_register_phone_edit_view);
            if (popReceiptRegisterPhoneEditView == null) {
                break missingId;
            }

            missingId = "popReceiptUnitAddressEditView";
            EditText popReceiptUnitAddressEditView = rootView.findViewById(R.id.pop_receipt_unit_address_edit_view);
            if (popReceiptUnitAddressEditView == null) {
                break missingId;
            }

            missingId = "popReceiptUnitSureView";
            TextView popReceiptUnitSureView = rootView.findViewById(R.id.pop_receipt_unit_sure_view);
            if (popReceiptUnitSureView == null) {
                break missingId;
            }

            missingId = "receiptMoreInfoPopWindowCloseView";
            // This is the last of the eleven lookups; only after it succeeds is the root cast and
            // the binding built.
            ImageView receiptMoreInfoPopWindowCloseView = rootView.findViewById(R.id.receipt_more_info_pop_window_close_view);
            if (receiptMoreInfoPopWindowCloseView == null) {
                break missingId;
            }

            // The ScrollView cast is the final check; a root of another class throws
            // ClassCastException even when every child id was found.
            return new OrderMakeReceiptUnitMoreInfoPopWindowBinding((ScrollView) rootView,
                    popReceiptBankAccountEditView, popReceiptBankAccountLayout,
                    popReceiptMoreInfoNoticeView, popReceiptOpenBankEditView,
                    popReceiptOpenBankLayout, popReceiptRegisterAddressLayout,
                    popReceiptRegisterNumberLayout, popReceiptRegisterPhoneEditView,
                    popReceiptUnitAddressEditView, popReceiptUnitSureView,
                    receiptMoreInfoPopWindowCloseView);
        }
        // Runs only after a break, and missingId holds the field name, not the layout id. An
        // absent receipt_more_info_pop_window_close_view gives "Missing required view with ID:
        // receiptMoreInfoPopWindowCloseView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

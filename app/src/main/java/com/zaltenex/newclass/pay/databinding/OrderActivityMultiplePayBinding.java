/*
 * Binds the order_activity_multiple_pay layout to typed references for its pay button, two tip
 * text views and title bar. inflate builds the view tree and hands its root to bind, which
 * resolves each child by resource ID and stores it in a final field. Callers show getRoot and
 * reach the children through the public fields.
 */
package com.zaltenex.newclass.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.pay.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityMultiplePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView jdpayTips;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reached only from bind, after every lookup has returned non-null, so each field is set once
   * and never changes.
   */
  private OrderActivityMultiplePayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull TextView jdpayTips, @NonNull TextView payTips, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.jdpayTips = jdpayTips;
    this.payTips = payTips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityMultiplePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, and the tree is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityMultiplePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below; passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.order_activity_multiple_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityMultiplePayBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so the first null lookup breaks out of the block
    // carrying that view's name for the exception; lookups stop at the first absent view.
    missingId: {
      missingId = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "jdpayTips";
      TextView jdpayTips = rootView.findViewById(R.id.jdpay_tips);
      if (jdpayTips == null) {
        break missingId;
      }

      missingId = "payTips";
      TextView payTips = rootView.findViewById(R.id.pay_tips);
      if (payTips == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when all four children were found.
      return new OrderActivityMultiplePayBinding((ConstraintLayout) rootView, btnPay, jdpayTips,
          payTips, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

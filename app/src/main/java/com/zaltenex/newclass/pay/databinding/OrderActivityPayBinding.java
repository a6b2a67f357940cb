/*
 * Binds the order_activity_pay layout to typed references for its pay button, two tip text views
 * and title bar, using the same IDs as the multiple-pay binding. inflate creates the tree and
 * passes its root to bind, which looks each child up and returns a binding only when all four
 * exist.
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

public final class OrderActivityPayBinding implements ViewBinding {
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
   * Private, so bind is the only way to build one, and only once every child has been found.
   */
  private OrderActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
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
  public static OrderActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a free-standing tree whose root has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when requested it is done by addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.order_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityPayBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId assignment runs before its lookup, so the break leaves the block with the
    // name of the first missing view; later lookups are skipped.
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

      // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException
      // after all lookups succeeded.
      return new OrderActivityPayBinding((ConstraintLayout) rootView, btnPay, jdpayTips, payTips,
          titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_include_layout_pay_context layout, whose root is a LinearLayout, to twelve typed
 * child views. inflate turns the layout into a view tree and passes its root to bind. bind
 * resolves each child by resource ID in a fixed order and either returns a binding holding all
 * twelve or throws naming the first one that is absent. The resulting object only holds
 * references; it keeps no other state.
 */
package com.zaltenex.newclass.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;

public final class OrderIncludeLayoutPayContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers need a cast to use any subclass methods on it.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so one call shows or hides that whole set together.
   */
  @NonNull
  public final Group gPay;

  @NonNull
  public final ConstraintLayout infoPanel;

  /**
   * A separate child found by ID, distinct from the private root reference returned by getRoot
   * unless the root itself carries this ID.
   */
  @NonNull
  public final LinearLayout mainContentView;

  @NonNull
  public final PayTypeLayout payTypeLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNopay;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private and called only from bind once all twelve lookups have returned non-null, so every
   * public field is non-null for the object's lifetime.
   */
  private OrderIncludeLayoutPayContextBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull Group gPay, @NonNull ConstraintLayout infoPanel,
      @NonNull LinearLayout mainContentView, @NonNull PayTypeLayout payTypeLayout,
      @NonNull TextView textTitle, @NonNull TextView textView22, @NonNull TextView textView28,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNopay, @NonNull TextView tvPayed,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.gPay = gPay;
    this.infoPanel = infoPanel;
    this.mainContentView = mainContentView;
    this.payTypeLayout = payTypeLayout;
    this.textTitle = textTitle;
    this.textView22 = textView22;
    this.textView28 = textView28;
    this.tvGoodsName = tvGoodsName;
    this.tvNopay = tvNopay;
    this.tvPayed = tvPayed;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIncludeLayoutPayContextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned tree has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIncludeLayoutPayContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is left to the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_include_layout_pay_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIncludeLayoutPayContextBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup missingId is set to that view's name, so when a lookup yields null the
    // break carries exactly that name to the exception; for example a layout lacking tv_payed
    // fails with the message naming tvPayed, after the first ten lookups succeeded.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "gPay";
      Group gPay = rootView.findViewById(R.id.g_pay);
      if (gPay == null) {
        break missingId;
      }

      missingId = "infoPanel";
      ConstraintLayout infoPanel = rootView.findViewById(R.id.info_panel);
      if (infoPanel == null) {
        break missingId;
      }

      missingId = "mainContentView";
      LinearLayout mainContentView = rootView.findViewById(R.id.main_content_view);
      if (mainContentView == null) {
        break missingId;
      }

      missingId = "payTypeLayout";
      PayTypeLayout payTypeLayout = rootView.findViewById(R.id.pay_type_layout);
      if (payTypeLayout == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      missingId = "textView22";
      TextView textView22 = rootView.findViewById(R.id.textView22);
      if (textView22 == null) {
        break missingId;
      }

      missingId = "textView28";
      TextView textView28 = rootView.findViewById(R.id.textView28);
      if (textView28 == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvNopay";
      TextView tvNopay = rootView.findViewById(R.id.tv_nopay);
      if (tvNopay == null) {
        break missingId;
      }

      missingId = "tvPayed";
      TextView tvPayed = rootView.findViewById(R.id.tv_payed);
      if (tvPayed == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException here even with all children present.
      return new OrderIncludeLayoutPayContextBinding((LinearLayout) rootView, divider, gPay,
          infoPanel, mainContentView, payTypeLayout, textTitle, textView22, textView28, tvGoodsName,
          tvNopay, tvPayed, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

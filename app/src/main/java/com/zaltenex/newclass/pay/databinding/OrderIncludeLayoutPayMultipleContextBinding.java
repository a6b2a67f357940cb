/*
 * Binds the order_include_layout_pay_multiple_context layout, whose root is a LinearLayout, to
 * fourteen typed child views: the same twelve IDs as the single-pay context binding plus divider_h
 * and an EditText, et_pay_money. inflate builds the view tree and hands its root to bind, which
 * looks up every child by resource ID in field order. bind either returns a binding with all
 * fourteen references or throws naming the first one missing. The object holds only these
 * references and no other state.
 */
package com.zaltenex.newclass.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;

public final class OrderIncludeLayoutPayMultipleContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both divider and dividerH are plain Views, so only their presence is checked and callers get
   * no subclass methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerH;

  /**
   * The only editable view in this binding; its text is whatever the user typed, and it may be
   * empty.
   */
  @NonNull
  public final EditText etPayMoney;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group gPay;

  @NonNull
  public final ConstraintLayout infoPanel;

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
   * Private and reached only from bind after all fourteen lookups have succeeded, so every public
   * field is non-null and final.
   */
  private OrderIncludeLayoutPayMultipleContextBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull View dividerH, @NonNull EditText etPayMoney,
      @NonNull Group gPay, @NonNull ConstraintLayout infoPanel,
      @NonNull LinearLayout mainContentView, @NonNull PayTypeLayout payTypeLayout,
      @NonNull TextView textTitle, @NonNull TextView textView22, @NonNull TextView textView28,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNopay, @NonNull TextView tvPayed,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerH = dividerH;
    this.etPayMoney = etPayMoney;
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
  public static OrderIncludeLayoutPayMultipleContextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the tree comes back unattached and
    // without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIncludeLayoutPayMultipleContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; it happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_include_layout_pay_multiple_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIncludeLayoutPayMultipleContextBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId assignment precedes its lookup, so a null result breaks out carrying that
    // view's name; for example, with et_pay_money absent, divider and dividerH resolve and the
    // exception names etPayMoney without looking up the rest.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "dividerH";
      View dividerH = rootView.findViewById(R.id.divider_h);
      if (dividerH == null) {
        break missingId;
      }

      missingId = "etPayMoney";
      EditText etPayMoney = rootView.findViewById(R.id.et_pay_money);
      if (etPayMoney == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new OrderIncludeLayoutPayMultipleContextBinding((LinearLayout) rootView, divider,
          dividerH, etPayMoney, gPay, infoPanel, mainContentView, payTypeLayout, textTitle,
          textView22, textView28, tvGoodsName, tvNopay, tvPayed, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

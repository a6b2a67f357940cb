/*
 * Wraps one inflated price-info layout and exposes its root and twenty-five child views as typed
 * final fields, so callers reach each view without their own lookups. Both inflate overloads turn
 * the layout resource into a view tree and pass it to bind. bind is the only place an instance is
 * built, because the constructor is private. bind looks up every child by resource id in a fixed
 * order, stops at the first one that is not found and throws with that child's field name.
 * Otherwise it casts the root to ConstraintLayout and hands all views to the constructor, and the
 * references never change after that.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

/**
 * Holds references only; the views themselves belong to whatever hierarchy the root is attached
 * to, so a binding stays valid only as long as that tree is in use.
 */
public final class OrderWidgetOrderPriceInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualPay;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnStudy;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView dividerLine;

  @NonNull
  public final TextView labelActualPay;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelDiscountCoupon;

  @NonNull
  public final TextView labelNeedPay;

  @NonNull
  public final TextView labelOriginalPrice;

  @NonNull
  public final TextView labelStudyCard;

  @NonNull
  public final TextView memberDiscountDetail;

  @NonNull
  public final TextView memberDiscountPrice;

  @NonNull
  public final ImageView memberDiscountTips;

  @NonNull
  public final LinearLayout memberDiscountView;

  @NonNull
  public final TextView needPay;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView studyCard;

  @NonNull
  public final TextView tvFreightLabel;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvInvoiceState;

  @NonNull
  public final TextView tvNotSupportStudyCardTips;

  /**
   * Private so that every instance passes through bind's checks; it stores each argument as given
   * and does no further validation.
   */
  private OrderWidgetOrderPriceInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualPay, @NonNull Button btnCancel, @NonNull Button btnInvoice,
      @NonNull Button btnPay, @NonNull Button btnStudy, @NonNull TextView coupon,
      @NonNull TextView discount, @NonNull ImageView dividerLine, @NonNull TextView labelActualPay,
      @NonNull TextView labelDiscount, @NonNull TextView labelDiscountCoupon,
      @NonNull TextView labelNeedPay, @NonNull TextView labelOriginalPrice,
      @NonNull TextView labelStudyCard, @NonNull TextView memberDiscountDetail,
      @NonNull TextView memberDiscountPrice, @NonNull ImageView memberDiscountTips,
      @NonNull LinearLayout memberDiscountView, @NonNull TextView needPay,
      @NonNull TextView originalPrice, @NonNull TextView studyCard,
      @NonNull TextView tvFreightLabel, @NonNull TextView tvFreightPrice,
      @NonNull TextView tvInvoiceState, @NonNull TextView tvNotSupportStudyCardTips) {
    this.rootView = rootView;
    this.actualPay = actualPay;
    this.btnCancel = btnCancel;
    this.btnInvoice = btnInvoice;
    this.btnPay = btnPay;
    this.btnStudy = btnStudy;
    this.coupon = coupon;
    this.discount = discount;
    this.dividerLine = dividerLine;
    this.labelActualPay = labelActualPay;
    this.labelDiscount = labelDiscount;
    this.labelDiscountCoupon = labelDiscountCoupon;
    this.labelNeedPay = labelNeedPay;
    this.labelOriginalPrice = labelOriginalPrice;
    this.labelStudyCard = labelStudyCard;
    this.memberDiscountDetail = memberDiscountDetail;
    this.memberDiscountPrice = memberDiscountPrice;
    this.memberDiscountTips = memberDiscountTips;
    this.memberDiscountView = memberDiscountView;
    this.needPay = needPay;
    this.originalPrice = originalPrice;
    this.studyCard = studyCard;
    this.tvFreightLabel = tvFreightLabel;
    this.tvFreightPrice = tvFreightPrice;
    this.tvInvoiceState = tvInvoiceState;
    this.tvNotSupportStudyCardTips = tvNotSupportStudyCardTips;
  }

  /**
   * Returns the same root object that was passed to bind, so adding it to a parent moves the whole
   * bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not resolved
   * against any container, and the returned root is detached until a caller adds it somewhere.
   */
  @NonNull
  public static OrderWidgetOrderPriceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static OrderWidgetOrderPriceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the parent is used only to build the root's
    // layout parameters. Attachment is then done by the explicit addView below, which keeps the
    // returned root equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.order_widget_order_price_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or an existing view; findViewById searches the given
   * view and all of its descendants, so the root itself must be the ConstraintLayout that contains
   * these ids.
   */
  @NonNull
  public static OrderWidgetOrderPriceInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with it set.
    String missingId;
    // The labelled block has only two exits. The success path returns from inside it, and every
    // failed lookup uses break, which falls through to the throw below.
    missingId: {
      // Lookups run in field order, so only the first absent view is reported. For example, if
      // btn_pay is missing, actualPay, btnCancel and btnInvoice are found, missingId becomes
      // "btnPay", the break fires, and the later ids are never searched.
      missingId = "actualPay";
      TextView actualPay = rootView.findViewById(R.id.actual_pay);
      if (actualPay == null) {
        break missingId;
      }

      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnInvoice";
      Button btnInvoice = rootView.findViewById(R.id.btn_invoice);
      if (btnInvoice == null) {
        break missingId;
      }

      missingId = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "btnStudy";
      Button btnStudy = rootView.findViewById(R.id.btn_study);
      if (btnStudy == null) {
        break missingId;
      }

      missingId = "coupon";
      TextView coupon = rootView.findViewById(R.id.coupon);
      if (coupon == null) {
        break missingId;
      }

      missingId = "discount";
      TextView discount = rootView.findViewById(R.id.discount);
      if (discount == null) {
        break missingId;
      }

      missingId = "dividerLine";
      ImageView dividerLine = rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "labelActualPay";
      TextView labelActualPay = rootView.findViewById(R.id.label_actual_pay);
      if (labelActualPay == null) {
        break missingId;
      }

      missingId = "labelDiscount";
      TextView labelDiscount = rootView.findViewById(R.id.label_discount);
      if (labelDiscount == null) {
        break missingId;
      }

      missingId = "labelDiscountCoupon";
      TextView labelDiscountCoupon = rootView.findViewById(R.id.label_discount_coupon);
      if (labelDiscountCoupon == null) {
        break missingId;
      }

      missingId = "labelNeedPay";
      TextView labelNeedPay = rootView.findViewById(R.id.label_need_pay);
      if (labelNeedPay == null) {
        break missingId;
      }

      missingId = "labelOriginalPrice";
      TextView labelOriginalPrice = rootView.findViewById(R.id.label_original_price);
      if (labelOriginalPrice == null) {
        break missingId;
      }

      missingId = "labelStudyCard";
      TextView labelStudyCard = rootView.findViewById(R.id.label_study_card);
      if (labelStudyCard == null) {
        break missingId;
      }

      missingId = "memberDiscountDetail";
      TextView memberDiscountDetail = rootView.findViewById(R.id.member_discount_detail);
      if (memberDiscountDetail == null) {
        break missingId;
      }

      missingId = "memberDiscountPrice";
      TextView memberDiscountPrice = rootView.findViewById(R.id.member_discount_price);
      if (memberDiscountPrice == null) {
        break missingId;
      }

      missingId = "memberDiscountTips";
      ImageView memberDiscountTips = rootView.findViewById(R.id.member_discount_tips);
      if (memberDiscountTips == null) {
        break missingId;
      }

      missingId = "memberDiscountView";
      LinearLayout memberDiscountView = rootView.findViewById(R.id.member_discount_view);
      if (memberDiscountView == null) {
        break missingId;
      }

      missingId = "needPay";
      TextView needPay = rootView.findViewById(R.id.need_pay);
      if (needPay == null) {
        break missingId;
      }

      missingId = "originalPrice";
      TextView originalPrice = rootView.findViewById(R.id.original_price);
      if (originalPrice == null) {
        break missingId;
      }

      missingId = "studyCard";
      TextView studyCard = rootView.findViewById(R.id.study_card);
      if (studyCard == null) {
        break missingId;
      }

      missingId = "tvFreightLabel";
      TextView tvFreightLabel = rootView.findViewById(R.id.tv_freight_label);
      if (tvFreightLabel == null) {
        break missingId;
      }

      missingId = "tvFreightPrice";
      TextView tvFreightPrice = rootView.findViewById(R.id.tv_freight_price);
      if (tvFreightPrice == null) {
        break missingId;
      }

      missingId = "tvInvoiceState";
      TextView tvInvoiceState = rootView.findViewById(R.id.tv_invoice_state);
      if (tvInvoiceState == null) {
        break missingId;
      }

      missingId = "tvNotSupportStudyCardTips";
      TextView tvNotSupportStudyCardTips = rootView.findViewById(R.id.tv_not_support_study_card_tips);
      if (tvNotSupportStudyCardTips == null) {
        break missingId;
      }

      // The cast happens only after all twenty-five lookups succeed; a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view message.
      return new OrderWidgetOrderPriceInfoLayoutBinding((ConstraintLayout) rootView, actualPay,
          btnCancel, btnInvoice, btnPay, btnStudy, coupon, discount, dividerLine, labelActualPay,
          labelDiscount, labelDiscountCoupon, labelNeedPay, labelOriginalPrice, labelStudyCard,
          memberDiscountDetail, memberDiscountPrice, memberDiscountTips, memberDiscountView,
          needPay, originalPrice, studyCard, tvFreightLabel, tvFreightPrice, tvInvoiceState,
          tvNotSupportStudyCardTips);
    }
    // Reached only through a break, so missingId always holds the name of the lookup that returned
    // null, giving a message such as "Missing required view with ID: needPay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

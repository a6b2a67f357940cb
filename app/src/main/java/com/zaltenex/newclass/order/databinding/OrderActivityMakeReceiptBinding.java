/*
 * Looks up each view of the order_activity_make_receipt layout once and keeps it in a final field,
 * so callers reach views through fields instead of repeated findViewById calls. Both inflate
 * overloads lead into bind. bind checks each id in declaration order and only then calls the
 * private constructor, so a binding exists only when all twenty-three child views were found. The
 * fields never change after construction, and getRoot hands back the view that bind was given.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * The class is final and its constructor private, so an instance can only come from inflate or
 * bind, and both check every field for null before the object is built.
 */
public final class OrderActivityMakeReceiptBinding implements ViewBinding {
  /**
   * The top-level view as passed to bind. It is kept private and exposed only through getRoot,
   * which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llStudyCard;

  @NonNull
  public final TextView makeReceiptCashPayView;

  @NonNull
  public final TextView makeReceiptLearnCardView;

  @NonNull
  public final EditText makeReceiptMailEditView;

  @NonNull
  public final TextView makeReceiptOrderMoneyView;

  @NonNull
  public final RadioButton makeReceiptPersonType;

  @NonNull
  public final RadioGroup makeReceiptRadioGroupView;

  @NonNull
  public final TextView makeReceiptRealMoneyView;

  /**
   * Found by the make_receipt_root_view id rather than taken from the bind argument. It is a
   * separate reference from the private rootView unless the top-level view itself carries that id,
   * since findViewById also tests the view it is called on.
   */
  @NonNull
  public final LinearLayout makeReceiptRootView;

  @NonNull
  public final TextView makeReceiptSubmitView;

  @NonNull
  public final RelativeLayout makeReceiptUnitMoreInfoLayout;

  @NonNull
  public final EditText makeReceiptUnitNumberEditView;

  @NonNull
  public final LinearLayout makeReceiptUnitNumberLayout;

  @NonNull
  public final RadioButton makeReceiptUnitType;

  @NonNull
  public final EditText makeReceiptUserNameEditView;

  @NonNull
  public final TextView makeReceiptUserNameNoticeView;

  @NonNull
  public final TextView textReceiptMoneyTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNotSupportStudyCardTips;

  @NonNull
  public final TextView tvReceiptContent;

  @NonNull
  public final TextView tvReceiptType;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes views that bind has already looked up and checked. The argument order must match the
   * call at the end of bind exactly, because many neighbouring parameters share a type, and a swap
   * would still compile.
   */
  private OrderActivityMakeReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llStudyCard,
      @NonNull TextView makeReceiptCashPayView, @NonNull TextView makeReceiptLearnCardView,
      @NonNull EditText makeReceiptMailEditView, @NonNull TextView makeReceiptOrderMoneyView,
      @NonNull RadioButton makeReceiptPersonType, @NonNull RadioGroup makeReceiptRadioGroupView,
      @NonNull TextView makeReceiptRealMoneyView, @NonNull LinearLayout makeReceiptRootView,
      @NonNull TextView makeReceiptSubmitView,
      @NonNull RelativeLayout makeReceiptUnitMoreInfoLayout,
      @NonNull EditText makeReceiptUnitNumberEditView,
      @NonNull LinearLayout makeReceiptUnitNumberLayout, @NonNull RadioButton makeReceiptUnitType,
      @NonNull EditText makeReceiptUserNameEditView,
      @NonNull TextView makeReceiptUserNameNoticeView, @NonNull TextView textReceiptMoneyTitle,
      @NonNull TitleBar titleBar, @NonNull TextView tvNotSupportStudyCardTips,
      @NonNull TextView tvReceiptContent, @NonNull TextView tvReceiptType, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llStudyCard = llStudyCard;
    this.makeReceiptCashPayView = makeReceiptCashPayView;
    this.makeReceiptLearnCardView = makeReceiptLearnCardView;
    this.makeReceiptMailEditView = makeReceiptMailEditView;
    this.makeReceiptOrderMoneyView = makeReceiptOrderMoneyView;
    this.makeReceiptPersonType = makeReceiptPersonType;
    this.makeReceiptRadioGroupView = makeReceiptRadioGroupView;
    this.makeReceiptRealMoneyView = makeReceiptRealMoneyView;
    this.makeReceiptRootView = makeReceiptRootView;
    this.makeReceiptSubmitView = makeReceiptSubmitView;
    this.makeReceiptUnitMoreInfoLayout = makeReceiptUnitMoreInfoLayout;
    this.makeReceiptUnitNumberEditView = makeReceiptUnitNumberEditView;
    this.makeReceiptUnitNumberLayout = makeReceiptUnitNumberLayout;
    this.makeReceiptUnitType = makeReceiptUnitType;
    this.makeReceiptUserNameEditView = makeReceiptUserNameEditView;
    this.makeReceiptUserNameNoticeView = makeReceiptUserNameNoticeView;
    this.textReceiptMoneyTitle = textReceiptMoneyTitle;
    this.titleBar = titleBar;
    this.tvNotSupportStudyCardTips = tvNotSupportStudyCardTips;
    this.tvReceiptContent = tvReceiptContent;
    this.tvReceiptType = tvReceiptType;
    this.tvTips = tvTips;
  }

  /**
   * Returns the view bind received, not makeReceiptRootView, even though both are LinearLayouts.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes in the XML are not turned into
   * layout parameters until the caller adds the view to a container.
   */
  @NonNull
  public static OrderActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView. With a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static OrderActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, keeps the return value as the inflated root; with
    // true, LayoutInflater would return the parent, and bind would then search and cast the wrong
    // view. Passing parent still lets the root's layout attributes become parameters suited to
    // that parent.
    View root = inflater.inflate(R.layout.order_activity_make_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if an id is missing the exception is thrown
    // while the parent already holds the new view.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout elsewhere. The argument must be a LinearLayout;
   * otherwise the cast at construction throws ClassCastException, and that cast happens only after
   * all lookups have succeeded.
   */
  @NonNull
  public static OrderActivityMakeReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by that name.
    String missingId;
    // Any break leaves this labelled block and falls through to the throw below. Reaching the
    // return inside means every lookup found a view.
    missingId: {
      // Lookups run in field order, so the first missing id wins. If both iv_arrow and tv_tips are
      // absent, the exception names ivArrow, and the later ids are never searched.
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "llStudyCard";
      LinearLayout llStudyCard = rootView.findViewById(R.id.ll_study_card);
      if (llStudyCard == null) {
        break missingId;
      }

      missingId = "makeReceiptCashPayView";
      TextView makeReceiptCashPayView = rootView.findViewById(R.id.make_receipt_cash_pay_view);
      if (makeReceiptCashPayView == null) {
        break missingId;
      }

      missingId = "makeReceiptLearnCardView";
      TextView makeReceiptLearnCardView = rootView.findViewById(R.id.make_receipt_learn_card_view);
      if (makeReceiptLearnCardView == null) {
        break missingId;
      }

      missingId = "makeReceiptMailEditView";
      EditText makeReceiptMailEditView = rootView.findViewById(R.id.make_receipt_mail_edit_view);
      if (makeReceiptMailEditView == null) {
        break missingId;
      }

      missingId = "makeReceiptOrderMoneyView";
      TextView makeReceiptOrderMoneyView = rootView.findViewById(R.id.make_receipt_order_money_view);
      if (makeReceiptOrderMoneyView == null) {
        break missingId;
      }

      missingId = "makeReceiptPersonType";
      RadioButton makeReceiptPersonType = rootView.findViewById(R.id.make_receipt_person_type);
      if (makeReceiptPersonType == null) {
        break missingId;
      }

      missingId = "makeReceiptRadioGroupView";
      RadioGroup makeReceiptRadioGroupView = rootView.findViewById(R.id.make_receipt_radio_group_view);
      if (makeReceiptRadioGroupView == null) {
        break missingId;
      }

      missingId = "makeReceiptRealMoneyView";
      TextView makeReceiptRealMoneyView = rootView.findViewById(R.id.make_receipt_real_money_view);
      if (makeReceiptRealMoneyView == null) {
        break missingId;
      }

      missingId = "makeReceiptRootView";
      LinearLayout makeReceiptRootView = rootView.findViewById(R.id.make_receipt_root_view);
      if (makeReceiptRootView == null) {
        break missingId;
      }

      missingId = "makeReceiptSubmitView";
      TextView makeReceiptSubmitView = rootView.findViewById(R.id.make_receipt_submit_view);
      if (makeReceiptSubmitView == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitMoreInfoLayout";
      RelativeLayout makeReceiptUnitMoreInfoLayout = rootView.findViewById(R.id.make_receipt_unit_more_info_layout);
      if (makeReceiptUnitMoreInfoLayout == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitNumberEditView";
      EditText makeReceiptUnitNumberEditView = rootView.findViewById(R.id.make_receipt_unit_number_edit_view);
      if (makeReceiptUnitNumberEditView == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitNumberLayout";
      LinearLayout makeReceiptUnitNumberLayout = rootView.findViewById(R.id.make_receipt_unit_number_layout);
      if (makeReceiptUnitNumberLayout == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitType";
      RadioButton makeReceiptUnitType = rootView.findViewById(R.id.make_receipt_unit_type);
      if (makeReceiptUnitType == null) {
        break missingId;
      }

      missingId = "makeReceiptUserNameEditView";
      EditText makeReceiptUserNameEditView = rootView.findViewById(R.id.make_receipt_user_name_edit_view);
      if (makeReceiptUserNameEditView == null) {
        break missingId;
      }

      missingId = "makeReceiptUserNameNoticeView";
      TextView makeReceiptUserNameNoticeView = rootView.findViewById(R.id.make_receipt_user_name_notice_view);
      if (makeReceiptUserNameNoticeView == null) {
        break missingId;
      }

      missingId = "textReceiptMoneyTitle";
      TextView textReceiptMoneyTitle = rootView.findViewById(R.id.text_receipt_money_title);
      if (textReceiptMoneyTitle == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvNotSupportStudyCardTips";
      TextView tvNotSupportStudyCardTips = rootView.findViewById(R.id.tv_not_support_study_card_tips);
      if (tvNotSupportStudyCardTips == null) {
        break missingId;
      }

      missingId = "tvReceiptContent";
      TextView tvReceiptContent = rootView.findViewById(R.id.tv_receipt_content);
      if (tvReceiptContent == null) {
        break missingId;
      }

      missingId = "tvReceiptType";
      TextView tvReceiptType = rootView.findViewById(R.id.tv_receipt_type);
      if (tvReceiptType == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // Each local passed here has already been tested for null, so every @NonNull field holds a
      // real view. The cast of rootView is the last point where bind can fail.
      return new OrderActivityMakeReceiptBinding((LinearLayout) rootView, ivArrow, llStudyCard,
          makeReceiptCashPayView, makeReceiptLearnCardView, makeReceiptMailEditView,
          makeReceiptOrderMoneyView, makeReceiptPersonType, makeReceiptRadioGroupView,
          makeReceiptRealMoneyView, makeReceiptRootView, makeReceiptSubmitView,
          makeReceiptUnitMoreInfoLayout, makeReceiptUnitNumberEditView, makeReceiptUnitNumberLayout,
          makeReceiptUnitType, makeReceiptUserNameEditView, makeReceiptUserNameNoticeView,
          textReceiptMoneyTitle, titleBar, tvNotSupportStudyCardTips, tvReceiptContent,
          tvReceiptType, tvTips);
    }
    // Reached only through a break. For a layout that lacks tv_tips, the message reads "Missing
    // required view with ID: tvTips", using the field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

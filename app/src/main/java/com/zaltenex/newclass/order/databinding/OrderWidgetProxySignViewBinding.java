/*
 * Turns the order_widget_proxy_sign_view layout into one object that holds typed, non-null
 * references to its views. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called on a tree that is already inflated. It looks up twenty-six child
 * views by id in a fixed order and hands them, with the ConstraintLayout root, to the private
 * constructor. Because construction only happens through bind, every instance holds all twenty-six
 * views, and a layout that lacks one fails inside bind instead of at the view's first use.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

/**
 * Implements ViewBinding so callers can reach the inflated tree through getRoot without knowing
 * this concrete type; every field is final, so an instance never changes after bind builds it.
 */
public final class OrderWidgetProxySignViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three text inputs are looked up first in bind (email, then name, then phone), so a layout
   * missing any of them is reported before any other view is checked.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flAgreement;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAreaArrow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDeleteEmail;

  @NonNull
  public final ImageView ivDeleteName;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final RelativeLayout rlEnrollArea;

  @NonNull
  public final RelativeLayout rlEnrollTime;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvEnrollAreaLabel;

  @NonNull
  public final TextView tvEnrollEmailLabel;

  @NonNull
  public final TextView tvEnrollLabel;

  @NonNull
  public final TextView tvEnrollNameLabel;

  @NonNull
  public final TextView tvEnrollPhoneLabel;

  @NonNull
  public final TextView tvEnrollTimeLabel;

  @NonNull
  public final TextView tvEnrollTips;

  @NonNull
  public final TextView tvEnrollTipsLabel;

  @NonNull
  public final TextView tvProxySignGoodsName;

  @NonNull
  public final TextView tvSaveOrEdit;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and each
   * argument has already been found in the tree; the constructor itself only stores references and
   * checks nothing.
   */
  private OrderWidgetProxySignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull FrameLayout flAgreement, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivAreaArrow, @NonNull ImageView ivCover, @NonNull ImageView ivDeleteEmail,
      @NonNull ImageView ivDeleteName, @NonNull ImageView ivDeletePhone,
      @NonNull ImageView ivTimeArrow, @NonNull RelativeLayout rlEnrollArea,
      @NonNull RelativeLayout rlEnrollTime, @NonNull TextView tvAgreement, @NonNull TextView tvArea,
      @NonNull TextView tvEnrollAreaLabel, @NonNull TextView tvEnrollEmailLabel,
      @NonNull TextView tvEnrollLabel, @NonNull TextView tvEnrollNameLabel,
      @NonNull TextView tvEnrollPhoneLabel, @NonNull TextView tvEnrollTimeLabel,
      @NonNull TextView tvEnrollTips, @NonNull TextView tvEnrollTipsLabel,
      @NonNull TextView tvProxySignGoodsName, @NonNull TextView tvSaveOrEdit,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flAgreement = flAgreement;
    this.ivAgreement = ivAgreement;
    this.ivAreaArrow = ivAreaArrow;
    this.ivCover = ivCover;
    this.ivDeleteEmail = ivDeleteEmail;
    this.ivDeleteName = ivDeleteName;
    this.ivDeletePhone = ivDeletePhone;
    this.ivTimeArrow = ivTimeArrow;
    this.rlEnrollArea = rlEnrollArea;
    this.rlEnrollTime = rlEnrollTime;
    this.tvAgreement = tvAgreement;
    this.tvArea = tvArea;
    this.tvEnrollAreaLabel = tvEnrollAreaLabel;
    this.tvEnrollEmailLabel = tvEnrollEmailLabel;
    this.tvEnrollLabel = tvEnrollLabel;
    this.tvEnrollNameLabel = tvEnrollNameLabel;
    this.tvEnrollPhoneLabel = tvEnrollPhoneLabel;
    this.tvEnrollTimeLabel = tvEnrollTimeLabel;
    this.tvEnrollTips = tvEnrollTips;
    this.tvEnrollTipsLabel = tvEnrollTipsLabel;
    this.tvProxySignGoodsName = tvProxySignGoodsName;
    this.tvSaveOrEdit = tvSaveOrEdit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, which is the view a caller adds to a window
    // or parent when attachToParent was false.
    return rootView;
  }

  @NonNull
  public static OrderWidgetProxySignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetProxySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so that it can build
    // LayoutParams from the root's layout_* attributes. Attaching is done by the explicit addView
    // below, so bind always receives the inflated root and never the parent, which LayoutInflater
    // returns when it attaches the view itself.
    View root = inflater.inflate(R.layout.order_widget_proxy_sign_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before any view is bound.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderWidgetProxySignViewBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress; missingId gets the field name of the
    // first view that is not found.
    int id;
    String missingId;
    // The labeled block works as an early exit. A failed lookup records its name and breaks to the
    // throw after the block, and the return inside the block is reached only when all lookups
    // succeed. For example, a tree lacking both et_name and tv_time reports etName and never looks
    // for tv_time.
    missingId: {
      id = R.id.et_email;
      // findViewById searches rootView and its descendants. Its result is cast by assignment, so a
      // view with this id but a different class throws ClassCastException instead of being
      // reported as missing.
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        missingId = "etEmail";
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        missingId = "etName";
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingId;
      }

      id = R.id.fl_agreement;
      FrameLayout flAgreement = rootView.findViewById(id);
      if (flAgreement == null) {
        missingId = "flAgreement";
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        missingId = "ivAgreement";
        break missingId;
      }

      id = R.id.iv_area_arrow;
      ImageView ivAreaArrow = rootView.findViewById(id);
      if (ivAreaArrow == null) {
        missingId = "ivAreaArrow";
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }

      id = R.id.iv_delete_email;
      ImageView ivDeleteEmail = rootView.findViewById(id);
      if (ivDeleteEmail == null) {
        missingId = "ivDeleteEmail";
        break missingId;
      }

      id = R.id.iv_delete_name;
      ImageView ivDeleteName = rootView.findViewById(id);
      if (ivDeleteName == null) {
        missingId = "ivDeleteName";
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = rootView.findViewById(id);
      if (ivDeletePhone == null) {
        missingId = "ivDeletePhone";
        break missingId;
      }

      id = R.id.iv_time_arrow;
      ImageView ivTimeArrow = rootView.findViewById(id);
      if (ivTimeArrow == null) {
        missingId = "ivTimeArrow";
        break missingId;
      }

      id = R.id.rl_enroll_area;
      RelativeLayout rlEnrollArea = rootView.findViewById(id);
      if (rlEnrollArea == null) {
        missingId = "rlEnrollArea";
        break missingId;
      }

      id = R.id.rl_enroll_time;
      RelativeLayout rlEnrollTime = rootView.findViewById(id);
      if (rlEnrollTime == null) {
        missingId = "rlEnrollTime";
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        missingId = "tvAgreement";
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        missingId = "tvArea";
        break missingId;
      }

      id = R.id.tv_enroll_area_label;
      TextView tvEnrollAreaLabel = rootView.findViewById(id);
      if (tvEnrollAreaLabel == null) {
        missingId = "tvEnrollAreaLabel";
        break missingId;
      }

      id = R.id.tv_enroll_email_label;
      TextView tvEnrollEmailLabel = rootView.findViewById(id);
      if (tvEnrollEmailLabel == null) {
        missingId = "tvEnrollEmailLabel";
        break missingId;
      }

      id = R.id.tv_enroll_label;
      TextView tvEnrollLabel = rootView.findViewById(id);
      if (tvEnrollLabel == null) {
        missingId = "tvEnrollLabel";
        break missingId;
      }

      id = R.id.tv_enroll_name_label;
      TextView tvEnrollNameLabel = rootView.findViewById(id);
      if (tvEnrollNameLabel == null) {
        missingId = "tvEnrollNameLabel";
        break missingId;
      }

      id = R.id.tv_enroll_phone_label;
      TextView tvEnrollPhoneLabel = rootView.findViewById(id);
      if (tvEnrollPhoneLabel == null) {
        missingId = "tvEnrollPhoneLabel";
        break missingId;
      }

      id = R.id.tv_enroll_time_label;
      TextView tvEnrollTimeLabel = rootView.findViewById(id);
      if (tvEnrollTimeLabel == null) {
        missingId = "tvEnrollTimeLabel";
        break missingId;
      }

      id = R.id.tv_enroll_tips;
      TextView tvEnrollTips = rootView.findViewById(id);
      if (tvEnrollTips == null) {
        missingId = "tvEnrollTips";
        break missingId;
      }

      id = R.id.tv_enroll_tips_label;
      TextView tvEnrollTipsLabel = rootView.findViewById(id);
      if (tvEnrollTipsLabel == null) {
        missingId = "tvEnrollTipsLabel";
        break missingId;
      }

      id = R.id.tv_proxy_sign_goods_name;
      TextView tvProxySignGoodsName = rootView.findViewById(id);
      if (tvProxySignGoodsName == null) {
        missingId = "tvProxySignGoodsName";
        break missingId;
      }

      id = R.id.tv_save_or_edit;
      TextView tvSaveOrEdit = rootView.findViewById(id);
      if (tvSaveOrEdit == null) {
        missingId = "tvSaveOrEdit";
        break missingId;
      }

      // This is the last lookup; once tvTime is found, every constructor argument below is
      // non-null.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all twenty-six lookups have passed.
      return new OrderWidgetProxySignViewBinding((ConstraintLayout) rootView, etEmail, etName,
          etPhone, flAgreement, ivAgreement, ivAreaArrow, ivCover, ivDeleteEmail, ivDeleteName,
          ivDeletePhone, ivTimeArrow, rlEnrollArea, rlEnrollTime, tvAgreement, tvArea,
          tvEnrollAreaLabel, tvEnrollEmailLabel, tvEnrollLabel, tvEnrollNameLabel,
          tvEnrollPhoneLabel, tvEnrollTimeLabel, tvEnrollTips, tvEnrollTipsLabel,
          tvProxySignGoodsName, tvSaveOrEdit, tvTime);
    }
    // Reached only through a break. The message names the binding field, not the resource id, for
    // example "Missing required view with ID: etName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the mall_pin_tuan_rule_dialog layout: a ConstraintLayout root with three
 * ImageViews and eight TextViews, including three rule/detail pairs. Inflation always routes
 * through bind, which resolves the eleven children in a fixed order and builds the instance only
 * after all of them are found. The first absent ID aborts with a NullPointerException that names
 * it, so a returned binding never has null fields.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallPinTuanRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textRule1;

  @NonNull
  public final TextView textRule1Detail;

  @NonNull
  public final TextView textRule2;

  @NonNull
  public final TextView textRule2Detail;

  @NonNull
  public final TextView textRule3;

  @NonNull
  public final TextView textRule3Detail;

  @NonNull
  public final TextView textTitle;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that each
   * argument is non-null.
   */
  private MallPinTuanRuleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull TextView textOk,
      @NonNull TextView textRule1, @NonNull TextView textRule1Detail, @NonNull TextView textRule2,
      @NonNull TextView textRule2Detail, @NonNull TextView textRule3,
      @NonNull TextView textRule3Detail, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.textOk = textOk;
    this.textRule1 = textRule1;
    this.textRule1Detail = textRule1Detail;
    this.textRule2 = textRule2;
    this.textRule2Detail = textRule2Detail;
    this.textRule3 = textRule3;
    this.textRule3Detail = textRule3Detail;
    this.textTitle = textTitle;
  }

  /**
   * Returns the root narrowed to ConstraintLayout; it is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallPinTuanRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallPinTuanRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when asked; passing attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.mall_pin_tuan_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallPinTuanRuleDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup, so breaking out reports exactly the view
    // that failed. For example, if text_rule2 is absent, icon1 through textRule1Detail resolve,
    // missingId is "textRule2", and the message reads "Missing required view with ID: textRule2".
    missingId: {
      missingId = "icon1";
      ImageView icon1 = rootView.findViewById(R.id.icon1);
      if (icon1 == null) {
        break missingId;
      }

      missingId = "icon2";
      ImageView icon2 = rootView.findViewById(R.id.icon2);
      if (icon2 == null) {
        break missingId;
      }

      missingId = "icon3";
      ImageView icon3 = rootView.findViewById(R.id.icon3);
      if (icon3 == null) {
        break missingId;
      }

      missingId = "textOk";
      TextView textOk = rootView.findViewById(R.id.text_ok);
      if (textOk == null) {
        break missingId;
      }

      missingId = "textRule1";
      TextView textRule1 = rootView.findViewById(R.id.text_rule1);
      if (textRule1 == null) {
        break missingId;
      }

      missingId = "textRule1Detail";
      TextView textRule1Detail = rootView.findViewById(R.id.text_rule1_detail);
      if (textRule1Detail == null) {
        break missingId;
      }

      missingId = "textRule2";
      TextView textRule2 = rootView.findViewById(R.id.text_rule2);
      if (textRule2 == null) {
        break missingId;
      }

      missingId = "textRule2Detail";
      TextView textRule2Detail = rootView.findViewById(R.id.text_rule2_detail);
      if (textRule2Detail == null) {
        break missingId;
      }

      missingId = "textRule3";
      TextView textRule3 = rootView.findViewById(R.id.text_rule3);
      if (textRule3 == null) {
        break missingId;
      }

      missingId = "textRule3Detail";
      TextView textRule3Detail = rootView.findViewById(R.id.text_rule3_detail);
      if (textRule3Detail == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MallPinTuanRuleDialogBinding((ConstraintLayout) rootView, icon1, icon2, icon3,
          textOk, textRule1, textRule1Detail, textRule2, textRule2Detail, textRule3,
          textRule3Detail, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

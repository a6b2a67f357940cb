/*
 * Binds the coupon exchange code dialog: an editable input, a title text, an exchange text, a
 * close icon and one more image. inflate builds the tree from order_coupon_exchange_code_dialog
 * and passes it to bind. bind checks each of the five children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponExchangeCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textExchange;

  /**
   * The only EditText here, so the view under text_input must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textTitle;

  private OrderCouponExchangeCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView iconClose, @NonNull TextView textExchange,
      @NonNull EditText textInput, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.iconClose = iconClose;
    this.textExchange = textExchange;
    this.textInput = textInput;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponExchangeCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no layout params from a parent; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponExchangeCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater, so attachment happens only through the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_coupon_exchange_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponExchangeCodeDialogBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its field name for the error message.
    String missingId;
    missingId: {
      ImageView bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        missingId = "bg";
        break missingId;
      }

      ImageView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        missingId = "iconClose";
        break missingId;
      }

      TextView textExchange = rootView.findViewById(R.id.text_exchange);
      if (textExchange == null) {
        missingId = "textExchange";
        break missingId;
      }

      EditText textInput = rootView.findViewById(R.id.text_input);
      if (textInput == null) {
        missingId = "textInput";
        break missingId;
      }

      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new OrderCouponExchangeCodeDialogBinding((ConstraintLayout) rootView, bg, iconClose,
          textExchange, textInput, textTitle);
    }
    // For example, a layout without text_exchange reports textExchange, and textInput and
    // textTitle are then not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

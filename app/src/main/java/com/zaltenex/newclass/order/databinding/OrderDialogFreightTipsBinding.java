/*
 * Binds the order_dialog_freight_tips layout, rooted at a LinearLayout, to two TextView fields.
 * Both inflate overloads end in bind, which builds the binding only if both ids are present, so
 * the public fields are never null.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderDialogFreightTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView freightDetailInfo;

  private OrderDialogFreightTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKnow,
      @NonNull TextView freightDetailInfo) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.freightDetailInfo = freightDetailInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogFreightTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogFreightTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater never attaches it. addView
    // runs only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_freight_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogFreightTipsBinding bind(@NonNull View rootView) {
    // Named after the view being sought. If freight_detail_info is absent but btn_know is found,
    // the thrown message ends in "freightDetailInfo".
    String missingId;
    missingId: {
      missingId = "btnKnow";
      TextView btnKnow = rootView.findViewById(R.id.btn_know);
      if (btnKnow == null) {
        break missingId;
      }

      missingId = "freightDetailInfo";
      TextView freightDetailInfo = rootView.findViewById(R.id.freight_detail_info);
      if (freightDetailInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new OrderDialogFreightTipsBinding((LinearLayout) rootView, btnKnow, freightDetailInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

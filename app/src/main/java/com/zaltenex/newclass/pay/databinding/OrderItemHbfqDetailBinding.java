/*
 * Binds the order_item_hbfq_detail layout, rooted at a ConstraintLayout, to an inner
 * ConstraintLayout and two text views. inflate creates the view tree and passes its root to bind.
 * bind looks up the three children by ID and returns a binding only when all of them are found.
 */
package com.zaltenex.newclass.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.pay.R;

public final class OrderItemHbfqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root; since findViewById also matches the view it is called on, this may
   * be the same object as rootView when the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView textFenqiDetail;

  @NonNull
  public final TextView textFree;

  private OrderItemHbfqDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView textFenqiDetail,
      @NonNull TextView textFree) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.textFenqiDetail = textFenqiDetail;
    this.textFree = textFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemHbfqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemHbfqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only via addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_hbfq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemHbfqDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so the first null result breaks out with that
    // view's name for the exception, and later lookups are skipped.
    missingId: {
      missingId = "itemRootView";
      ConstraintLayout itemRootView = rootView.findViewById(R.id.item_root_view);
      if (itemRootView == null) {
        break missingId;
      }

      missingId = "textFenqiDetail";
      TextView textFenqiDetail = rootView.findViewById(R.id.text_fenqi_detail);
      if (textFenqiDetail == null) {
        break missingId;
      }

      missingId = "textFree";
      TextView textFree = rootView.findViewById(R.id.text_free);
      if (textFree == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new OrderItemHbfqDetailBinding((ConstraintLayout) rootView, itemRootView,
          textFenqiDetail, textFree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.ProxySignView;

/**
 * A view binding class for the layout order_widget_alone_proxy_sign_view.xml.
 *
 * Contains:
 *   1. A ViewBinding class for instantiating and accessing views in the layout.
 *   2. Static methods {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)} for standard usage of ViewBinding in activities and fragments.
 *   3. Static bind method {@link #bind(View)} for binding an already inflated view, such as inside an Adapter's ViewHolder.
 */
public final class OrderWidgetAloneProxySignViewBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the view it is given to ConstraintLayout, so this
   * is always the exact view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAloneProxySignBottomLine;

  @NonNull
  public final ProxySignView orderProxySignView;

  private OrderWidgetAloneProxySignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAloneProxySignBottomLine, @NonNull ProxySignView orderProxySignView) {
    this.rootView = rootView;
    this.ivAloneProxySignBottomLine = ivAloneProxySignBottomLine;
    this.orderProxySignView = orderProxySignView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater.
   * @return A new instance of this binding.
   */
  @NonNull
  public static OrderWidgetAloneProxySignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and default
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater.
   * @param parent The parent that this layout will be added to.
   * @param attachToParent Whether this new layout should be attached to the parent.
   * @return A new instance of this binding.
   */
  @NonNull
  public static OrderWidgetAloneProxySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root rather than
    // parent, while parent still supplies layout params. Attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_widget_alone_proxy_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static OrderWidgetAloneProxySignViewBinding bind(@NonNull View rootView) {
    // Views are looked up in field order. The first id not found breaks out of the labelled block,
    // so only that name reaches the exception and later ids are not searched.
    String missingId;
    missingId: {
      ImageView ivAloneProxySignBottomLine = rootView.findViewById(R.id.iv_alone_proxy_sign_bottom_line);
      if (ivAloneProxySignBottomLine == null) {
        missingId = "ivAloneProxySignBottomLine";
        break missingId;
      }

      ProxySignView orderProxySignView = rootView.findViewById(R.id.order_proxy_sign_view);
      if (orderProxySignView == null) {
        missingId = "orderProxySignView";
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both ids are
      // found.
      return new OrderWidgetAloneProxySignViewBinding((ConstraintLayout) rootView,
          ivAloneProxySignBottomLine, orderProxySignView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_include_proxy_sign_web_layout layout, whose root is a RelativeLayout, to four
 * typed fields, including an HqWebView. Both inflate overloads create the tree and pass it to
 * bind. bind looks up the four ids in field order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first one that is missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.HqWebView;

public final class OrderIncludeProxySignWebLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RelativeLayout rlWebviewContainer;

  @NonNull
  public final TextView tvFujianDownload;

  @NonNull
  public final HqWebView webView;

  /**
   * Private and reached only from bind, after all four lookups have returned non-null views.
   */
  private OrderIncludeProxySignWebLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTips, @NonNull RelativeLayout rlWebviewContainer,
      @NonNull TextView tvFujianDownload, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.rlTips = rlTips;
    this.rlWebviewContainer = rlWebviewContainer;
    this.tvFujianDownload = tvFujianDownload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIncludeProxySignWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIncludeProxySignWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root layout params suited to
    // that parent and keeps the return value as the root itself.
    View root = inflater.inflate(R.layout.order_include_proxy_sign_web_layout, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIncludeProxySignWebLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "rlTips";
      RelativeLayout rlTips = rootView.findViewById(R.id.rl_tips);
      if (rlTips == null) {
        break missingId;
      }

      missingId = "rlWebviewContainer";
      RelativeLayout rlWebviewContainer = rootView.findViewById(R.id.rl_webview_container);
      if (rlWebviewContainer == null) {
        break missingId;
      }

      missingId = "tvFujianDownload";
      TextView tvFujianDownload = rootView.findViewById(R.id.tv_fujian_download);
      if (tvFujianDownload == null) {
        break missingId;
      }

      missingId = "webView";
      // The view with id web_view must be an HqWebView or a subclass, or this assignment throws a
      // ClassCastException.
      HqWebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new OrderIncludeProxySignWebLayoutBinding((RelativeLayout) rootView, rlTips,
          rlWebviewContainer, tvFujianDownload, webView);
    }
    // For example, a tree that has rl_tips but lacks rl_webview_container stops at the second
    // lookup, and the message ends in rlWebviewContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the web view inside the live introduction item layout, whose root is a
 * LinearLayout. inflate builds the tree, and bind verifies that the web view exists before
 * returning the binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.HqWebView;

public final class ItemGoodsLiveIntroduceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HqWebView webView;

  private ItemGoodsLiveIntroduceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveIntroduceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveIntroduceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add below is the single place that attaches the root, and
    // that add needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_live_introduce_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveIntroduceLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up.
    String missingId;
    missing: {
      missingId = "webView";
      HqWebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missing;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout, even when
      // web_view was found.
      return new ItemGoodsLiveIntroduceLayoutBinding((LinearLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

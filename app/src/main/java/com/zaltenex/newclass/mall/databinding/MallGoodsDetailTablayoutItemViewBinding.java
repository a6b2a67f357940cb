/*
 * Inflates or wraps a layout with a ConstraintLayout root that holds two texts, one of them a
 * CanvasClipTextView. inflate creates the root without attaching, attaches it when requested, and
 * then binds it. bind throws unless both IDs are found under the root.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class MallGoodsDetailTablayoutItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabText;

  /**
   * Typed as the platform library's CanvasClipTextView, so the view at this ID must be that class,
   * or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final CanvasClipTextView tabTextSign;

  private MallGoodsDetailTablayoutItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabText, @NonNull CanvasClipTextView tabTextSign) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.tabTextSign = tabTextSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailTablayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailTablayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by the
    // addView below, so the result is always the item root.
    View root = inflater.inflate(R.layout.mall_goods_detail_tablayout_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailTablayoutItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.tab_text;
      missingId = "tabText";
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tab_text_sign;
      missingId = "tabTextSign";
      CanvasClipTextView tabTextSign = rootView.findViewById(id);
      if (tabTextSign == null) {
        break missingId;
      }

      // Both views were found at this point. The cast throws a ClassCastException if the bound
      // view is not a ConstraintLayout.
      return new MallGoodsDetailTablayoutItemViewBinding((ConstraintLayout) rootView, tabText,
          tabTextSign);
    }
    // For example, a layout lacking tab_text_sign produces "Missing required view with ID:
    // tabTextSign".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

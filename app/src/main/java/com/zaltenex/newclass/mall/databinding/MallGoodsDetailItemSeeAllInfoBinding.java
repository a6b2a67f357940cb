/*
 * Wraps the mall_goods_detail_item_see_all_info layout, a RelativeLayout root holding one TextView
 * found by text_title. inflate builds and optionally attaches the tree, then passes the root to
 * bind. bind returns a binding only when that TextView is present, and otherwise throws a
 * NullPointerException naming textTitle.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemSeeAllInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  private MallGoodsDetailItemSeeAllInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemSeeAllInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemSeeAllInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, so inflate returns the layout's own root. Attaching to
    // a container, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_see_all_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemSeeAllInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is set before the lookup so the exception text names the view that failed.
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new MallGoodsDetailItemSeeAllInfoBinding((RelativeLayout) rootView, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

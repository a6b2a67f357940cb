/*
 * Wraps the mall_goods_detail_item_schedule_title layout, made of a RelativeLayout root and one
 * TextView found by the text_title ID. The inflate overloads funnel into bind, which either
 * returns a binding whose textTitle is non-null or throws a NullPointerException. getRoot hands
 * back the same root that bind received.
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

public final class MallGoodsDetailItemScheduleTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  private MallGoodsDetailItemScheduleTitleBinding(@NonNull RelativeLayout rootView,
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
  public static MallGoodsDetailItemScheduleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and gives the inflater no parent for resolving the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is left to the check below, so
    // the root itself reaches bind.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_schedule_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleTitleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // after the lookup has already succeeded.
      return new MallGoodsDetailItemScheduleTitleBinding((RelativeLayout) rootView, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

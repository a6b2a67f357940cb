/*
 * Wraps the mall_goods_detail_item_schedule_category layout, whose root is a RelativeLayout, by
 * binding a divider view, an inner RelativeLayout and a category-name TextView. Whichever path a
 * caller takes, through inflate or by calling bind directly on an existing root, the three lookups
 * run in the order they are written. The first lookup that fails decides the NullPointerException
 * message, so a returned binding never holds a null child.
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

public final class MallGoodsDetailItemScheduleCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemScheduleCategoryDivideView;

  @NonNull
  public final RelativeLayout itemScheduleCategoryLayout;

  @NonNull
  public final TextView tvCategoryName;

  private MallGoodsDetailItemScheduleCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemScheduleCategoryDivideView,
      @NonNull RelativeLayout itemScheduleCategoryLayout, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.itemScheduleCategoryDivideView = itemScheduleCategoryDivideView;
    this.itemScheduleCategoryLayout = itemScheduleCategoryLayout;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemScheduleCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_schedule_category, parent, false);
    // Attaching happens only after inflation, and bind still receives the inflated root rather
    // than the parent. A null parent combined with true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookup order matters for error reporting. If both item_schedule_category_layout and
      // tv_category_name are absent, only itemScheduleCategoryLayout is named, because the block
      // is left at the first null.
      missingId = "itemScheduleCategoryDivideView";
      View itemScheduleCategoryDivideView = rootView.findViewById(R.id.item_schedule_category_divide_view);
      if (itemScheduleCategoryDivideView == null) {
        break missingId;
      }

      missingId = "itemScheduleCategoryLayout";
      RelativeLayout itemScheduleCategoryLayout = rootView.findViewById(R.id.item_schedule_category_layout);
      if (itemScheduleCategoryLayout == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      // findViewById also searches the root itself, and the cast requires that root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new MallGoodsDetailItemScheduleCategoryBinding((RelativeLayout) rootView,
          itemScheduleCategoryDivideView, itemScheduleCategoryLayout, tvCategoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

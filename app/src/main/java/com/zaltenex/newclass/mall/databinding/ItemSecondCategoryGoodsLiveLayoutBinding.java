/*
 * Binds the item_second_category_goods_live_layout resource, a LinearLayout root that contains a
 * RelativeLayout header and two TextView children. inflate builds the tree and forwards the root
 * to bind. bind resolves the three children by id in declaration order and returns a holder only
 * when all are present; otherwise it throws with the first missing field name. Callers then use
 * the public final fields instead of calling findViewById themselves.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ItemSecondCategoryGoodsLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemSecondCategoryLiveHeaderLayout;

  @NonNull
  public final TextView itemSecondCategoryLiveHeaderMoreView;

  @NonNull
  public final TextView itemSecondCategoryLiveHeaderNameView;

  private ItemSecondCategoryGoodsLiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemSecondCategoryLiveHeaderLayout,
      @NonNull TextView itemSecondCategoryLiveHeaderMoreView,
      @NonNull TextView itemSecondCategoryLiveHeaderNameView) {
    this.rootView = rootView;
    this.itemSecondCategoryLiveHeaderLayout = itemSecondCategoryLiveHeaderLayout;
    this.itemSecondCategoryLiveHeaderMoreView = itemSecondCategoryLiveHeaderMoreView;
    this.itemSecondCategoryLiveHeaderNameView = itemSecondCategoryLiveHeaderNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondCategoryGoodsLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-specific LayoutParams. The false flag keeps the
    // null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCategoryGoodsLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root, which bind needs. Attaching
    // then happens through addView, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_second_category_goods_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCategoryGoodsLiveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with missingId naming the first view that is absent.
    String missingId;
    missingId: {
      missingId = "itemSecondCategoryLiveHeaderLayout";
      // The null check only covers an absent id. If the view with this id has another class, the
      // cast to RelativeLayout throws ClassCastException.
      RelativeLayout itemSecondCategoryLiveHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.item_second_category_live_header_layout);
      if (itemSecondCategoryLiveHeaderLayout == null) {
        break missingId;
      }

      missingId = "itemSecondCategoryLiveHeaderMoreView";
      TextView itemSecondCategoryLiveHeaderMoreView = (TextView) rootView.findViewById(R.id.item_second_category_live_header_more_view);
      if (itemSecondCategoryLiveHeaderMoreView == null) {
        break missingId;
      }

      missingId = "itemSecondCategoryLiveHeaderNameView";
      TextView itemSecondCategoryLiveHeaderNameView = (TextView) rootView.findViewById(R.id.item_second_category_live_header_name_view);
      if (itemSecondCategoryLiveHeaderNameView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even though every child was
      // found.
      return new ItemSecondCategoryGoodsLiveLayoutBinding((LinearLayout) rootView,
          itemSecondCategoryLiveHeaderLayout, itemSecondCategoryLiveHeaderMoreView,
          itemSecondCategoryLiveHeaderNameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

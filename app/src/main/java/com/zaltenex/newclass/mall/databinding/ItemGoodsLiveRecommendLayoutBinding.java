/*
 * Binds the views of the item_goods_live_recommend_layout resource, a LinearLayout root holding a
 * RecyclerView, a LoadingDataStatusView, a TextView and two plain views. Callers can inflate the
 * layout, which hands the new root to bind, or they can call bind on a tree they already hold.
 * bind looks up all five children by id and builds the immutable holder through the private
 * constructor only when every lookup succeeds. After that, the public final fields and getRoot
 * give access to the views without further lookups.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class ItemGoodsLiveRecommendLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete LinearLayout type in
   * place of the plain View of the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemLiveRecommendBigDivideView;

  @NonNull
  public final RecyclerView itemLiveRecommendRecyclerView;

  @NonNull
  public final LoadingDataStatusView itemLiveRecommendStatusView;

  @NonNull
  public final TextView itemLiveRecommendTypeView;

  @NonNull
  public final View itemLiveRemainView;

  private ItemGoodsLiveRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View itemLiveRecommendBigDivideView,
      @NonNull RecyclerView itemLiveRecommendRecyclerView,
      @NonNull LoadingDataStatusView itemLiveRecommendStatusView,
      @NonNull TextView itemLiveRecommendTypeView, @NonNull View itemLiveRemainView) {
    this.rootView = rootView;
    this.itemLiveRecommendBigDivideView = itemLiveRecommendBigDivideView;
    this.itemLiveRecommendRecyclerView = itemLiveRecommendRecyclerView;
    this.itemLiveRecommendStatusView = itemLiveRecommendStatusView;
    this.itemLiveRecommendTypeView = itemLiveRecommendTypeView;
    this.itemLiveRemainView = itemLiveRemainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the returned view is the layout root and not the
    // parent, which inflate with true would return. The parent is still used to supply the root's
    // LayoutParams. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goods_live_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveRecommendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with missingId naming the first view that is absent.
    String missingId;
    missingId: {
      missingId = "itemLiveRecommendBigDivideView";
      // findViewById searches rootView and its descendants. Checks run in field order, so when
      // several ids are absent the message names the earliest one: for example, with both the
      // divider and the remain view missing, it reports itemLiveRecommendBigDivideView.
      View itemLiveRecommendBigDivideView = rootView.findViewById(R.id.item_live_recommend_big_divide_view);
      if (itemLiveRecommendBigDivideView == null) {
        break missingId;
      }

      missingId = "itemLiveRecommendRecyclerView";
      RecyclerView itemLiveRecommendRecyclerView = (RecyclerView) rootView.findViewById(R.id.item_live_recommend_recycler_view);
      if (itemLiveRecommendRecyclerView == null) {
        break missingId;
      }

      missingId = "itemLiveRecommendStatusView";
      LoadingDataStatusView itemLiveRecommendStatusView = (LoadingDataStatusView) rootView.findViewById(R.id.item_live_recommend_status_view);
      if (itemLiveRecommendStatusView == null) {
        break missingId;
      }

      missingId = "itemLiveRecommendTypeView";
      TextView itemLiveRecommendTypeView = (TextView) rootView.findViewById(R.id.item_live_recommend_type_view);
      if (itemLiveRecommendTypeView == null) {
        break missingId;
      }

      missingId = "itemLiveRemainView";
      View itemLiveRemainView = rootView.findViewById(R.id.item_live_remain_view);
      if (itemLiveRemainView == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's LinearLayout root. A root of another
      // class throws ClassCastException even though all children were found.
      return new ItemGoodsLiveRecommendLayoutBinding((LinearLayout) rootView,
          itemLiveRecommendBigDivideView, itemLiveRecommendRecyclerView,
          itemLiveRecommendStatusView, itemLiveRecommendTypeView, itemLiveRemainView);
    }
    // Reached only through a break. For example, a missing recycler view gives "Missing required
    // view with ID: itemLiveRecommendRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

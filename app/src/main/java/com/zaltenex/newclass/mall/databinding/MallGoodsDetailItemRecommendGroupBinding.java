/*
 * Wraps the mall_goods_detail_item_recommend_group layout, whose ConstraintLayout root has one
 * RecyclerView child found by ID. inflate builds the tree and always hands its root to bind. bind
 * either returns a binding with that child set or throws a NullPointerException naming
 * recommendRecyclerView.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemRecommendGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  private MallGoodsDetailItemRecommendGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendRecyclerView) {
    this.rootView = rootView;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemRecommendGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes have no container to be resolved
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemRecommendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Attaching is done by hand below,
    // so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_recommend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemRecommendGroupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "recommendRecyclerView";
      RecyclerView recommendRecyclerView = rootView.findViewById(R.id.recommend_recycler_view);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when it contains recommend_recycler_view.
      return new MallGoodsDetailItemRecommendGroupBinding((ConstraintLayout) rootView,
          recommendRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

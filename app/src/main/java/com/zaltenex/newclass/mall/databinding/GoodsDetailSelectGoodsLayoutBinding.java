/*
 * Gives typed access to the close icon, divider and list of the goods selection layout, whose root
 * is a ConstraintLayout. inflate builds the tree and hands it to bind, which looks up the three
 * children by resource ID in declaration order. It returns a binding holding all of them, or
 * throws naming the first one it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailSelectGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Declared as plain View, so the layout may use any view type for this ID without breaking the
   * binding.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final RecyclerView recyclerView;

  private GoodsDetailSelectGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull View divideView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.divideView = divideView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailSelectGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailSelectGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView below attaches the root, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.goods_detail_select_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailSelectGoodsLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up.
    String missingId;
    missing: {
      missingId = "closeView";
      ImageView closeView = rootView.findViewById(R.id.close_view);
      if (closeView == null) {
        break missing;
      }

      // Reached only after close_view was found; if divide_view is then missing, the exception
      // names divideView and recycler_view is never searched.
      missingId = "divideView";
      View divideView = rootView.findViewById(R.id.divide_view);
      if (divideView == null) {
        break missing;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missing;
      }

      return new GoodsDetailSelectGoodsLayoutBinding((ConstraintLayout) rootView, closeView,
          divideView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_goods_related layout to a binding whose root is itself a RecyclerView.
 * inflate creates the tree, and bind checks the single required view goods_recycler_view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentGoodsRelatedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  private FragmentGoodsRelatedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView goodsRecyclerView) {
    this.rootView = rootView;
    this.goodsRecyclerView = goodsRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand when requested, so a true attachToParent with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goods_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsRelatedBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the view it is called on. goodsRecyclerView can therefore be
    // the root itself when the root carries this ID.
    RecyclerView goodsRecyclerView = (RecyclerView) rootView.findViewById(R.id.goods_recycler_view);
    if (goodsRecyclerView == null) {
      String missingId = "goodsRecyclerView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RecyclerView, or this cast throws ClassCastException.
    return new FragmentGoodsRelatedBinding((RecyclerView) rootView, goodsRecyclerView);
  }
}

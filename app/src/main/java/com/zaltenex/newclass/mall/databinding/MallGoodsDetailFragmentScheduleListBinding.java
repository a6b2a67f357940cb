/*
 * Wraps a RelativeLayout holding a LoadingDataStatusView and a RecyclerView, and gives typed
 * access to both. Callers either inflate the mall_goods_detail_fragment_schedule_list layout,
 * which hands the new tree to bind, or call bind directly on a tree that is already inflated. bind
 * looks up each child by id and builds an instance only once every one is found, so the public
 * fields are never null afterward.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class MallGoodsDetailFragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MallGoodsDetailFragmentScheduleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView dataStatusLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dataStatusLayout = dataStatusLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and no container supplies layout params for the root, so
   * the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static MallGoodsDetailFragmentScheduleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailFragmentScheduleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the attach is left to the explicit addView below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mall_goods_detail_fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailFragmentScheduleListBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    missingId: {
      missingId = "dataStatusLayout";
      LoadingDataStatusView dataStatusLayout = rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MallGoodsDetailFragmentScheduleListBinding((RelativeLayout) rootView, dataStatusLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

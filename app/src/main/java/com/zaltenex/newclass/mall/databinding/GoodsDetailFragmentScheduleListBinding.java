/*
 * Gives typed access to the status view and the RecyclerView of the schedule list layout. inflate
 * creates the tree and passes it to bind, which finds both children by resource ID and either
 * returns the binding or throws NullPointerException naming the first view it missed.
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

public final class GoodsDetailFragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build an instance, and every field it stores has already
   * passed a null check.
   */
  private GoodsDetailFragmentScheduleListBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static GoodsDetailFragmentScheduleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailFragmentScheduleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_detail_fragment_schedule_list, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; a true attachToParent with a null
      // parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailFragmentScheduleListBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up.
    String missingId;
    missing: {
      missingId = "dataStatusLayout";
      LoadingDataStatusView dataStatusLayout = rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        break missing;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missing;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // both children were found.
      return new GoodsDetailFragmentScheduleListBinding((RelativeLayout) rootView, dataStatusLayout,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

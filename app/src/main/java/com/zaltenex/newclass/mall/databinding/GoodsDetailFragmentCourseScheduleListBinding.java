/*
 * Gives typed access to the two child views of the course schedule list layout. inflate builds the
 * view tree and passes it to bind, which finds each child by resource ID and either returns an
 * immutable binding or throws naming the first view it could not find. bind also works on a root
 * inflated elsewhere.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class GoodsDetailFragmentCourseScheduleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  @NonNull
  public final GoodsDetailScheduleListView recyclerView;

  private GoodsDetailFragmentCourseScheduleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView dataStatusLayout,
      @NonNull GoodsDetailScheduleListView recyclerView) {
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
  public static GoodsDetailFragmentCourseScheduleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailFragmentCourseScheduleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view. The add below happens only on request, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.goods_detail_fragment_course_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailFragmentCourseScheduleListBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up.
    String missingId;
    // Lookups stop at the first miss, so when both IDs are absent only dataStatusLayout is
    // reported.
    missing: {
      missingId = "dataStatusLayout";
      LoadingDataStatusView dataStatusLayout = rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        break missing;
      }

      missingId = "recyclerView";
      GoodsDetailScheduleListView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missing;
      }

      return new GoodsDetailFragmentCourseScheduleListBinding((RelativeLayout) rootView, dataStatusLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

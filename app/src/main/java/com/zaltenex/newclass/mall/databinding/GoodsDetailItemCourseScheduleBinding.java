/*
 * Gives typed access to the single GoodsDetailScheduleListView in the course schedule item layout.
 * inflate creates the tree, and bind checks that the view exists before wrapping it together with
 * its RelativeLayout root.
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

public final class GoodsDetailItemCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoodsDetailScheduleListView recycleView;

  private GoodsDetailItemCourseScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull GoodsDetailScheduleListView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailItemCourseScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailItemCourseScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.goods_detail_item_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailItemCourseScheduleBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up.
    String missingId;
    // With a single lookup, the only message this method can throw names recycleView.
    missing: {
      missingId = "recycleView";
      GoodsDetailScheduleListView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missing;
      }

      // Reached only when the lookup succeeded; the root must also be a RelativeLayout or the cast
      // throws.
      return new GoodsDetailItemCourseScheduleBinding((RelativeLayout) rootView, recycleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a typed reference to the schedule list view inside the course schedule layout, whose root
 * is a RelativeLayout. inflate inflates the layout and calls bind. bind looks up the single child
 * by id and throws if it is absent.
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

public final class MallGoodsDetailItemCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoodsDetailScheduleListView recycleView;

  /**
   * Private; bind calls it only after the list view lookup returned non-null.
   */
  private MallGoodsDetailItemCourseScheduleBinding(@NonNull RelativeLayout rootView,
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
  public static MallGoodsDetailItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemCourseScheduleBinding bind(@NonNull View rootView) {
    // With one lookup, the message can only name recycleView.
    String missingId;
    missingView: {
      missingId = "recycleView";
      GoodsDetailScheduleListView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missingView;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new MallGoodsDetailItemCourseScheduleBinding((RelativeLayout) rootView, recycleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

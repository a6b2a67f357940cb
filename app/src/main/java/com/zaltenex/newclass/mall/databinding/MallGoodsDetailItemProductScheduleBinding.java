/*
 * Holds typed references to the four child views of the mall_goods_detail_item_product_schedule
 * layout, whose root is a LinearLayout. Both inflate overloads create the view tree and then pass
 * its root to bind, and callers can also call bind on a root they already hold. bind looks up each
 * child by ID in a fixed order, so any binding it returns holds four non-null views.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemProductScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemScheduleCourseIsSupportListenView;

  @NonNull
  public final LinearLayout itemScheduleCourseLayout;

  @NonNull
  public final TextView itemScheduleCourseName;

  @NonNull
  public final View itemScheduleDivideView;

  private MallGoodsDetailItemProductScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemScheduleCourseIsSupportListenView,
      @NonNull LinearLayout itemScheduleCourseLayout, @NonNull TextView itemScheduleCourseName,
      @NonNull View itemScheduleDivideView) {
    this.rootView = rootView;
    this.itemScheduleCourseIsSupportListenView = itemScheduleCourseIsSupportListenView;
    this.itemScheduleCourseLayout = itemScheduleCourseLayout;
    this.itemScheduleCourseName = itemScheduleCourseName;
    this.itemScheduleDivideView = itemScheduleDivideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemProductScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemProductScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to, because inflating
    // with attach set to true returns the parent instead of the layout root. Passing the parent
    // here still lets the root's XML layout attributes be read against it.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_product_schedule, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemProductScheduleBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set just before each lookup, so a break from this block carries the name of the
    // view being sought at that moment.
    missingId: {
      missingId = "itemScheduleCourseIsSupportListenView";
      TextView itemScheduleCourseIsSupportListenView = rootView.findViewById(R.id.item_schedule_course_is_support_listen_view);
      if (itemScheduleCourseIsSupportListenView == null) {
        break missingId;
      }

      missingId = "itemScheduleCourseLayout";
      LinearLayout itemScheduleCourseLayout = rootView.findViewById(R.id.item_schedule_course_layout);
      if (itemScheduleCourseLayout == null) {
        break missingId;
      }

      missingId = "itemScheduleCourseName";
      TextView itemScheduleCourseName = rootView.findViewById(R.id.item_schedule_course_name);
      if (itemScheduleCourseName == null) {
        break missingId;
      }

      missingId = "itemScheduleDivideView";
      View itemScheduleDivideView = rootView.findViewById(R.id.item_schedule_divide_view);
      if (itemScheduleDivideView == null) {
        break missingId;
      }

      return new MallGoodsDetailItemProductScheduleBinding((LinearLayout) rootView,
          itemScheduleCourseIsSupportListenView, itemScheduleCourseLayout, itemScheduleCourseName,
          itemScheduleDivideView);
    }
    // This line is reached only through a break. For example, if item_schedule_course_layout is
    // absent, the first lookup has already passed and the message ends in
    // itemScheduleCourseLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

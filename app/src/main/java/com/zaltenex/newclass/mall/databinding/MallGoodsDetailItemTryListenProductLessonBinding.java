/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes four of its descendants as
 * typed fields, one of them a nested ConstraintLayout. Callers get an instance from either inflate
 * overload or by passing an already inflated view to bind. bind resolves every child before the
 * private constructor runs, so no field is left null.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemTryListenProductLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout courseScheduleLessonLayout;

  @NonNull
  public final View itemScheduleCategoryDivideView;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvPreListen;

  private MallGoodsDetailItemTryListenProductLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseScheduleLessonLayout,
      @NonNull View itemScheduleCategoryDivideView, @NonNull TextView tvLessonName,
      @NonNull TextView tvPreListen) {
    this.rootView = rootView;
    this.courseScheduleLessonLayout = courseScheduleLessonLayout;
    this.itemScheduleCategoryDivideView = itemScheduleCategoryDivideView;
    this.tvLessonName = tvLessonName;
    this.tvPreListen = tvPreListen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemTryListenProductLessonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemTryListenProductLessonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and addView is done by hand, so the same bind path serves
    // both cases. attachToParent must be false when parent is null.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_try_listen_product_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemTryListenProductLessonBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block turns the first failed lookup into a break. Because missingId is set
    // before each lookup, the exception names that field, for example "tvPreListen" when only
    // tv_pre_listen is absent.
    missingId: {
      missingId = "courseScheduleLessonLayout";
      ConstraintLayout courseScheduleLessonLayout = rootView.findViewById(R.id.course_schedule_lesson_layout);
      if (courseScheduleLessonLayout == null) {
        break missingId;
      }

      missingId = "itemScheduleCategoryDivideView";
      View itemScheduleCategoryDivideView = rootView.findViewById(R.id.item_schedule_category_divide_view);
      if (itemScheduleCategoryDivideView == null) {
        break missingId;
      }

      missingId = "tvLessonName";
      TextView tvLessonName = rootView.findViewById(R.id.tv_lesson_name);
      if (tvLessonName == null) {
        break missingId;
      }

      missingId = "tvPreListen";
      TextView tvPreListen = rootView.findViewById(R.id.tv_pre_listen);
      if (tvPreListen == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all four lookups have passed.
      return new MallGoodsDetailItemTryListenProductLessonBinding((ConstraintLayout) rootView,
          courseScheduleLessonLayout, itemScheduleCategoryDivideView, tvLessonName, tvPreListen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mall_select_category_layout layout, exposing its ConstraintLayout root plus a
 * ScrollView, a TagFlowLayout from the platform widgets library, an ImageView, and a child typed
 * only as View. The inflate overloads delegate down to bind. bind checks the four children in
 * declaration order and either constructs the binding or throws, naming the first one missing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class MallSelectCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView coursePopWindowScrollView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView selectSecondCategoryCloseView;

  /**
   * Typed as View, so the lookup accepts whatever widget class the layout uses under
   * select_second_category_divide_view.
   */
  @NonNull
  public final View selectSecondCategoryDivideView;

  private MallSelectCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView coursePopWindowScrollView, @NonNull TagFlowLayout flowLayout,
      @NonNull ImageView selectSecondCategoryCloseView, @NonNull View selectSecondCategoryDivideView) {
    this.rootView = rootView;
    this.coursePopWindowScrollView = coursePopWindowScrollView;
    this.flowLayout = flowLayout;
    this.selectSecondCategoryCloseView = selectSecondCategoryCloseView;
    this.selectSecondCategoryDivideView = selectSecondCategoryDivideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallSelectCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallSelectCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the addView below performs the attach, and it throws a
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.mall_select_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallSelectCategoryLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // findViewById searches rootView and its descendants. The first null result breaks here with
    // missingId already set; for example, a layout lacking flow_layout yields "Missing required
    // view with ID: flowLayout" after the ScrollView lookup has succeeded.
    missingId: {
      missingId = "coursePopWindowScrollView";
      ScrollView coursePopWindowScrollView = rootView.findViewById(R.id.course_pop_window_scroll_view);
      if (coursePopWindowScrollView == null) {
        break missingId;
      }

      missingId = "flowLayout";
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryCloseView";
      ImageView selectSecondCategoryCloseView = rootView.findViewById(R.id.select_second_category_close_view);
      if (selectSecondCategoryCloseView == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryDivideView";
      View selectSecondCategoryDivideView = rootView.findViewById(R.id.select_second_category_divide_view);
      if (selectSecondCategoryDivideView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the inflated root is a
      // ConstraintLayout.
      return new MallSelectCategoryLayoutBinding((ConstraintLayout) rootView,
          coursePopWindowScrollView, flowLayout, selectSecondCategoryCloseView,
          selectSecondCategoryDivideView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

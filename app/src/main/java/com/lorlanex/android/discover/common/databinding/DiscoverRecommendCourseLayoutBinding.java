/*
 * Connects the recommended-course layout to typed view fields. `inflate` builds the view tree from
 * the layout resource and hands its root to `bind`. `bind` looks up three child views by ID and
 * creates the binding, or throws if any of them is absent. `getRoot` returns the
 * `ConstraintLayout` that was passed to `bind`.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverRecommendCourseLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to `bind`, and `getRoot` returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classCountSellPoint;

  @NonNull
  public final ConstraintLayout itemDiscoverRecommendCourseRootView;

  @NonNull
  public final TextView textCourseName;

  private DiscoverRecommendCourseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classCountSellPoint,
      @NonNull ConstraintLayout itemDiscoverRecommendCourseRootView,
      @NonNull TextView textCourseName) {
    this.rootView = rootView;
    this.classCountSellPoint = classCountSellPoint;
    this.itemDiscoverRecommendCourseRootView = itemDiscoverRecommendCourseRootView;
    this.textCourseName = textCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverRecommendCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root is inflated without a parent to size it against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverRecommendCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and only added afterwards, so `attachToParent` true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_recommend_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverRecommendCourseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it expects; the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "classCountSellPoint";
      TextView classCountSellPoint = rootView.findViewById(R.id.class_count_sell_point);
      if (classCountSellPoint == null) {
        break missingId;
      }

      missingId = "itemDiscoverRecommendCourseRootView";
      // `findViewById` also checks the view it is called on, so this field can hold the same
      // object as `rootView`.
      ConstraintLayout itemDiscoverRecommendCourseRootView = rootView.findViewById(R.id.item_discover_recommend_course_root_view);
      if (itemDiscoverRecommendCourseRootView == null) {
        break missingId;
      }

      missingId = "textCourseName";
      TextView textCourseName = rootView.findViewById(R.id.text_course_name);
      if (textCourseName == null) {
        break missingId;
      }

      // This cast requires the root passed in to be a `ConstraintLayout`.
      return new DiscoverRecommendCourseLayoutBinding((ConstraintLayout) rootView,
          classCountSellPoint, itemDiscoverRecommendCourseRootView, textCourseName);
    }
    // Only a `break` reaches this line. For example, if `text_course_name` is absent, the message
    // ends with "textCourseName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

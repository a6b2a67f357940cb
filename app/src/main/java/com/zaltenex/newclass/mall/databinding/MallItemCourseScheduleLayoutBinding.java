/*
 * Keeps references to the root and four child views of a course schedule lesson row, built either
 * by inflating R.layout.mall_item_course_schedule_layout or by binding an existing tree. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. It then either
 * returns a fully populated binding or throws, naming the first view it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallItemCourseScheduleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view passed in, so the layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseScheduleLessonIsSupportArrowView;

  @NonNull
  public final TextView courseScheduleLessonIsSupportListenView;

  @NonNull
  public final LinearLayout courseScheduleLessonLayout;

  @NonNull
  public final TextView courseScheduleLessonName;

  private MallItemCourseScheduleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseScheduleLessonIsSupportArrowView,
      @NonNull TextView courseScheduleLessonIsSupportListenView,
      @NonNull LinearLayout courseScheduleLessonLayout,
      @NonNull TextView courseScheduleLessonName) {
    this.rootView = rootView;
    this.courseScheduleLessonIsSupportArrowView = courseScheduleLessonIsSupportArrowView;
    this.courseScheduleLessonIsSupportListenView = courseScheduleLessonIsSupportListenView;
    this.courseScheduleLessonLayout = courseScheduleLessonLayout;
    this.courseScheduleLessonName = courseScheduleLessonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCourseScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCourseScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens below, so the returned root
    // is the inflated layout itself and not parent.
    View root = inflater.inflate(R.layout.mall_item_course_schedule_layout, parent, false);
    // A true attachToParent combined with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCourseScheduleLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its field name.
    String missingId;
    // Any failed lookup jumps straight to the throw; the arrow view is checked first, so if both
    // it and the lesson name are absent the message names courseScheduleLessonIsSupportArrowView.
    missingId: {
      ImageView courseScheduleLessonIsSupportArrowView = rootView.findViewById(R.id.course_schedule_lesson_is_support_arrow_view);
      if (courseScheduleLessonIsSupportArrowView == null) {
        missingId = "courseScheduleLessonIsSupportArrowView";
        break missingId;
      }

      TextView courseScheduleLessonIsSupportListenView = rootView.findViewById(R.id.course_schedule_lesson_is_support_listen_view);
      if (courseScheduleLessonIsSupportListenView == null) {
        missingId = "courseScheduleLessonIsSupportListenView";
        break missingId;
      }

      LinearLayout courseScheduleLessonLayout = rootView.findViewById(R.id.course_schedule_lesson_layout);
      if (courseScheduleLessonLayout == null) {
        missingId = "courseScheduleLessonLayout";
        break missingId;
      }

      TextView courseScheduleLessonName = rootView.findViewById(R.id.course_schedule_lesson_name);
      if (courseScheduleLessonName == null) {
        missingId = "courseScheduleLessonName";
        break missingId;
      }

      // Reached only after all four lookups returned views, so every field of the new binding is
      // non-null.
      return new MallItemCourseScheduleLayoutBinding((LinearLayout) rootView,
          courseScheduleLessonIsSupportArrowView, courseScheduleLessonIsSupportListenView,
          courseScheduleLessonLayout, courseScheduleLessonName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty-course layout, a LinearLayout root with one required text view. inflate loads
 * the layout and bind looks up home_course_find_course_view. bind either returns the binding or
 * throws a NullPointerException naming homeCourseFindCourseView.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScCourseEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeCourseFindCourseView;

  private ScCourseEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeCourseFindCourseView) {
    this.rootView = rootView;
    this.homeCourseFindCourseView = homeCourseFindCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCourseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScCourseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned rather than the parent, while a parent
    // given here still supplies layout params.
    View root = inflater.inflate(R.layout.sc_course_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScCourseEmptyLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the labeled block has one exit to the throw, so the error message can
    // only name homeCourseFindCourseView.
    missingId: {
      missingId = "homeCourseFindCourseView";
      TextView homeCourseFindCourseView = rootView.findViewById(R.id.home_course_find_course_view);
      if (homeCourseFindCourseView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ScCourseEmptyLayoutBinding((LinearLayout) rootView, homeCourseFindCourseView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

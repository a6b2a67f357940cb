/*
 * Gives typed access to the two TextViews and one ImageView inside the
 * study_center_titlebar_rigiht_view layout, whose root is cast to LinearLayout. The inflate
 * overloads funnel into bind, which fails with a NullPointerException naming the first child it
 * cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterTitlebarRigihtViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseView;

  @NonNull
  public final ImageView ivShareFreeCourse;

  @NonNull
  public final TextView moreView;

  private StudyCenterTitlebarRigihtViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseView, @NonNull ImageView ivShareFreeCourse,
      @NonNull TextView moreView) {
    this.rootView = rootView;
    this.courseView = courseView;
    this.ivShareFreeCourse = ivShareFreeCourse;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterTitlebarRigihtViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterTitlebarRigihtViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_center_titlebar_rigiht_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterTitlebarRigihtViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    missingId: {
      missingId = "courseView";
      TextView courseView = (TextView) rootView.findViewById(R.id.course_view);
      if (courseView == null) {
        break missingId;
      }

      missingId = "ivShareFreeCourse";
      ImageView ivShareFreeCourse = (ImageView) rootView.findViewById(R.id.iv_share_free_course);
      if (ivShareFreeCourse == null) {
        break missingId;
      }

      missingId = "moreView";
      // The same R.id.more_view id is cast to FrameLayout in the product view binding; here it is
      // cast to TextView, so each binding relies only on its own layout's widget type.
      TextView moreView = (TextView) rootView.findViewById(R.id.more_view);
      if (moreView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new StudyCenterTitlebarRigihtViewBinding((LinearLayout) rootView, courseView,
          ivShareFreeCourse, moreView);
    }
    // A missing share icon gives "Missing required view with ID: ivShareFreeCourse", which uses
    // the field name rather than the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video-play layout, whose root is a ConstraintLayout, to two typed children: a
 * FrameLayout content container and a VideoEvaluateView. Both inflate overloads inflate the layout
 * detached and end in bind. bind returns a binding only when both children are found, and
 * otherwise throws naming the first one that is missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.coursedetail.widget.VideoEvaluateView;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout courseContentLayout;

  @NonNull
  public final VideoEvaluateView csproVideoEvaluateView;

  private CsproActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout courseContentLayout,
      @NonNull VideoEvaluateView csproVideoEvaluateView) {
    this.rootView = rootView;
    this.courseContentLayout = courseContentLayout;
    this.csproVideoEvaluateView = csproVideoEvaluateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_activity_video_play, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException after the
    // layout has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // Checked first, so if both children are absent the message reads "Missing required view
      // with ID: courseContentLayout".
      id = R.id.course_content_layout;
      FrameLayout courseContentLayout = rootView.findViewById(id);
      if (courseContentLayout == null) {
        missingId = "courseContentLayout";
        break missingId;
      }

      id = R.id.cspro_video_evaluate_view;
      VideoEvaluateView csproVideoEvaluateView = rootView.findViewById(id);
      if (csproVideoEvaluateView == null) {
        missingId = "csproVideoEvaluateView";
        break missingId;
      }

      // The cast runs only after both lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new CsproActivityVideoPlayBinding((ConstraintLayout) rootView, courseContentLayout,
          csproVideoEvaluateView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps study_center_faq_video_gesture_view in a binding that holds only its root FrameLayout. The
 * one-argument inflate uses no parent, and both inflate forms hand the new view to bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Binding for study_center_faq_video_gesture_view: the FAQ video's gesture cover, a layer with no
 * views of its own that takes the touches.
 */
public final class StudyCenterFaqVideoGestureViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StudyCenterFaqVideoGestureViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqVideoGestureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqVideoGestureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when there is one, but attaching is left to addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.study_center_faq_video_gesture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqVideoGestureViewBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new StudyCenterFaqVideoGestureViewBinding((FrameLayout) rootView);
  }
}

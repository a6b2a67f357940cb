/*
 * Wraps the pop_course_detail_func_layout hierarchy so callers get typed references to its close
 * image, inner frame and recycler list instead of repeated lookups. Either inflate overload
 * creates the views and passes the root to bind. bind looks up each child by ID, stops at the
 * first absent one and throws; otherwise it builds the binding through the private constructor.
 * The fields are final and set once, so a binding keeps describing the hierarchy it was bound
 * from.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class PopCourseDetailFuncLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView popCourseDetailCloseFuncView;

  @NonNull
  public final FrameLayout popCourseDetailFuncRootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopCourseDetailFuncLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView popCourseDetailCloseFuncView,
      @NonNull FrameLayout popCourseDetailFuncRootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.popCourseDetailCloseFuncView = popCourseDetailCloseFuncView;
    this.popCourseDetailFuncRootView = popCourseDetailFuncRootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseDetailFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy with no parent to supply layout params, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseDetailFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent supply layout params
    // while bind still receives the inflated root rather than the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_course_detail_func_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseDetailFuncLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.pop_course_detail_close_func_view;
      ImageView popCourseDetailCloseFuncView = rootView.findViewById(id);
      if (popCourseDetailCloseFuncView == null) {
        missingId = "popCourseDetailCloseFuncView";
        break missingId;
      }

      id = R.id.pop_course_detail_func_root_view;
      FrameLayout popCourseDetailFuncRootView = rootView.findViewById(id);
      if (popCourseDetailFuncRootView == null) {
        missingId = "popCourseDetailFuncRootView";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another type fails with
      // ClassCastException.
      return new PopCourseDetailFuncLayoutBinding((FrameLayout) rootView, popCourseDetailCloseFuncView,
          popCourseDetailFuncRootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

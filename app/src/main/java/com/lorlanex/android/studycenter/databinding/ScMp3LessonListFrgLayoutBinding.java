/*
 * Wraps a layout whose root is a RelativeLayout holding one required RecyclerView for the lesson
 * list. inflate creates the layout and hands the root to bind, and bind resolves the RecyclerView
 * by ID. bind returns a binding only when that view is found; otherwise it throws, so the field is
 * never null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScMp3LessonListFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mp3LessonListRecyclerView;

  private ScMp3LessonListFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mp3LessonListRecyclerView) {
    this.rootView = rootView;
    this.mp3LessonListRecyclerView = mp3LessonListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMp3LessonListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMp3LessonListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. With attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.sc_mp3_lesson_list_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMp3LessonListFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "mp3LessonListRecyclerView";
      // A view with this ID that is not a RecyclerView fails the cast with a ClassCastException
      // rather than producing the missing-view message below.
      RecyclerView mp3LessonListRecyclerView =
          (RecyclerView) rootView.findViewById(R.id.mp3_lesson_list_recycler_view);
      if (mp3LessonListRecyclerView == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout or a subclass, or this cast throws a
      // ClassCastException.
      return new ScMp3LessonListFrgLayoutBinding((RelativeLayout) rootView,
          mp3LessonListRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chapter exercise guide layout to typed fields for its title bar, chapter info text,
 * RecyclerView and begin-exercise text view. Both inflate paths end in bind, which finds every
 * child by resource id before the private constructor runs, so an instance never holds a null
 * view. A missing child stops bind with an exception naming the field instead.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterCsproActivityChapterExerciseGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterInfo;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CanvasClipTextView tvBeginExercise;

  private StudyCenterCsproActivityChapterExerciseGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterInfo, @NonNull RecyclerView recycleView,
      @NonNull TitleBar titleBar, @NonNull CanvasClipTextView tvBeginExercise) {
    this.rootView = rootView;
    this.chapterInfo = chapterInfo;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
    this.tvBeginExercise = tvBeginExercise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCsproActivityChapterExerciseGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCsproActivityChapterExerciseGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the inflater build layout params from
    // parent while attachment follows the flag. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_center_cspro_activity_chapter_exercise_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCsproActivityChapterExerciseGuideBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.chapter_info;
      TextView chapterInfo = rootView.findViewById(id);
      if (chapterInfo == null) {
        missingId = "chapterInfo";
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_begin_exercise;
      CanvasClipTextView tvBeginExercise = rootView.findViewById(id);
      if (tvBeginExercise == null) {
        missingId = "tvBeginExercise";
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new StudyCenterCsproActivityChapterExerciseGuideBinding((RelativeLayout) rootView,
          chapterInfo, recycleView, titleBar, tvBeginExercise);
    }
    // Example: a tree that lacks recycle_view passes the first lookup, stops at the second, and
    // throws with a message ending in "recycleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

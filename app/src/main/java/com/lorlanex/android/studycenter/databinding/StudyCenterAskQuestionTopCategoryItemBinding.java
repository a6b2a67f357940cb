/*
 * Binds the study_center_ask_question_top_category_item layout, whose FrameLayout root holds one
 * CanvasClipTextView for a category name. inflate creates the tree and passes it to bind, which
 * requires that view and throws otherwise.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterAskQuestionTopCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CanvasClipTextView tvCategoryName;

  private StudyCenterAskQuestionTopCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull CanvasClipTextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterAskQuestionTopCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterAskQuestionTopCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView, so a caller passing true
    // must supply a container.
    View root = inflater.inflate(R.layout.study_center_ask_question_top_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterAskQuestionTopCategoryItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvCategoryName";
      CanvasClipTextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout. Calling bind on any other root
      // type throws ClassCastException here, after the child lookup has already passed.
      return new StudyCenterAskQuestionTopCategoryItemBinding((FrameLayout) rootView,
          tvCategoryName);
    }
    // This is reached only by a break, and the message ends with the field name, which is always
    // tvCategoryName because it is the block's sole lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

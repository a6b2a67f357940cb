/*
 * Holds typed references to the views of the study_center_publish_bottom_layout_include layout,
 * whose root must be a ConstraintLayout. Both inflate overloads end in bind, which resolves every
 * child id once and hands the results to the private constructor. Callers then read views through
 * the fields instead of repeating lookups.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterPublishBottomLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView toolbarAtSomeone;

  @NonNull
  public final ImageView toolbarCamera;

  @NonNull
  public final ImageView toolbarEmotion;

  @NonNull
  public final ImageView toolbarKeyboard;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final CanvasClipTextView toolbarPublishMode;

  @NonNull
  public final ImageView toolbarTopic;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private StudyCenterPublishBottomLayoutIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull ImageView toolbarAtSomeone, @NonNull ImageView toolbarCamera,
      @NonNull ImageView toolbarEmotion, @NonNull ImageView toolbarKeyboard,
      @NonNull ConstraintLayout toolbarLayout, @NonNull CanvasClipTextView toolbarPublishMode,
      @NonNull ImageView toolbarTopic) {
    this.rootView = rootView;
    this.line = line;
    this.toolbarAtSomeone = toolbarAtSomeone;
    this.toolbarCamera = toolbarCamera;
    this.toolbarEmotion = toolbarEmotion;
    this.toolbarKeyboard = toolbarKeyboard;
    this.toolbarLayout = toolbarLayout;
    this.toolbarPublishMode = toolbarPublishMode;
    this.toolbarTopic = toolbarTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterPublishBottomLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterPublishBottomLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater derive layout params from
    // parent, while the adding happens below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_center_publish_bottom_layout_include, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterPublishBottomLayoutIncludeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this block to the throw with missingId set. Only a run that
    // finds all eight views reaches the return inside it.
    missing: {
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missing;
      }

      ImageView toolbarAtSomeone = rootView.findViewById(R.id.toolbar_at_someone);
      if (toolbarAtSomeone == null) {
        missingId = "toolbarAtSomeone";
        break missing;
      }

      // Lookups stop at the first gap: if toolbar_camera is absent, the message names
      // toolbarCamera and the five later ids are never searched.
      ImageView toolbarCamera = rootView.findViewById(R.id.toolbar_camera);
      if (toolbarCamera == null) {
        missingId = "toolbarCamera";
        break missing;
      }

      ImageView toolbarEmotion = rootView.findViewById(R.id.toolbar_emotion);
      if (toolbarEmotion == null) {
        missingId = "toolbarEmotion";
        break missing;
      }

      ImageView toolbarKeyboard = rootView.findViewById(R.id.toolbar_keyboard);
      if (toolbarKeyboard == null) {
        missingId = "toolbarKeyboard";
        break missing;
      }

      ConstraintLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missing;
      }

      CanvasClipTextView toolbarPublishMode = rootView.findViewById(R.id.toolbar_publish_mode);
      if (toolbarPublishMode == null) {
        missingId = "toolbarPublishMode";
        break missing;
      }

      ImageView toolbarTopic = rootView.findViewById(R.id.toolbar_topic);
      if (toolbarTopic == null) {
        missingId = "toolbarTopic";
        break missing;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, even when all
      // eight children were found.
      return new StudyCenterPublishBottomLayoutIncludeBinding((ConstraintLayout) rootView, line,
          toolbarAtSomeone, toolbarCamera, toolbarEmotion, toolbarKeyboard, toolbarLayout,
          toolbarPublishMode, toolbarTopic);
    }
    // The message reports the field name, for example toolbarTopic, rather than the resource id
    // toolbar_topic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

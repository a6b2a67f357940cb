/*
 * Binds the publish bottom layout, a ConstraintLayout root holding a plain view, five image views,
 * a nested ConstraintLayout and a CanvasClipTextView. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up all eight children by id in declared order and builds
 * the object only when every lookup succeeds, storing nothing but the references.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class DiscoverPublishBottomLayoutIncludeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is narrowed to ConstraintLayout.
   */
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

  /**
   * Found by id under the root; findViewById also checks the root itself, so if the root carried
   * R.id.toolbar_layout, this field would be the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final CanvasClipTextView toolbarPublishMode;

  @NonNull
  public final ImageView toolbarTopic;

  /**
   * Private, so bind is the only way to create an instance, and all eight fields are known to be
   * non-null.
   */
  private DiscoverPublishBottomLayoutIncludeBinding(@NonNull ConstraintLayout rootView,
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
  public static DiscoverPublishBottomLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPublishBottomLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_publish_bottom_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPublishBottomLayoutIncludeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The first lookup that returns null stores its field name and breaks to the throw; with
      // toolbar_camera and toolbar_topic both missing, the message names only toolbarCamera.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      ImageView toolbarAtSomeone = rootView.findViewById(R.id.toolbar_at_someone);
      if (toolbarAtSomeone == null) {
        missingId = "toolbarAtSomeone";
        break missingId;
      }

      ImageView toolbarCamera = rootView.findViewById(R.id.toolbar_camera);
      if (toolbarCamera == null) {
        missingId = "toolbarCamera";
        break missingId;
      }

      ImageView toolbarEmotion = rootView.findViewById(R.id.toolbar_emotion);
      if (toolbarEmotion == null) {
        missingId = "toolbarEmotion";
        break missingId;
      }

      ImageView toolbarKeyboard = rootView.findViewById(R.id.toolbar_keyboard);
      if (toolbarKeyboard == null) {
        missingId = "toolbarKeyboard";
        break missingId;
      }

      ConstraintLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missingId;
      }

      // A view with this id that is not a CanvasClipTextView throws ClassCastException at this
      // assignment rather than being reported as missing.
      CanvasClipTextView toolbarPublishMode = rootView.findViewById(R.id.toolbar_publish_mode);
      if (toolbarPublishMode == null) {
        missingId = "toolbarPublishMode";
        break missingId;
      }

      ImageView toolbarTopic = rootView.findViewById(R.id.toolbar_topic);
      if (toolbarTopic == null) {
        missingId = "toolbarTopic";
        break missingId;
      }

      return new DiscoverPublishBottomLayoutIncludeBinding((ConstraintLayout) rootView, line,
          toolbarAtSomeone, toolbarCamera, toolbarEmotion, toolbarKeyboard, toolbarLayout,
          toolbarPublishMode, toolbarTopic);
    }
    // The message carries the field name, not the resource id name, for example "Missing required
    // view with ID: toolbarPublishMode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

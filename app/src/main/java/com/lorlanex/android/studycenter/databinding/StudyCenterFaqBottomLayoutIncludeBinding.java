/*
 * Wraps the study_center_faq_bottom_layout_include layout in references to two plain views, a
 * RecyclerView, an image view, a nested ConstraintLayout and a CanvasClipTextView. inflate builds
 * the tree and bind resolves each child by ID in a fixed order. bind throws a NullPointerException
 * naming the first child it cannot find. The root passed to bind must itself be a
 * ConstraintLayout, and all references are final once constructed.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqBottomLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView rvAnswerType;

  @NonNull
  public final ImageView toolbarCamera;

  /**
   * A ConstraintLayout found by ID inside the tree. It differs from rootView only if the root does
   * not carry toolbar_layout as its own ID.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final CanvasClipTextView toolbarPublishMode;

  /**
   * Private, so construction goes through bind, which guarantees every argument is non-null.
   */
  private StudyCenterFaqBottomLayoutIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull View lineBottom, @NonNull RecyclerView rvAnswerType,
      @NonNull ImageView toolbarCamera, @NonNull ConstraintLayout toolbarLayout,
      @NonNull CanvasClipTextView toolbarPublishMode) {
    this.rootView = rootView;
    this.line = line;
    this.lineBottom = lineBottom;
    this.rvAnswerType = rvAnswerType;
    this.toolbarCamera = toolbarCamera;
    this.toolbarLayout = toolbarLayout;
    this.toolbarPublishMode = toolbarPublishMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqBottomLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqBottomLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which makes inflate return the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.study_center_faq_bottom_layout_include, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqBottomLayoutIncludeBinding bind(@NonNull View rootView) {
    // Set to each view's name before its lookup. A break therefore carries the name of the failed
    // lookup to the throw.
    String missingId;
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "lineBottom";
      View lineBottom = rootView.findViewById(R.id.line_bottom);
      if (lineBottom == null) {
        break missingId;
      }

      missingId = "rvAnswerType";
      RecyclerView rvAnswerType = rootView.findViewById(R.id.rv_answer_type);
      if (rvAnswerType == null) {
        break missingId;
      }

      missingId = "toolbarCamera";
      ImageView toolbarCamera = rootView.findViewById(R.id.toolbar_camera);
      if (toolbarCamera == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      // findViewById checks the view it is called on before its descendants. A root with this ID
      // would be returned here as toolbarLayout.
      ConstraintLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      missingId = "toolbarPublishMode";
      // Example: if toolbar_publish_mode is absent, the five earlier lookups succeed and the
      // message ends in "toolbarPublishMode".
      CanvasClipTextView toolbarPublishMode = rootView.findViewById(R.id.toolbar_publish_mode);
      if (toolbarPublishMode == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all six children were found.
      return new StudyCenterFaqBottomLayoutIncludeBinding((ConstraintLayout) rootView, line,
          lineBottom, rvAnswerType, toolbarCamera, toolbarLayout, toolbarPublishMode);
    }
    // Reached only through a break, so missingId names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

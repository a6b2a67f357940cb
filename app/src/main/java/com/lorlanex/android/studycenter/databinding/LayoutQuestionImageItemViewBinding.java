/*
 * Wraps the inflated question-image item layout, a FrameLayout root holding an ImageView and a
 * nested FrameLayout, so callers reach those views through typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, which is also the entry point for a view inflated
 * elsewhere. bind either returns a fully populated instance or throws, so no instance ever holds a
 * missing view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionImageItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentPicture;

  @NonNull
  public final FrameLayout contentPictureView;

  /**
   * Private, so bind is the only way to build one; each field is set once here and never changes
   * afterwards.
   */
  private LayoutQuestionImageItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentPicture, @NonNull FrameLayout contentPictureView) {
    this.rootView = rootView;
    this.contentPicture = contentPicture;
    this.contentPictureView = contentPictureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; attaching is then done by hand. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_question_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionImageItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "contentPicture";
      ImageView contentPicture = rootView.findViewById(R.id.content_picture);
      if (contentPicture == null) {
        break missingId;
      }

      missingId = "contentPictureView";
      FrameLayout contentPictureView = rootView.findViewById(R.id.content_picture_view);
      if (contentPictureView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutQuestionImageItemViewBinding((FrameLayout) rootView, contentPicture,
          contentPictureView);
    }
    // Reached only through a break. For example, a layout lacking content_picture_view ends with
    // the message "Missing required view with ID: contentPictureView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

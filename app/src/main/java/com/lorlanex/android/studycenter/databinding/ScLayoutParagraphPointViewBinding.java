/*
 * Binds sc_layout_paragraph_point_view, a layout whose root is a single ImageView, exposing that
 * root through getRoot and again through content.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScLayoutParagraphPointViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView content;

  private ScLayoutParagraphPointViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutParagraphPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutParagraphPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_paragraph_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutParagraphPointViewBinding bind(@NonNull View rootView) {
    // On a plain ImageView, findViewById can only match the view itself, so bind succeeds there
    // only when the root carries id content, and content is then the same object as rootView.
    ImageView content = rootView.findViewById(R.id.content);
    if (content == null) {
      String missingId = "content";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // If the root is another kind of view, for example a ViewGroup with an ImageView child named
    // content, the lookup can succeed but this cast throws ClassCastException.
    return new ScLayoutParagraphPointViewBinding((ImageView) rootView, content);
  }
}

/*
 * Binds the paragraph point layout, whose root is a single ImageView. The inflate methods create
 * that view, and bind checks the content ID before building the binding.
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

public final class CsproLayoutParagraphPointViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView content;

  private CsproLayoutParagraphPointViewBinding(@NonNull ImageView rootView,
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
  public static CsproLayoutParagraphPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutParagraphPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_layout_paragraph_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutParagraphPointViewBinding bind(@NonNull View rootView) {
    // The root is an ImageView with no children, so findViewById can only match the root itself.
    // content is therefore non-null only when the root carries the content ID, and then content
    // and rootView are the same view.
    ImageView content = rootView.findViewById(R.id.content);
    if (content == null) {
      String missingId = "content";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CsproLayoutParagraphPointViewBinding((ImageView) rootView, content);
  }
}

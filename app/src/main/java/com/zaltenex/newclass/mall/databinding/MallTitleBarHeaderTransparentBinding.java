/*
 * Binds the mall_title_bar_header_transparent layout: a ConstraintLayout root holding back and
 * share image views and a ConstraintLayout with the title_bar_transparent ID. inflate builds the
 * view tree and delegates to bind, which resolves the three views in a fixed order. bind then
 * either returns a binding holding them or throws, naming the first view not found.
 * MallTitleBarBinding calls bind directly on a header view it has already found, without
 * inflating.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallTitleBarHeaderTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackTransparent;

  @NonNull
  public final ImageView ivShareTransparent;

  /**
   * When bound from MallTitleBarBinding, the root passed in was itself found by
   * title_bar_transparent, and findViewById checks the view it is called on first, so this field
   * is then the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout titleBarTransparent;

  private MallTitleBarHeaderTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackTransparent, @NonNull ImageView ivShareTransparent,
      @NonNull ConstraintLayout titleBarTransparent) {
    this.rootView = rootView;
    this.ivBackTransparent = ivBackTransparent;
    this.ivShareTransparent = ivShareTransparent;
    this.titleBarTransparent = titleBarTransparent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallTitleBarHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTitleBarHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is returned rather than the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mall_title_bar_header_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTitleBarHeaderTransparentBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // Lookups stop at the first miss: if ivBackTransparent is absent, the exception names it and
      // the other two IDs are never searched.
      id = R.id.iv_back_transparent;
      missingId = "ivBackTransparent";
      ImageView ivBackTransparent = rootView.findViewById(id);
      if (ivBackTransparent == null) {
        break missingId;
      }

      id = R.id.iv_share_transparent;
      missingId = "ivShareTransparent";
      ImageView ivShareTransparent = rootView.findViewById(id);
      if (ivShareTransparent == null) {
        break missingId;
      }

      id = R.id.title_bar_transparent;
      missingId = "titleBarTransparent";
      ConstraintLayout titleBarTransparent = rootView.findViewById(id);
      if (titleBarTransparent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a ConstraintLayout, even
      // after all three lookups succeeded.
      return new MallTitleBarHeaderTransparentBinding((ConstraintLayout) rootView,
          ivBackTransparent, ivShareTransparent, titleBarTransparent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

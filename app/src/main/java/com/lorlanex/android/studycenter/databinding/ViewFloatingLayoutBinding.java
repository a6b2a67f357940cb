/*
 * Wraps the view_floating_layout layout, keeping its RelativeLayout root and one RelativeLayout
 * child found by id; inflate builds the tree and hands it to bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ViewFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatingRoot;

  private ViewFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingRoot) {
    this.rootView = rootView;
    this.floatingRoot = floatingRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingLayoutBinding bind(@NonNull View rootView) {
    // With a single view to check, bind skips the labeled block used by the other bindings and
    // throws directly on a miss.
    RelativeLayout floatingRoot = rootView.findViewById(R.id.floating_root);
    if (floatingRoot == null) {
      String missingId = "floatingRoot";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findViewById also tests the root itself, so floatingRoot is the same object as rootView if
    // the root carries the floating_root id; otherwise it is a descendant, and the cast requires
    // the root to be a RelativeLayout.
    return new ViewFloatingLayoutBinding((RelativeLayout) rootView, floatingRoot);
  }
}

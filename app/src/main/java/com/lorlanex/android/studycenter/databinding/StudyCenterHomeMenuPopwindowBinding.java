/*
 * Binds the study_center_home_menu_popwindow layout: a ConstraintLayout root holding two
 * TextViews, a plain View and an ImageView. The inflate overloads reach bind, which checks the
 * four IDs in order and throws a NullPointerException naming the first view it does not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterHomeMenuPopwindowBinding implements ViewBinding {
  /**
   * The view given to bind, after a cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hideView;

  /**
   * Typed as plain View, so its lookup accepts any view class carrying the line_vew ID.
   */
  @NonNull
  public final View lineVew;

  @NonNull
  public final TextView upView;

  @NonNull
  public final ImageView viewTriangle;

  private StudyCenterHomeMenuPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hideView, @NonNull View lineVew, @NonNull TextView upView,
      @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.hideView = hideView;
    this.lineVew = lineVew;
    this.upView = upView;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then attached by addView only when requested. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_center_home_menu_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookup order is hide_view, line_vew, up_view, view_triangle. The first null result sets
    // missingId and skips the return.
    missingId: {
      id = R.id.hide_view;
      TextView hideView = rootView.findViewById(id);
      if (hideView == null) {
        missingId = "hideView";
        break missingId;
      }

      id = R.id.line_vew;
      View lineVew = rootView.findViewById(id);
      if (lineVew == null) {
        missingId = "lineVew";
        break missingId;
      }

      id = R.id.up_view;
      TextView upView = rootView.findViewById(id);
      if (upView == null) {
        missingId = "upView";
        break missingId;
      }

      id = R.id.view_triangle;
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        missingId = "viewTriangle";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new StudyCenterHomeMenuPopwindowBinding((ConstraintLayout) rootView, hideView, lineVew,
          upView, viewTriangle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five children of the study_goods_right_popwindow layout, whose root is
 * a ConstraintLayout. inflate builds the tree without attaching, adds it to the parent on request,
 * and calls bind. bind resolves the children in order and constructs the binding only if every one
 * is found; otherwise it throws a NullPointerException naming the missing field. getRoot returns
 * the private root, not the public rootView.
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

public final class StudyGoodsRightPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView courseView;

  /**
   * The view under the id root_view, which may be the root itself since findViewById also checks
   * the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEbook;

  @NonNull
  public final ImageView viewTriangle;

  @NonNull
  public final TextView zsView;

  private StudyGoodsRightPopwindowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView courseView, @NonNull ConstraintLayout rootView, @NonNull TextView tvEbook,
      @NonNull ImageView viewTriangle, @NonNull TextView zsView) {
    this.rootLayout = rootLayout;
    this.courseView = courseView;
    this.rootView = rootView;
    this.tvEbook = tvEbook;
    this.viewTriangle = viewTriangle;
    this.zsView = zsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudyGoodsRightPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsRightPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.study_goods_right_popwindow, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsRightPopwindowBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are set before each lookup so a break reports the failing view.
    missingId: {
      id = R.id.course_view;
      missingId = "courseView";
      TextView courseView = rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      // rootView2 avoids a clash with the parameter name; it holds the child found under
      // root_view.
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_ebook;
      missingId = "tvEbook";
      TextView tvEbook = rootView.findViewById(id);
      if (tvEbook == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      missingId = "viewTriangle";
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        break missingId;
      }

      id = R.id.zs_view;
      missingId = "zsView";
      TextView zsView = rootView.findViewById(id);
      if (zsView == null) {
        break missingId;
      }

      // All five children were found. A root that is not a ConstraintLayout still fails the cast
      // here.
      return new StudyGoodsRightPopwindowBinding((ConstraintLayout) rootView, courseView, rootView2,
          tvEbook, viewTriangle, zsView);
    }
    // For example, if view_triangle is absent, the message reads "Missing required view with ID:
    // viewTriangle" and zs_view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

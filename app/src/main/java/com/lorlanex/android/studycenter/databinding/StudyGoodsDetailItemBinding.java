/*
 * Binds the study_goods_detail_item layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree, then bind resolves seven children by id and fails with a
 * NullPointerException naming the first one missing. The root is kept privately as rootLayout and
 * returned by getRoot. The public rootView field is instead whatever view carries the id
 * root_view.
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

public final class StudyGoodsDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView lockTime;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView progressView;

  /**
   * Found with findViewById, which also checks the root. This is the same object as rootLayout
   * when the root carries root_view, and a nested view otherwise.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private StudyGoodsDetailItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconArrow, @NonNull ImageView iconLock, @NonNull ImageView iconView,
      @NonNull TextView lockTime, @NonNull TextView nameView, @NonNull TextView progressView,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.iconArrow = iconArrow;
    this.iconLock = iconLock;
    this.iconView = iconView;
    this.lockTime = lockTime;
    this.nameView = nameView;
    this.progressView = progressView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudyGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so root is always the layout's own root view, even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.study_goods_detail_item, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsDetailItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order, and id and missingId are set before each one so the error can
    // name the view that failed.
    missingId: {
      id = R.id.icon_arrow;
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      missingId = "iconLock";
      ImageView iconLock = rootView.findViewById(id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_view;
      missingId = "iconView";
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lock_time;
      missingId = "lockTime";
      TextView lockTime = rootView.findViewById(id);
      if (lockTime == null) {
        break missingId;
      }

      id = R.id.name_view;
      missingId = "nameView";
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      missingId = "progressView";
      TextView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      // Named rootView2 because the parameter is already called rootView. This lookup is for the
      // child id root_view, not for the parameter.
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when given a view that is not a
      // ConstraintLayout.
      return new StudyGoodsDetailItemBinding((ConstraintLayout) rootView, iconArrow, iconLock,
          iconView, lockTime, nameView, progressView, rootView2);
    }
    // For example, a layout lacking lock_time yields "Missing required view with ID: lockTime"
    // after the three image views have been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

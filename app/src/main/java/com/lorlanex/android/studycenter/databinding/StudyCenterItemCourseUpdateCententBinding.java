/*
 * Binds the study_center_item_course_update_centent layout, whose root is a CanvasClipConst
 * holding two TextViews found by the sc_tv_update_count and sc_tv_update_name IDs. The inflate
 * methods build the tree detached, optionally add it to parent, and then call bind. bind looks up
 * each child once and keeps it in a final field, or throws a NullPointerException naming the first
 * one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemCourseUpdateCententBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final TextView scTvUpdateCount;

  @NonNull
  public final TextView scTvUpdateName;

  private StudyCenterItemCourseUpdateCententBinding(@NonNull CanvasClipConst rootView,
      @NonNull TextView scTvUpdateCount, @NonNull TextView scTvUpdateName) {
    this.rootView = rootView;
    this.scTvUpdateCount = scTvUpdateCount;
    this.scTvUpdateName = scTvUpdateName;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemCourseUpdateCententBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemCourseUpdateCententBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_center_item_course_update_centent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemCourseUpdateCententBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // scTvUpdateCount is checked first, so if both views are missing the error names
      // scTvUpdateCount.
      missingId = "scTvUpdateCount";
      TextView scTvUpdateCount = rootView.findViewById(R.id.sc_tv_update_count);
      if (scTvUpdateCount == null) {
        break missingId;
      }

      missingId = "scTvUpdateName";
      TextView scTvUpdateName = rootView.findViewById(R.id.sc_tv_update_name);
      if (scTvUpdateName == null) {
        break missingId;
      }

      // A ClassCastException follows if rootView is not a CanvasClipConst.
      return new StudyCenterItemCourseUpdateCententBinding((CanvasClipConst) rootView,
          scTvUpdateCount, scTvUpdateName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

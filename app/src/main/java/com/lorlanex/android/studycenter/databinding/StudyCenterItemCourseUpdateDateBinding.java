/*
 * Wraps the study_center_item_course_update_date layout: a ConstraintLayout root with one TextView
 * found by the sc_tv_update_date_str ID. inflate builds the tree detached, optionally adds it to
 * parent, then calls bind, which finds the TextView once or throws a NullPointerException naming
 * scTvUpdateDateStr.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemCourseUpdateDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvUpdateDateStr;

  private StudyCenterItemCourseUpdateDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scTvUpdateDateStr) {
    this.rootView = rootView;
    this.scTvUpdateDateStr = scTvUpdateDateStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemCourseUpdateDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemCourseUpdateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent must be non-null when attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.study_center_item_course_update_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemCourseUpdateDateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "scTvUpdateDateStr";
      TextView scTvUpdateDateStr = rootView.findViewById(R.id.sc_tv_update_date_str);
      if (scTvUpdateDateStr == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type fails the cast with
      // ClassCastException.
      return new StudyCenterItemCourseUpdateDateBinding((ConstraintLayout) rootView,
          scTvUpdateDateStr);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of one course_schedule_downloaded_schedule_list_item row: a
 * check box, two divider views, an image and three text views. inflate with a parent and false
 * gives a row that takes its layout params from that parent without being added to it. bind finds
 * all seven views and fails on the first absent ID.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CourseScheduleDownloadedScheduleListItemBinding implements ViewBinding {
  /**
   * The row's root must be a ConstraintLayout; bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * The two divider fields are plain Views, so only their presence is checked, not their type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerLine;

  /**
   * This field name mirrors the resource ID imageView13, and bind looks it up by that exact ID.
   */
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvTotalSize;

  private CourseScheduleDownloadedScheduleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull View divider, @NonNull View dividerLine,
      @NonNull ImageView imageView13, @NonNull TextView tvCourseName,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.divider = divider;
    this.dividerLine = dividerLine;
    this.imageView13 = imageView13;
    this.tvCourseName = tvCourseName;
    this.tvDownloadCount = tvDownloadCount;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseScheduleDownloadedScheduleListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the row has no layout params from a container. Use the three-argument
    // form when the row must match its parent's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseScheduleDownloadedScheduleListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row's own root is returned. A true attachToParent adds it by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.course_schedule_downloaded_schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseScheduleDownloadedScheduleListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in field order, from cb_select to tv_total_size. For example, a row missing
    // tv_download_count reports "tvDownloadCount", and tv_total_size is never searched.
    missingId: {
      missingId = "cbSelect";
      CheckBox cbSelect = rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "dividerLine";
      View dividerLine = rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "imageView13";
      ImageView imageView13 = rootView.findViewById(R.id.imageView13);
      if (imageView13 == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      missingId = "tvDownloadCount";
      TextView tvDownloadCount = rootView.findViewById(R.id.tv_download_count);
      if (tvDownloadCount == null) {
        break missingId;
      }

      missingId = "tvTotalSize";
      TextView tvTotalSize = rootView.findViewById(R.id.tv_total_size);
      if (tvTotalSize == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout throws ClassCastException here, after all
      // seven lookups have passed.
      return new CourseScheduleDownloadedScheduleListItemBinding((ConstraintLayout) rootView,
          cbSelect, divider, dividerLine, imageView13, tvCourseName, tvDownloadCount, tvTotalSize);
    }
    // This is reached only by a break, with missingId naming the failed field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

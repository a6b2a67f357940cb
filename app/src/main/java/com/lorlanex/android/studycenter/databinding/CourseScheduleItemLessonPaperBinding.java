/*
 * Binds the course_schedule_item_lesson_paper layout. Both inflate overloads build the tree and
 * hand it to bind. bind looks up twelve child views by id in a fixed order and passes them with
 * the root to the private constructor, or throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CourseScheduleItemLessonPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecordRoot;

  /**
   * Changing this Group's visibility in ConstraintLayout sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView ivIcon;

  /**
   * line1 and line2 are typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView titleCopyGuide;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCompletePercent;

  @NonNull
  public final TextView tvExamStatus;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvStartEndLabel;

  /**
   * The constructor is private, so instances only come from bind after every lookup has returned
   * non-null.
   */
  private CourseScheduleItemLessonPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordRoot, @NonNull Group group2, @NonNull ImageView ivIcon,
      @NonNull View line1, @NonNull View line2, @NonNull TextView titleCopyGuide,
      @NonNull TextView tvAccuracy, @NonNull TextView tvCompletePercent,
      @NonNull TextView tvExamStatus, @NonNull TextView tvExamTime, @NonNull TextView tvPaperName,
      @NonNull TextView tvStartEndLabel) {
    this.rootView = rootView;
    this.clRecordRoot = clRecordRoot;
    this.group2 = group2;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.titleCopyGuide = titleCopyGuide;
    this.tvAccuracy = tvAccuracy;
    this.tvCompletePercent = tvCompletePercent;
    this.tvExamStatus = tvExamStatus;
    this.tvExamTime = tvExamTime;
    this.tvPaperName = tvPaperName;
    this.tvStartEndLabel = tvStartEndLabel;
  }

  /**
   * The return type is narrowed to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseScheduleItemLessonPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseScheduleItemLessonPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attaching is done below, and it
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.course_schedule_item_lesson_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseScheduleItemLessonPaperBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // Any break here skips the return and lands on the throw, so missingId is always set before it
    // is used.
    missingId: {
      id = R.id.cl_record_root;
      ConstraintLayout clRecordRoot = rootView.findViewById(id);
      if (clRecordRoot == null) {
        missingId = "clRecordRoot";
        break missingId;
      }

      id = R.id.group2;
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        missingId = "group2";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        missingId = "line1";
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        missingId = "line2";
        break missingId;
      }

      id = R.id.title_copy_guide;
      TextView titleCopyGuide = rootView.findViewById(id);
      if (titleCopyGuide == null) {
        missingId = "titleCopyGuide";
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        missingId = "tvAccuracy";
        break missingId;
      }

      id = R.id.tv_complete_percent;
      TextView tvCompletePercent = rootView.findViewById(id);
      if (tvCompletePercent == null) {
        missingId = "tvCompletePercent";
        break missingId;
      }

      id = R.id.tv_exam_status;
      TextView tvExamStatus = rootView.findViewById(id);
      if (tvExamStatus == null) {
        missingId = "tvExamStatus";
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = rootView.findViewById(id);
      if (tvExamTime == null) {
        missingId = "tvExamTime";
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = rootView.findViewById(id);
      if (tvPaperName == null) {
        missingId = "tvPaperName";
        break missingId;
      }

      id = R.id.tv_start_end_label;
      TextView tvStartEndLabel = rootView.findViewById(id);
      if (tvStartEndLabel == null) {
        missingId = "tvStartEndLabel";
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout. It is reached
      // only when all twelve lookups succeed.
      return new CourseScheduleItemLessonPaperBinding((ConstraintLayout) rootView, clRecordRoot,
          group2, ivIcon, line1, line2, titleCopyGuide, tvAccuracy, tvCompletePercent, tvExamStatus,
          tvExamTime, tvPaperName, tvStartEndLabel);
    }
    // Example: if ivIcon is absent, clRecordRoot and group2 are found, then the message reads
    // "Missing required view with ID: ivIcon", and line1 onward are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

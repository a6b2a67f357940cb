/*
 * Gives typed access to the views of one lesson row in a playback list: title, duration, status
 * texts and icons, homework entry, last-study marker, dividers, and the ConstraintLayout helpers
 * that arrange them. Callers get an instance from an inflate overload or by passing an existing
 * row view to bind. Both paths end in bind, which looks up 26 children in a fixed order and stops
 * at the first absent ID with a NullPointerException. If every lookup succeeds, bind hands all
 * references to the private constructor. The result is immutable, and its fields stay non-null for
 * as long as it is kept, for example by a list view holder.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

/**
 * Only bind constructs this type. The root must be a ConstraintLayout, and every listed child must
 * exist under it, or binding fails.
 */
public final class StudyCenterPlayItemProductLessonBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and the two Groups are ConstraintLayout helpers rather than drawn content, yet
   * they are required like any other child; removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierLeftBt;

  @NonNull
  public final ConstraintLayout clRecordRoot;

  /**
   * In ConstraintLayout, setting a Group's visibility applies it to every view the Group
   * references. Callers should toggle these Groups rather than the member views, or the next Group
   * update will override the member's visibility.
   */
  @NonNull
  public final Group groupCourseHomework;

  @NonNull
  public final Group groupCourseLastStudy;

  /**
   * Every public view field below is assigned once in the constructor and, since bind checks each
   * lookup, is never null.
   */
  @NonNull
  public final TextView itemCourseRecordDetailDownloadStatusView;

  @NonNull
  public final View itemCourseRecordDetailFirstDivideView;

  @NonNull
  public final TextView itemCourseRecordDetailHomeworkView;

  @NonNull
  public final TextView itemCourseRecordDetailLessonTimeLength;

  @NonNull
  public final TextView itemCourseRecordDetailLessonTitle;

  @NonNull
  public final View itemCourseRecordDetailSecondDivideView;

  @NonNull
  public final LinearLayout itemCourseRecordDetailStatusLayout;

  @NonNull
  public final View itemCourseRecordDetailZeroDivideView;

  @NonNull
  public final ImageView ivCourseHomework;

  @NonNull
  public final ImageView ivCourseRecordPlayStatus;

  @NonNull
  public final ImageView ivRecordArrow;

  @NonNull
  public final ImageView ivRecordProgress;

  @NonNull
  public final ImageView ivRightEnterHomework;

  @NonNull
  public final TextView tvCourseHomework;

  @NonNull
  public final TextView tvCourseRecordPlayStatus;

  @NonNull
  public final TextView tvLastStudy;

  /**
   * Typed as MediumBoldTextView, not TextView. The view behind tv_record_order_number must be that
   * class or a subclass, or bind fails with a cast error instead of the missing-view message.
   */
  @NonNull
  public final MediumBoldTextView tvRecordOrderNumber;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvRightHomeworkStatus;

  @NonNull
  public final View vCourseHomeworkClick;

  @NonNull
  public final View vLastStudyShape;

  @NonNull
  public final View vRecordTopLine;

  /**
   * Copies each argument into its field without checks; bind has already confirmed that all 27
   * references, root included, are non-null.
   */
  private StudyCenterPlayItemProductLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeftBt, @NonNull ConstraintLayout clRecordRoot,
      @NonNull Group groupCourseHomework, @NonNull Group groupCourseLastStudy,
      @NonNull TextView itemCourseRecordDetailDownloadStatusView,
      @NonNull View itemCourseRecordDetailFirstDivideView,
      @NonNull TextView itemCourseRecordDetailHomeworkView,
      @NonNull TextView itemCourseRecordDetailLessonTimeLength,
      @NonNull TextView itemCourseRecordDetailLessonTitle,
      @NonNull View itemCourseRecordDetailSecondDivideView,
      @NonNull LinearLayout itemCourseRecordDetailStatusLayout,
      @NonNull View itemCourseRecordDetailZeroDivideView, @NonNull ImageView ivCourseHomework,
      @NonNull ImageView ivCourseRecordPlayStatus, @NonNull ImageView ivRecordArrow,
      @NonNull ImageView ivRecordProgress, @NonNull ImageView ivRightEnterHomework,
      @NonNull TextView tvCourseHomework, @NonNull TextView tvCourseRecordPlayStatus,
      @NonNull TextView tvLastStudy, @NonNull MediumBoldTextView tvRecordOrderNumber,
      @NonNull TextView tvRecordType, @NonNull TextView tvRightHomeworkStatus,
      @NonNull View vCourseHomeworkClick, @NonNull View vLastStudyShape,
      @NonNull View vRecordTopLine) {
    this.rootView = rootView;
    this.barrierLeftBt = barrierLeftBt;
    this.clRecordRoot = clRecordRoot;
    this.groupCourseHomework = groupCourseHomework;
    this.groupCourseLastStudy = groupCourseLastStudy;
    this.itemCourseRecordDetailDownloadStatusView = itemCourseRecordDetailDownloadStatusView;
    this.itemCourseRecordDetailFirstDivideView = itemCourseRecordDetailFirstDivideView;
    this.itemCourseRecordDetailHomeworkView = itemCourseRecordDetailHomeworkView;
    this.itemCourseRecordDetailLessonTimeLength = itemCourseRecordDetailLessonTimeLength;
    this.itemCourseRecordDetailLessonTitle = itemCourseRecordDetailLessonTitle;
    this.itemCourseRecordDetailSecondDivideView = itemCourseRecordDetailSecondDivideView;
    this.itemCourseRecordDetailStatusLayout = itemCourseRecordDetailStatusLayout;
    this.itemCourseRecordDetailZeroDivideView = itemCourseRecordDetailZeroDivideView;
    this.ivCourseHomework = ivCourseHomework;
    this.ivCourseRecordPlayStatus = ivCourseRecordPlayStatus;
    this.ivRecordArrow = ivRecordArrow;
    this.ivRecordProgress = ivRecordProgress;
    this.ivRightEnterHomework = ivRightEnterHomework;
    this.tvCourseHomework = tvCourseHomework;
    this.tvCourseRecordPlayStatus = tvCourseRecordPlayStatus;
    this.tvLastStudy = tvLastStudy;
    this.tvRecordOrderNumber = tvRecordOrderNumber;
    this.tvRecordType = tvRecordType;
    this.tvRightHomeworkStatus = tvRightHomeworkStatus;
    this.vCourseHomeworkClick = vCourseHomeworkClick;
    this.vLastStudyShape = vLastStudyShape;
    this.vRecordTopLine = vRecordTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterPlayItemProductLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the row root is created without layout params from a
    // container; callers that need those should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterPlayItemProductLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, which lets a given parent supply layout params without
    // adding the view yet; adding happens only in the step below.
    View root = inflater.inflate(R.layout.study_center_play_item_product_lesson, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated rows and recycled views go through the same bind path, so both receive identical
    // lookups and failures.
    return bind(root);
  }

  @NonNull
  public static StudyCenterPlayItemProductLessonBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each check below either continues or, on a null, records the field's name in missingId and
    // breaks out to the throw. The block ends with a return, so the throw runs only after a break.
    missingId: {
      // findViewById searches the root and all of its descendants. Lookups run in this order, so
      // this sequence decides which name is reported when several views are missing.
      id = R.id.barrier_left_bt;
      Barrier barrierLeftBt = rootView.findViewById(id);
      if (barrierLeftBt == null) {
        missingId = "barrierLeftBt";
        break missingId;
      }

      id = R.id.cl_record_root;
      ConstraintLayout clRecordRoot = rootView.findViewById(id);
      if (clRecordRoot == null) {
        missingId = "clRecordRoot";
        break missingId;
      }

      id = R.id.group_course_homework;
      Group groupCourseHomework = rootView.findViewById(id);
      if (groupCourseHomework == null) {
        missingId = "groupCourseHomework";
        break missingId;
      }

      id = R.id.group_course_last_study;
      Group groupCourseLastStudy = rootView.findViewById(id);
      if (groupCourseLastStudy == null) {
        missingId = "groupCourseLastStudy";
        break missingId;
      }

      id = R.id.item_course_record_detail_download_status_view;
      TextView itemCourseRecordDetailDownloadStatusView = rootView.findViewById(id);
      if (itemCourseRecordDetailDownloadStatusView == null) {
        missingId = "itemCourseRecordDetailDownloadStatusView";
        break missingId;
      }

      id = R.id.item_course_record_detail_first_divide_view;
      View itemCourseRecordDetailFirstDivideView = rootView.findViewById(id);
      if (itemCourseRecordDetailFirstDivideView == null) {
        missingId = "itemCourseRecordDetailFirstDivideView";
        break missingId;
      }

      id = R.id.item_course_record_detail_homework_view;
      TextView itemCourseRecordDetailHomeworkView = rootView.findViewById(id);
      if (itemCourseRecordDetailHomeworkView == null) {
        missingId = "itemCourseRecordDetailHomeworkView";
        break missingId;
      }

      id = R.id.item_course_record_detail_lesson_time_length;
      TextView itemCourseRecordDetailLessonTimeLength = rootView.findViewById(id);
      if (itemCourseRecordDetailLessonTimeLength == null) {
        missingId = "itemCourseRecordDetailLessonTimeLength";
        break missingId;
      }

      id = R.id.item_course_record_detail_lesson_title;
      TextView itemCourseRecordDetailLessonTitle = rootView.findViewById(id);
      if (itemCourseRecordDetailLessonTitle == null) {
        missingId = "itemCourseRecordDetailLessonTitle";
        break missingId;
      }

      id = R.id.item_course_record_detail_second_divide_view;
      View itemCourseRecordDetailSecondDivideView = rootView.findViewById(id);
      if (itemCourseRecordDetailSecondDivideView == null) {
        missingId = "itemCourseRecordDetailSecondDivideView";
        break missingId;
      }

      id = R.id.item_course_record_detail_status_layout;
      LinearLayout itemCourseRecordDetailStatusLayout = rootView.findViewById(id);
      if (itemCourseRecordDetailStatusLayout == null) {
        missingId = "itemCourseRecordDetailStatusLayout";
        break missingId;
      }

      id = R.id.item_course_record_detail_zero_divide_view;
      View itemCourseRecordDetailZeroDivideView = rootView.findViewById(id);
      if (itemCourseRecordDetailZeroDivideView == null) {
        missingId = "itemCourseRecordDetailZeroDivideView";
        break missingId;
      }

      id = R.id.iv_course_homework;
      ImageView ivCourseHomework = rootView.findViewById(id);
      if (ivCourseHomework == null) {
        missingId = "ivCourseHomework";
        break missingId;
      }

      id = R.id.iv_course_record_play_status;
      ImageView ivCourseRecordPlayStatus = rootView.findViewById(id);
      if (ivCourseRecordPlayStatus == null) {
        missingId = "ivCourseRecordPlayStatus";
        break missingId;
      }

      id = R.id.iv_record_arrow;
      ImageView ivRecordArrow = rootView.findViewById(id);
      if (ivRecordArrow == null) {
        missingId = "ivRecordArrow";
        break missingId;
      }

      id = R.id.iv_record_progress;
      ImageView ivRecordProgress = rootView.findViewById(id);
      if (ivRecordProgress == null) {
        missingId = "ivRecordProgress";
        break missingId;
      }

      id = R.id.iv_right_enter_homework;
      ImageView ivRightEnterHomework = rootView.findViewById(id);
      if (ivRightEnterHomework == null) {
        missingId = "ivRightEnterHomework";
        break missingId;
      }

      id = R.id.tv_course_homework;
      TextView tvCourseHomework = rootView.findViewById(id);
      if (tvCourseHomework == null) {
        missingId = "tvCourseHomework";
        break missingId;
      }

      id = R.id.tv_course_record_play_status;
      TextView tvCourseRecordPlayStatus = rootView.findViewById(id);
      if (tvCourseRecordPlayStatus == null) {
        missingId = "tvCourseRecordPlayStatus";
        break missingId;
      }

      id = R.id.tv_last_study;
      TextView tvLastStudy = rootView.findViewById(id);
      if (tvLastStudy == null) {
        missingId = "tvLastStudy";
        break missingId;
      }

      id = R.id.tv_record_order_number;
      // findViewById is generic, so the cast to MediumBoldTextView happens at this assignment. A
      // plain TextView under this ID throws ClassCastException here and never reaches the null
      // check.
      MediumBoldTextView tvRecordOrderNumber = rootView.findViewById(id);
      if (tvRecordOrderNumber == null) {
        missingId = "tvRecordOrderNumber";
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = rootView.findViewById(id);
      if (tvRecordType == null) {
        missingId = "tvRecordType";
        break missingId;
      }

      id = R.id.tv_right_homework_status;
      TextView tvRightHomeworkStatus = rootView.findViewById(id);
      if (tvRightHomeworkStatus == null) {
        missingId = "tvRightHomeworkStatus";
        break missingId;
      }

      id = R.id.v_course_homework_click;
      View vCourseHomeworkClick = rootView.findViewById(id);
      if (vCourseHomeworkClick == null) {
        missingId = "vCourseHomeworkClick";
        break missingId;
      }

      id = R.id.v_last_study_shape;
      View vLastStudyShape = rootView.findViewById(id);
      if (vLastStudyShape == null) {
        missingId = "vLastStudyShape";
        break missingId;
      }

      // This is the last of the 26 checks; getting past it means every child was found.
      id = R.id.v_record_top_line;
      View vRecordTopLine = rootView.findViewById(id);
      if (vRecordTopLine == null) {
        missingId = "vRecordTopLine";
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout. A different root type
      // throws ClassCastException even after all the children were found.
      return new StudyCenterPlayItemProductLessonBinding((ConstraintLayout) rootView,
          barrierLeftBt, clRecordRoot, groupCourseHomework, groupCourseLastStudy,
          itemCourseRecordDetailDownloadStatusView, itemCourseRecordDetailFirstDivideView,
          itemCourseRecordDetailHomeworkView, itemCourseRecordDetailLessonTimeLength,
          itemCourseRecordDetailLessonTitle, itemCourseRecordDetailSecondDivideView,
          itemCourseRecordDetailStatusLayout, itemCourseRecordDetailZeroDivideView,
          ivCourseHomework, ivCourseRecordPlayStatus, ivRecordArrow, ivRecordProgress,
          ivRightEnterHomework, tvCourseHomework, tvCourseRecordPlayStatus, tvLastStudy,
          tvRecordOrderNumber, tvRecordType, tvRightHomeworkStatus, vCourseHomeworkClick,
          vLastStudyShape, vRecordTopLine);
    }
    // Only the first missing view is reported. If both iv_record_arrow and v_record_top_line were
    // absent, the message would end in ivRecordArrow, since lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

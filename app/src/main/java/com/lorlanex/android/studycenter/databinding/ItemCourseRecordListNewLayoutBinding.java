/*
 * Binds a course record list row, a ConstraintLayout with 27 required children including barriers,
 * groups, dividers, icons and labels, to final fields so row code can reach them without further
 * lookups. inflate turns the row layout into a view and hands its root to bind, which resolves the
 * children by id in field order. The first absent id ends the search with a NullPointerException
 * naming that field, and only a complete set reaches the private constructor. The root is kept and
 * returned by getRoot, and clRecordRoot is a separate ConstraintLayout looked up by its own id.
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

public final class ItemCourseRecordListNewLayoutBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout returned by getRoot; bind casts the given view to this type only after
   * all 27 lookups succeed, so a root of another class fails late with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier sits at the farthest edge of the views it references, so views
   * constrained to it shift as those views grow, shrink or are hidden.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierLeftBt;

  /**
   * A second ConstraintLayout looked up by id; it is distinct from rootView unless the root itself
   * carries cl_record_root, since findViewById also tests the view it is called on.
   */
  @NonNull
  public final ConstraintLayout clRecordRoot;

  /**
   * Setting a Group's visibility applies it to all of its referenced views at once and overrides
   * visibility set on those members one by one.
   */
  @NonNull
  public final Group groupCourseHomework;

  @NonNull
  public final Group groupCourseLastStudy;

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

  /**
   * Typed LinearLayout, so the layout must use LinearLayout or a subclass under
   * item_course_record_detail_status_layout.
   */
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
   * Typed as MediumBoldTextView from the platform widgets package rather than TextView, which
   * narrows what the layout may declare under tv_record_order_number.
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
   * Private and called only from bind, which has checked all 27 view arguments for null; argument
   * order must match the fields exactly, since many share the type View or TextView and a swap
   * would still compile.
   */
  private ItemCourseRecordListNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierLeftBt,
      @NonNull ConstraintLayout clRecordRoot, @NonNull Group groupCourseHomework,
      @NonNull Group groupCourseLastStudy, @NonNull TextView itemCourseRecordDetailDownloadStatusView,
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
    this.barrierBottom = barrierBottom;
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
    // Returns the outer root rather than clRecordRoot; this is the view a caller adds to a list or
    // container.
    return rootView;
  }

  @NonNull
  public static ItemCourseRecordListNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers with no parent at hand: nothing is attached and the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecordListNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the row's own root, which bind needs;
    // passing parent still lets the inflater give the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.item_course_record_list_new_layout, parent, false);
    if (attachToParent) {
      // Manual attach, only when asked; with attachToParent true and a null parent this throws
      // before bind runs.
      parent.addView(root);
    }
    // Binding after attaching means a missing child throws while the row is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecordListNewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the root and all of its descendants, so an id placed anywhere in the
      // row's tree satisfies its lookup.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        missingId = "barrierBottom";
        break missingId;
      }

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
      // Declared as plain View, so any view class under this id binds; only the typed fields such
      // as TextView, ImageView and LinearLayout constrain the class.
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
      // Assignment casts to MediumBoldTextView, so a plain TextView with this id throws
      // ClassCastException here, which is not caught and never produces the missing-view message.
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

      id = R.id.v_record_top_line;
      View vRecordTopLine = rootView.findViewById(id);
      if (vRecordTopLine == null) {
        missingId = "vRecordTopLine";
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null views; the root cast here is the last
      // step that can fail.
      return new ItemCourseRecordListNewLayoutBinding((ConstraintLayout) rootView, barrierBottom,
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
    // Example: if the layout lacked both tv_last_study and v_record_top_line, the message reads
    // Missing required view with ID: tvLastStudy, since the search stops there and never checks
    // the later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

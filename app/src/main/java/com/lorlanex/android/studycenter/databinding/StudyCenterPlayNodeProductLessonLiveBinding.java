/*
 * Binds the study_center_play_node_product_lesson_live layout to typed view references, so callers
 * can reach its views without doing their own lookups. Both inflate overloads inflate the layout
 * and optionally attach it. Each then hands the root to bind, which finds every required view by
 * resource id and passes the results to the private constructor. If any lookup returns null, bind
 * throws instead of building a partial object, so a returned instance holds a non-null reference
 * in every field. The object keeps no other state: each field is final and points at a view inside
 * the one inflated tree.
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
 * Callers get instances only through inflate or bind, because the constructor is private. The
 * public fields are the views themselves, so changes made through them show up directly in the
 * layout.
 */
public final class StudyCenterPlayNodeProductLessonLiveBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. bind casts its argument to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers positioned from the views they reference. They are
   * exposed here like any other view found by id.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierLeftBt;

  @NonNull
  public final ConstraintLayout clRecordRoot;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * toggling this one field can show or hide several views at once.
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
   * Only stores the references that were looked up. All null checks happen in bind before this
   * runs, which is why every parameter can be marked non-null.
   */
  private StudyCenterPlayNodeProductLessonLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierLeftBt,
      @NonNull ConstraintLayout clRecordRoot, @NonNull Group groupCourseHomework,
      @NonNull Group groupCourseLastStudy,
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

  /**
   * Satisfies ViewBinding by returning the view bind received, already cast to ConstraintLayout,
   * so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * Use the three-argument overload when the container is known.
   */
  @NonNull
  public static StudyCenterPlayNodeProductLessonLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterPlayNodeProductLessonLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and inflate then returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.study_center_play_node_product_lesson_live, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so views created by inflate meet the same missing-view
    // checks as views bound later.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. findViewById searches the view and its
   * descendants, so the argument must be the layout root and a ConstraintLayout containing all the
   * ids below.
   */
  @NonNull
  public static StudyCenterPlayNodeProductLessonLiveBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw after the block with a
    // single break. The success path returns from inside the block, so the throw is reached only
    // through a break. Lookups run in field order, so only the first missing view is reported even
    // if several are absent.
    missingId: {
      missingId = "barrierBottom";
      // findViewById is generic, so each result is cast to the declared local type. A view with
      // the right id but a different class throws ClassCastException at this point rather than
      // reaching the null check.
      Barrier barrierBottom = rootView.findViewById(R.id.barrier_bottom);
      if (barrierBottom == null) {
        break missingId;
      }

      missingId = "barrierLeftBt";
      Barrier barrierLeftBt = rootView.findViewById(R.id.barrier_left_bt);
      if (barrierLeftBt == null) {
        break missingId;
      }

      missingId = "clRecordRoot";
      ConstraintLayout clRecordRoot = rootView.findViewById(R.id.cl_record_root);
      if (clRecordRoot == null) {
        break missingId;
      }

      missingId = "groupCourseHomework";
      Group groupCourseHomework = rootView.findViewById(R.id.group_course_homework);
      if (groupCourseHomework == null) {
        break missingId;
      }

      missingId = "groupCourseLastStudy";
      Group groupCourseLastStudy = rootView.findViewById(R.id.group_course_last_study);
      if (groupCourseLastStudy == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailDownloadStatusView";
      TextView itemCourseRecordDetailDownloadStatusView = rootView.findViewById(R.id.item_course_record_detail_download_status_view);
      if (itemCourseRecordDetailDownloadStatusView == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailFirstDivideView";
      View itemCourseRecordDetailFirstDivideView = rootView.findViewById(R.id.item_course_record_detail_first_divide_view);
      if (itemCourseRecordDetailFirstDivideView == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailHomeworkView";
      TextView itemCourseRecordDetailHomeworkView = rootView.findViewById(R.id.item_course_record_detail_homework_view);
      if (itemCourseRecordDetailHomeworkView == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailLessonTimeLength";
      TextView itemCourseRecordDetailLessonTimeLength = rootView.findViewById(R.id.item_course_record_detail_lesson_time_length);
      if (itemCourseRecordDetailLessonTimeLength == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailLessonTitle";
      TextView itemCourseRecordDetailLessonTitle = rootView.findViewById(R.id.item_course_record_detail_lesson_title);
      if (itemCourseRecordDetailLessonTitle == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailSecondDivideView";
      View itemCourseRecordDetailSecondDivideView = rootView.findViewById(R.id.item_course_record_detail_second_divide_view);
      if (itemCourseRecordDetailSecondDivideView == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailStatusLayout";
      LinearLayout itemCourseRecordDetailStatusLayout = rootView.findViewById(R.id.item_course_record_detail_status_layout);
      if (itemCourseRecordDetailStatusLayout == null) {
        break missingId;
      }

      missingId = "itemCourseRecordDetailZeroDivideView";
      View itemCourseRecordDetailZeroDivideView = rootView.findViewById(R.id.item_course_record_detail_zero_divide_view);
      if (itemCourseRecordDetailZeroDivideView == null) {
        break missingId;
      }

      missingId = "ivCourseHomework";
      ImageView ivCourseHomework = rootView.findViewById(R.id.iv_course_homework);
      if (ivCourseHomework == null) {
        break missingId;
      }

      missingId = "ivCourseRecordPlayStatus";
      ImageView ivCourseRecordPlayStatus = rootView.findViewById(R.id.iv_course_record_play_status);
      if (ivCourseRecordPlayStatus == null) {
        break missingId;
      }

      missingId = "ivRecordArrow";
      ImageView ivRecordArrow = rootView.findViewById(R.id.iv_record_arrow);
      if (ivRecordArrow == null) {
        break missingId;
      }

      missingId = "ivRecordProgress";
      ImageView ivRecordProgress = rootView.findViewById(R.id.iv_record_progress);
      if (ivRecordProgress == null) {
        break missingId;
      }

      missingId = "ivRightEnterHomework";
      ImageView ivRightEnterHomework = rootView.findViewById(R.id.iv_right_enter_homework);
      if (ivRightEnterHomework == null) {
        break missingId;
      }

      missingId = "tvCourseHomework";
      TextView tvCourseHomework = rootView.findViewById(R.id.tv_course_homework);
      if (tvCourseHomework == null) {
        break missingId;
      }

      missingId = "tvCourseRecordPlayStatus";
      TextView tvCourseRecordPlayStatus = rootView.findViewById(R.id.tv_course_record_play_status);
      if (tvCourseRecordPlayStatus == null) {
        break missingId;
      }

      missingId = "tvLastStudy";
      TextView tvLastStudy = rootView.findViewById(R.id.tv_last_study);
      if (tvLastStudy == null) {
        break missingId;
      }

      missingId = "tvRecordOrderNumber";
      MediumBoldTextView tvRecordOrderNumber = rootView.findViewById(R.id.tv_record_order_number);
      if (tvRecordOrderNumber == null) {
        break missingId;
      }

      missingId = "tvRecordType";
      TextView tvRecordType = rootView.findViewById(R.id.tv_record_type);
      if (tvRecordType == null) {
        break missingId;
      }

      missingId = "tvRightHomeworkStatus";
      TextView tvRightHomeworkStatus = rootView.findViewById(R.id.tv_right_homework_status);
      if (tvRightHomeworkStatus == null) {
        break missingId;
      }

      missingId = "vCourseHomeworkClick";
      View vCourseHomeworkClick = rootView.findViewById(R.id.v_course_homework_click);
      if (vCourseHomeworkClick == null) {
        break missingId;
      }

      missingId = "vLastStudyShape";
      View vLastStudyShape = rootView.findViewById(R.id.v_last_study_shape);
      if (vLastStudyShape == null) {
        break missingId;
      }

      // If this final lookup succeeds, missingId keeps its last value but is never read, since the
      // method returns below.
      missingId = "vRecordTopLine";
      View vRecordTopLine = rootView.findViewById(R.id.v_record_top_line);
      if (vRecordTopLine == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast to ConstraintLayout happens here,
      // after the lookups, so a root of another type fails with ClassCastException rather than
      // with a missing-view message.
      return new StudyCenterPlayNodeProductLessonLiveBinding((ConstraintLayout) rootView,
          barrierBottom, barrierLeftBt, clRecordRoot, groupCourseHomework, groupCourseLastStudy,
          itemCourseRecordDetailDownloadStatusView, itemCourseRecordDetailFirstDivideView,
          itemCourseRecordDetailHomeworkView, itemCourseRecordDetailLessonTimeLength,
          itemCourseRecordDetailLessonTitle, itemCourseRecordDetailSecondDivideView,
          itemCourseRecordDetailStatusLayout, itemCourseRecordDetailZeroDivideView,
          ivCourseHomework, ivCourseRecordPlayStatus, ivRecordArrow, ivRecordProgress,
          ivRightEnterHomework, tvCourseHomework, tvCourseRecordPlayStatus, tvLastStudy,
          tvRecordOrderNumber, tvRecordType, tvRightHomeworkStatus, vCourseHomeworkClick,
          vLastStudyShape, vRecordTopLine);
    }
    // The message names the binding field, not the resource id. If R.id.tv_last_study is absent,
    // missingId was last set to tvLastStudy and the message reads Missing required view with ID:
    // tvLastStudy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the root and twenty-four child views of the
 * course_schedule_item_lesson layout, so callers can read fields instead of searching the view
 * tree each time. Both inflate overloads build the tree and pass it to bind. bind resolves each
 * child by resource id in a fixed order, then either builds the instance through the private
 * constructor or throws. The fields are final, so a binding stays tied to the one tree it was
 * bound against.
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

import com.lorlanex.android.studycenter.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the row's root
 * through getRoot.
 */
public final class CourseScheduleItemLessonBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier takes its position from the views it references and draws nothing itself, so this
   * field is only useful for reading or changing that constraint setup.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierLeftBt;

  /**
   * findViewById also checks the view it is called on, so this may be the same object as rootView
   * if the root carries this id.
   */
  @NonNull
  public final ConstraintLayout clRecordRoot;

  /**
   * Changing this Group's visibility in ConstraintLayout sets the visibility of every view it
   * references, which lets callers show or hide that set with one call.
   */
  @NonNull
  public final Group groupCourseHomework;

  @NonNull
  public final TextView itemCourseRecordDetailDownloadStatusView;

  @NonNull
  public final View itemCourseRecordDetailFirstDivideView;

  @NonNull
  public final TextView itemCourseRecordDetailHomeworkView;

  @NonNull
  public final TextView itemCourseRecordDetailLearnStatusView;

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
  public final ImageView ivRecordProgress;

  @NonNull
  public final ImageView ivRightEnterHomework;

  @NonNull
  public final TextView tvCourseHomework;

  @NonNull
  public final TextView tvCourseRecordPlayStatus;

  @NonNull
  public final TextView tvRecordOrderNumber;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvRightHomeworkStatus;

  /**
   * This view is typed as plain View, so only View members such as click listeners are available
   * without a cast.
   */
  @NonNull
  public final View vCourseHomeworkClick;

  @NonNull
  public final View vRecordTopLine;

  /**
   * The constructor is private, so the only way to get an instance is bind, which passes only
   * non-null lookups.
   */
  private CourseScheduleItemLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierLeftBt,
      @NonNull ConstraintLayout clRecordRoot, @NonNull Group groupCourseHomework,
      @NonNull TextView itemCourseRecordDetailDownloadStatusView,
      @NonNull View itemCourseRecordDetailFirstDivideView,
      @NonNull TextView itemCourseRecordDetailHomeworkView,
      @NonNull TextView itemCourseRecordDetailLearnStatusView,
      @NonNull TextView itemCourseRecordDetailLessonTimeLength,
      @NonNull TextView itemCourseRecordDetailLessonTitle,
      @NonNull View itemCourseRecordDetailSecondDivideView,
      @NonNull LinearLayout itemCourseRecordDetailStatusLayout,
      @NonNull View itemCourseRecordDetailZeroDivideView, @NonNull ImageView ivCourseHomework,
      @NonNull ImageView ivCourseRecordPlayStatus, @NonNull ImageView ivRecordProgress,
      @NonNull ImageView ivRightEnterHomework, @NonNull TextView tvCourseHomework,
      @NonNull TextView tvCourseRecordPlayStatus, @NonNull TextView tvRecordOrderNumber,
      @NonNull TextView tvRecordType, @NonNull TextView tvRightHomeworkStatus,
      @NonNull View vCourseHomeworkClick, @NonNull View vRecordTopLine) {
    // Each field is assigned exactly once here, so the references cannot be repointed at another
    // tree later.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierLeftBt = barrierLeftBt;
    this.clRecordRoot = clRecordRoot;
    this.groupCourseHomework = groupCourseHomework;
    this.itemCourseRecordDetailDownloadStatusView = itemCourseRecordDetailDownloadStatusView;
    this.itemCourseRecordDetailFirstDivideView = itemCourseRecordDetailFirstDivideView;
    this.itemCourseRecordDetailHomeworkView = itemCourseRecordDetailHomeworkView;
    this.itemCourseRecordDetailLearnStatusView = itemCourseRecordDetailLearnStatusView;
    this.itemCourseRecordDetailLessonTimeLength = itemCourseRecordDetailLessonTimeLength;
    this.itemCourseRecordDetailLessonTitle = itemCourseRecordDetailLessonTitle;
    this.itemCourseRecordDetailSecondDivideView = itemCourseRecordDetailSecondDivideView;
    this.itemCourseRecordDetailStatusLayout = itemCourseRecordDetailStatusLayout;
    this.itemCourseRecordDetailZeroDivideView = itemCourseRecordDetailZeroDivideView;
    this.ivCourseHomework = ivCourseHomework;
    this.ivCourseRecordPlayStatus = ivCourseRecordPlayStatus;
    this.ivRecordProgress = ivRecordProgress;
    this.ivRightEnterHomework = ivRightEnterHomework;
    this.tvCourseHomework = tvCourseHomework;
    this.tvCourseRecordPlayStatus = tvCourseRecordPlayStatus;
    this.tvRecordOrderNumber = tvRecordOrderNumber;
    this.tvRecordType = tvRecordType;
    this.tvRightHomeworkStatus = tvRightHomeworkStatus;
    this.vCourseHomeworkClick = vCourseHomeworkClick;
    this.vRecordTopLine = vRecordTopLine;
  }

  /**
   * The return type is narrowed to ConstraintLayout, which bind has already enforced with its
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent from which to build LayoutParams for
   * the root's layout attributes.
   */
  @NonNull
  public static CourseScheduleItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseScheduleItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but never attached here, so it can supply LayoutParams while
    // attaching stays a separate step. If attachToParent is true with a null parent,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.course_schedule_item_lesson, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the row has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseScheduleItemLessonBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    // missingId is only assigned on the failure paths. The compiler accepts this because the throw
    // can only be reached through a break.
    String missingId;
    // Every break in this labeled block jumps past the final return straight to the throw. The
    // block ends in a return, so it cannot finish normally on the success path.
    missingId: {
      // id always holds the resource id of the lookup in progress, but the exception message uses
      // only the field name.
      id = R.id.barrier_bottom;
      // findViewById infers its return type from this variable. If the view with this id has
      // another class, a ClassCastException is thrown here instead of the missing-view error.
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

      id = R.id.item_course_record_detail_learn_status_view;
      TextView itemCourseRecordDetailLearnStatusView = rootView.findViewById(id);
      if (itemCourseRecordDetailLearnStatusView == null) {
        missingId = "itemCourseRecordDetailLearnStatusView";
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

      id = R.id.tv_record_order_number;
      TextView tvRecordOrderNumber = rootView.findViewById(id);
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

      id = R.id.v_record_top_line;
      View vRecordTopLine = rootView.findViewById(id);
      if (vRecordTopLine == null) {
        missingId = "vRecordTopLine";
        break missingId;
      }

      // This is reached only after all twenty-four lookups succeed. The cast throws a
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new CourseScheduleItemLessonBinding((ConstraintLayout) rootView, barrierBottom,
          barrierLeftBt, clRecordRoot, groupCourseHomework,
          itemCourseRecordDetailDownloadStatusView, itemCourseRecordDetailFirstDivideView,
          itemCourseRecordDetailHomeworkView, itemCourseRecordDetailLearnStatusView,
          itemCourseRecordDetailLessonTimeLength, itemCourseRecordDetailLessonTitle,
          itemCourseRecordDetailSecondDivideView, itemCourseRecordDetailStatusLayout,
          itemCourseRecordDetailZeroDivideView, ivCourseHomework, ivCourseRecordPlayStatus,
          ivRecordProgress, ivRightEnterHomework, tvCourseHomework, tvCourseRecordPlayStatus,
          tvRecordOrderNumber, tvRecordType, tvRightHomeworkStatus, vCourseHomeworkClick,
          vRecordTopLine);
    }
    // Example: if tvRecordType is absent, the first twenty lookups succeed and the twenty-first
    // breaks out. The message then reads "Missing required view with ID: tvRecordType", and the
    // last three views are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

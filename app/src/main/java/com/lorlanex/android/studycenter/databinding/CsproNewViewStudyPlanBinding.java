/*
 * Holds typed references to the views of the cspro_new_view_study_plan layout, among them a
 * calendar, a task list, two empty-state views and lock texts. Unlike a binding with its own top
 * view, inflate inflates the layout into a caller-supplied parent and then binds against that
 * parent, so the parent becomes the root. bind looks up every required view by id and fails on the
 * first one missing; the private constructor only stores the results.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProHomeTaskEmptyView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproNewViewStudyPlanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Shares its type with studyPlanTaskEmpty; the two are told apart only by their ids,
   * no_study_plan and study_plan_task_empty.
   */
  @NonNull
  public final CSProHomeTaskEmptyView noStudyPlan;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CSProHomeTaskEmptyView studyPlanTaskEmpty;

  @NonNull
  public final CommonDataStatusView taskDataStatusView;

  @NonNull
  public final ConstraintLayout taskOtherView;

  @NonNull
  public final RecyclerView taskRecycleView;

  @NonNull
  public final TextView textLockTipsView;

  @NonNull
  public final TextView textStudyPlanLock;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSwitchFragment;

  /**
   * Held as plain View, so any view class carrying id v_masking satisfies bind.
   */
  @NonNull
  public final View vMasking;

  @NonNull
  public final View vRightArrowClick;

  /**
   * Private, so instances come only from bind, which calls this after all fifteen lookups returned
   * non-null.
   */
  private CsproNewViewStudyPlanBinding(@NonNull View rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivRightArrow, @NonNull CSProHomeTaskEmptyView noStudyPlan,
      @NonNull NestedScrollView scrollView, @NonNull CSProHomeTaskEmptyView studyPlanTaskEmpty,
      @NonNull CommonDataStatusView taskDataStatusView, @NonNull ConstraintLayout taskOtherView,
      @NonNull RecyclerView taskRecycleView, @NonNull TextView textLockTipsView,
      @NonNull TextView textStudyPlanLock, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvSwitchFragment, @NonNull View vMasking, @NonNull View vRightArrowClick) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivRightArrow = ivRightArrow;
    this.noStudyPlan = noStudyPlan;
    this.scrollView = scrollView;
    this.studyPlanTaskEmpty = studyPlanTaskEmpty;
    this.taskDataStatusView = taskDataStatusView;
    this.taskOtherView = taskOtherView;
    this.taskRecycleView = taskRecycleView;
    this.textLockTipsView = textLockTipsView;
    this.textStudyPlanLock = textStudyPlanLock;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSwitchFragment = tvSwitchFragment;
    this.vMasking = vMasking;
    this.vRightArrowClick = vRightArrowClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory: the explicit check throws a NullPointerException with message
   * "parent" before inflating, since binding happens against this parent.
   */
  @NonNull
  public static CsproNewViewStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // needed.
    inflater.inflate(R.layout.cspro_new_view_study_plan, parent);
    // Binds against parent itself, which is why getRoot later returns the parent; every lookup
    // searches the whole subtree under it.
    return bind(parent);
  }

  @NonNull
  public static CsproNewViewStudyPlanBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Each break jumps past the return to the throw below, carrying the name most recently stored
    // in missingId.
    missingId: {
      missingId = "calendarLayout";
      CalendarLayout calendarLayout = rootView.findViewById(R.id.calendarLayout);
      if (calendarLayout == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "ivRightArrow";
      ImageView ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      missingId = "noStudyPlan";
      CSProHomeTaskEmptyView noStudyPlan = rootView.findViewById(R.id.no_study_plan);
      if (noStudyPlan == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "studyPlanTaskEmpty";
      CSProHomeTaskEmptyView studyPlanTaskEmpty = rootView.findViewById(R.id.study_plan_task_empty);
      if (studyPlanTaskEmpty == null) {
        break missingId;
      }

      missingId = "taskDataStatusView";
      CommonDataStatusView taskDataStatusView = rootView.findViewById(R.id.task_data_status_view);
      if (taskDataStatusView == null) {
        break missingId;
      }

      missingId = "taskOtherView";
      ConstraintLayout taskOtherView = rootView.findViewById(R.id.task_other_view);
      if (taskOtherView == null) {
        break missingId;
      }

      missingId = "taskRecycleView";
      RecyclerView taskRecycleView = rootView.findViewById(R.id.task_recycle_view);
      if (taskRecycleView == null) {
        break missingId;
      }

      missingId = "textLockTipsView";
      TextView textLockTipsView = rootView.findViewById(R.id.text_lock_tips_view);
      if (textLockTipsView == null) {
        break missingId;
      }

      missingId = "textStudyPlanLock";
      TextView textStudyPlanLock = rootView.findViewById(R.id.text_study_plan_lock);
      if (textStudyPlanLock == null) {
        break missingId;
      }

      missingId = "tvCourseTitle";
      TextView tvCourseTitle = rootView.findViewById(R.id.tv_course_title);
      if (tvCourseTitle == null) {
        break missingId;
      }

      missingId = "tvSwitchFragment";
      TextView tvSwitchFragment = rootView.findViewById(R.id.tv_switch_fragment);
      if (tvSwitchFragment == null) {
        break missingId;
      }

      missingId = "vMasking";
      View vMasking = rootView.findViewById(R.id.v_masking);
      if (vMasking == null) {
        break missingId;
      }

      missingId = "vRightArrowClick";
      View vRightArrowClick = rootView.findViewById(R.id.v_right_arrow_click);
      if (vRightArrowClick == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root here.
      return new CsproNewViewStudyPlanBinding(rootView, calendarLayout, calendarView, ivRightArrow,
          noStudyPlan, scrollView, studyPlanTaskEmpty, taskDataStatusView, taskOtherView,
          taskRecycleView, textLockTipsView, textStudyPlanLock, tvCourseTitle, tvSwitchFragment,
          vMasking, vRightArrowClick);
    }
    // Reached only through a break; views after the missing one in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

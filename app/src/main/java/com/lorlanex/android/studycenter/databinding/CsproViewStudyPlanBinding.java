/*
 * Binds the views of the cspro_view_study_plan layout to typed, non-null fields: calendar widgets,
 * month arrows, a LoopViewPager, a RecyclerView, two CSProHomeTaskEmptyView instances, a
 * CommonDataStatusView and several TextViews. inflate adds the layout's views straight into the
 * caller's parent and then calls bind on that parent, so the parent itself becomes the binding's
 * root. bind looks up every required view by ID in a fixed order and passes them to the private
 * constructor. It fails fast on the first view that is absent, naming it in the exception. Once
 * built, callers read and configure the views through the public final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProHomeTaskEmptyView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.studycenter.R;

/**
 * Every field is assigned exactly once in the constructor and none can be reassigned afterwards.
 */
public final class CsproViewStudyPlanBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because inflate passes the caller's parent
   * here, so its concrete type depends on the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout calendarDate;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Looked up as a plain View, so bind accepts a view of any class carrying the header_bg ID.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final LinearLayout llPeriodContainer;

  @NonNull
  public final CSProHomeTaskEmptyView noStudyPlan;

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
  public final TextView textTargetKnowledgeCount;

  @NonNull
  public final TextView textTargetStudyLength;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Like headerBg, typed as plain View, so any view class with the v_calendar_top_line ID
   * satisfies bind.
   */
  @NonNull
  public final View vCalendarTopLine;

  @NonNull
  public final LoopViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found before any field is set.
   */
  private CsproViewStudyPlanBinding(@NonNull View rootView,
      @NonNull ConstraintLayout calendarDate, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull View headerBg, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreMonth, @NonNull LinearLayout llPeriodContainer,
      @NonNull CSProHomeTaskEmptyView noStudyPlan,
      @NonNull CSProHomeTaskEmptyView studyPlanTaskEmpty,
      @NonNull CommonDataStatusView taskDataStatusView, @NonNull ConstraintLayout taskOtherView,
      @NonNull RecyclerView taskRecycleView, @NonNull TextView textLockTipsView,
      @NonNull TextView textStudyPlanLock, @NonNull TextView textTargetKnowledgeCount,
      @NonNull TextView textTargetStudyLength, @NonNull TextView tvToday,
      @NonNull TextView tvYearMonth, @NonNull View vCalendarTopLine, @NonNull LoopViewPager viewPager) {
    // References are stored as passed; no null checks are needed here because bind rejected
    // missing views before calling.
    this.rootView = rootView;
    this.calendarDate = calendarDate;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.headerBg = headerBg;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.llPeriodContainer = llPeriodContainer;
    this.noStudyPlan = noStudyPlan;
    this.studyPlanTaskEmpty = studyPlanTaskEmpty;
    this.taskDataStatusView = taskDataStatusView;
    this.taskOtherView = taskOtherView;
    this.taskRecycleView = taskRecycleView;
    this.textLockTipsView = textLockTipsView;
    this.textStudyPlanLock = textStudyPlanLock;
    this.textTargetKnowledgeCount = textTargetKnowledgeCount;
    this.textTargetStudyLength = textTargetStudyLength;
    this.tvToday = tvToday;
    this.tvYearMonth = tvYearMonth;
    this.vCalendarTopLine = vCalendarTopLine;
    this.viewPager = viewPager;
  }

  /**
   * Returns the parent given to inflate, or the view given to bind, rather than a view created by
   * this class.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproViewStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave no root for bind to search, so this fails at once with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null; its
    // return value is ignored since bind searches parent directly.
    inflater.inflate(R.layout.cspro_view_study_plan, parent);
    return bind(parent);
  }

  @NonNull
  public static CsproViewStudyPlanBinding bind(@NonNull View rootView) {
    // id holds the resource ID currently being looked up; missingId receives the field name of the
    // first view not found.
    int id;
    String missingId;
    // Labeled block: each failed lookup sets missingId and breaks out, skipping the remaining
    // lookups and the return, so control reaches the throw only when a view is missing.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so the first absent view in
      // this order decides the error message.
      id = R.id.calendar_date;
      ConstraintLayout calendarDate = rootView.findViewById(id);
      if (calendarDate == null) {
        missingId = "calendarDate";
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        missingId = "calendarLayout";
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        missingId = "calendarView";
        break missingId;
      }

      // For example, if header_bg is absent, calendarDate, calendarLayout and calendarView are
      // found, missingId becomes "headerBg", and the sixteen remaining views are never looked up.
      id = R.id.header_bg;
      View headerBg = rootView.findViewById(id);
      if (headerBg == null) {
        missingId = "headerBg";
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        missingId = "ivNextMonth";
        break missingId;
      }

      id = R.id.iv_pre_month;
      ImageView ivPreMonth = rootView.findViewById(id);
      if (ivPreMonth == null) {
        missingId = "ivPreMonth";
        break missingId;
      }

      id = R.id.ll_period_container;
      LinearLayout llPeriodContainer = rootView.findViewById(id);
      if (llPeriodContainer == null) {
        missingId = "llPeriodContainer";
        break missingId;
      }

      // Two fields share the CSProHomeTaskEmptyView type, so they are told apart only by their
      // distinct IDs, no_study_plan and study_plan_task_empty.
      id = R.id.no_study_plan;
      CSProHomeTaskEmptyView noStudyPlan = rootView.findViewById(id);
      if (noStudyPlan == null) {
        missingId = "noStudyPlan";
        break missingId;
      }

      id = R.id.study_plan_task_empty;
      CSProHomeTaskEmptyView studyPlanTaskEmpty = rootView.findViewById(id);
      if (studyPlanTaskEmpty == null) {
        missingId = "studyPlanTaskEmpty";
        break missingId;
      }

      id = R.id.task_data_status_view;
      CommonDataStatusView taskDataStatusView = rootView.findViewById(id);
      if (taskDataStatusView == null) {
        missingId = "taskDataStatusView";
        break missingId;
      }

      id = R.id.task_other_view;
      ConstraintLayout taskOtherView = rootView.findViewById(id);
      if (taskOtherView == null) {
        missingId = "taskOtherView";
        break missingId;
      }

      id = R.id.task_recycle_view;
      RecyclerView taskRecycleView = rootView.findViewById(id);
      if (taskRecycleView == null) {
        missingId = "taskRecycleView";
        break missingId;
      }

      id = R.id.text_lock_tips_view;
      TextView textLockTipsView = rootView.findViewById(id);
      if (textLockTipsView == null) {
        missingId = "textLockTipsView";
        break missingId;
      }

      id = R.id.text_study_plan_lock;
      TextView textStudyPlanLock = rootView.findViewById(id);
      if (textStudyPlanLock == null) {
        missingId = "textStudyPlanLock";
        break missingId;
      }

      id = R.id.text_target_knowledge_count;
      TextView textTargetKnowledgeCount = rootView.findViewById(id);
      if (textTargetKnowledgeCount == null) {
        missingId = "textTargetKnowledgeCount";
        break missingId;
      }

      id = R.id.text_target_study_length;
      TextView textTargetStudyLength = rootView.findViewById(id);
      if (textTargetStudyLength == null) {
        missingId = "textTargetStudyLength";
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        missingId = "tvToday";
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        missingId = "tvYearMonth";
        break missingId;
      }

      id = R.id.v_calendar_top_line;
      View vCalendarTopLine = rootView.findViewById(id);
      if (vCalendarTopLine == null) {
        missingId = "vCalendarTopLine";
        break missingId;
      }

      id = R.id.view_pager;
      LoopViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // Reached only when all twenty lookups succeed; rootView is passed through as is, with no
      // cast, matching the plain View field.
      return new CsproViewStudyPlanBinding(rootView, calendarDate, calendarLayout, calendarView,
          headerBg, ivNextMonth, ivPreMonth, llPeriodContainer, noStudyPlan, studyPlanTaskEmpty,
          taskDataStatusView, taskOtherView, taskRecycleView, textLockTipsView, textStudyPlanLock,
          textTargetKnowledgeCount, textTargetStudyLength, tvToday, tvYearMonth, vCalendarTopLine,
          viewPager);
    }
    // The message names the binding field rather than the resource ID, e.g. "Missing required view
    // with ID: tvToday" when tv_today is absent; the exception type is the same whichever view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

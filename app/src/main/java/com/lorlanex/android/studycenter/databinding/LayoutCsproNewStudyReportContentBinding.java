/*
 * Holds direct references to the root and 52 child views of the study report content layout, so
 * callers need no view lookups of their own. An instance comes from one of the two inflate methods
 * or from bind on an already inflated view, and both inflate paths end in bind. bind resolves each
 * child ID in a fixed order and calls the private constructor only when every lookup returns a
 * view. If any lookup returns null, no instance is created and a NullPointerException names the
 * first absent field. The constructor fills final fields, so a binding stays tied to one view tree
 * for its lifetime.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProStudyReportKnowledgeLayout;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyKnowledgeLayout;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyLengthLayout;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.platform.widgets.ChildViewPager;
import com.lorlanex.android.studycenter.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; each public field is final, assigned once in the constructor and non-null whenever an
 * instance exists.
 */
public final class LayoutCsproNewStudyReportContentBinding implements ViewBinding {

  /**
   * The view handed to bind, kept private and reachable only through getRoot; bind casts it to
   * LinearLayout, so a root of any other type can never produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name is the camelCase form of the resource ID bind looks it up by, for example
   * R.id.cc_punch_container becomes ccPunchContainer, which lets a maintainer go from a field to
   * its lookup in bind.
   */
  @NonNull
  public final ConstraintLayout ccPunchContainer;

  @NonNull
  public final FrameLayout flAdvice;

  @NonNull
  public final TextView lineChartTitle;

  /**
   * Found under R.id.line_chart_title1, with no underscore before the digit, unlike tvScPlanTime1
   * whose ID has one.
   */
  @NonNull
  public final TextView lineChartTitle1;

  /**
   * Typed as CSProStudyReportStudyKnowledgeLayout, while pieChartView uses
   * CSProStudyReportKnowledgeLayout; the two type names differ only by "Study", so check the
   * declared type before swapping code between the two fields.
   */
  @NonNull
  public final CSProStudyReportStudyKnowledgeLayout lineChartView;

  @NonNull
  public final LinearLayout lineEmptyLayout;

  @NonNull
  public final LinearLayout llScAdviceBtLayout;

  @NonNull
  public final CSProStudyReportKnowledgeLayout pieChartView;

  @NonNull
  public final LinearLayout pieEmptyLayout;

  @NonNull
  public final CSProStudyReportStudyLengthLayout shareLengthLayout;

  @NonNull
  public final LinearLayout statDateGroupLayout;

  /**
   * Declared as the platform ChildViewPager type rather than a framework pager class, so methods
   * specific to ChildViewPager are callable on this field without a cast.
   */
  @NonNull
  public final ChildViewPager statViewpager;

  @NonNull
  public final RelativeLayout studyKnowledgeLayout;

  @NonNull
  public final RelativeLayout studyKnowledgeQkLayout;

  @NonNull
  public final LinearLayout studyProgressContextLayout;

  @NonNull
  public final RelativeLayout studyProgressLayout;

  @NonNull
  public final LinearLayout studyStatCharTitleLayout;

  @NonNull
  public final RelativeLayout studyStatLayout;

  @NonNull
  public final LinearLayout studyYcEmptyLayout;

  @NonNull
  public final RelativeLayout studyYcLayout;

  /**
   * The only RoundProgressBar field; it is bound separately from the studyYc TextViews that
   * follow, so this class links them only by their shared name prefix.
   */
  @NonNull
  public final RoundProgressBar studyYcProgressBar;

  @NonNull
  public final TextView studyYcProgressDesc;

  @NonNull
  public final TextView studyYcProgressValue;

  @NonNull
  public final TextView tvAdviceClearError;

  @NonNull
  public final TextView tvAdvicePracticeInClass;

  @NonNull
  public final TextView tvAdviceStudyPlan;

  @NonNull
  public final TextView tvAverageDuration;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMasteryOfKnowledgePointsEmptyDesc;

  @NonNull
  public final TextView tvPaperPunchcardCount;

  @NonNull
  public final TextView tvPaperPunchcardDesc;

  @NonNull
  public final TextView tvScBottomLine;

  @NonNull
  public final TextView tvScPlanTime;

  /**
   * Found under R.id.tv_sc_plan_time_1; the camelCase field name drops the underscore before the
   * digit, so the ID and field name do not line up character for character.
   */
  @NonNull
  public final TextView tvScPlanTime1;

  @NonNull
  public final TextView tvStatDay;

  @NonNull
  public final TextView tvStatMonth;

  @NonNull
  public final TextView tvStatWeek;

  @NonNull
  public final TextView tvStudyKnowledgeMore;

  @NonNull
  public final TextView tvStudyKnowledgeQkMsg;

  @NonNull
  public final TextView tvStudyKnowledgeQkTitle;

  @NonNull
  public final TextView tvStudyKnowledgeTitle;

  /**
   * Declared as LinearLayout despite its tv prefix, so TextView methods such as setText are not
   * available on it, and a cast to TextView is rejected at compile time because neither class
   * extends the other.
   */
  @NonNull
  public final LinearLayout tvStudyProgressDesc;

  @NonNull
  public final TextView tvStudyProgressMsg;

  @NonNull
  public final TextView tvStudyProgressTitle;

  @NonNull
  public final TextView tvStudyStatDesc;

  @NonNull
  public final TextView tvStudyStatTitle;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyWeekDesc;

  @NonNull
  public final TextView tvStudyYcTitle;

  @NonNull
  public final TextView tvVideoPunchcardCount;

  @NonNull
  public final TextView tvVideoPunchcardDesc;

  /**
   * Held only as a plain View, so code using it gets View methods alone unless it casts to a
   * narrower type.
   */
  @NonNull
  public final View vScPlanTime;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all 52
   * lookups succeeded; many consecutive parameters share the TextView type, so reordering
   * arguments at the call in bind would still compile but wire each field to the wrong view.
   */
  private LayoutCsproNewStudyReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccPunchContainer, @NonNull FrameLayout flAdvice,
      @NonNull TextView lineChartTitle, @NonNull TextView lineChartTitle1,
      @NonNull CSProStudyReportStudyKnowledgeLayout lineChartView,
      @NonNull LinearLayout lineEmptyLayout, @NonNull LinearLayout llScAdviceBtLayout,
      @NonNull CSProStudyReportKnowledgeLayout pieChartView,
      @NonNull LinearLayout pieEmptyLayout,
      @NonNull CSProStudyReportStudyLengthLayout shareLengthLayout,
      @NonNull LinearLayout statDateGroupLayout, @NonNull ChildViewPager statViewpager,
      @NonNull RelativeLayout studyKnowledgeLayout, @NonNull RelativeLayout studyKnowledgeQkLayout,
      @NonNull LinearLayout studyProgressContextLayout, @NonNull RelativeLayout studyProgressLayout,
      @NonNull LinearLayout studyStatCharTitleLayout, @NonNull RelativeLayout studyStatLayout,
      @NonNull LinearLayout studyYcEmptyLayout, @NonNull RelativeLayout studyYcLayout,
      @NonNull RoundProgressBar studyYcProgressBar, @NonNull TextView studyYcProgressDesc,
      @NonNull TextView studyYcProgressValue, @NonNull TextView tvAdviceClearError,
      @NonNull TextView tvAdvicePracticeInClass, @NonNull TextView tvAdviceStudyPlan,
      @NonNull TextView tvAverageDuration, @NonNull TextView tvBottom,
      @NonNull TextView tvMasteryOfKnowledgePointsEmptyDesc,
      @NonNull TextView tvPaperPunchcardCount, @NonNull TextView tvPaperPunchcardDesc,
      @NonNull TextView tvScBottomLine, @NonNull TextView tvScPlanTime,
      @NonNull TextView tvScPlanTime1, @NonNull TextView tvStatDay, @NonNull TextView tvStatMonth,
      @NonNull TextView tvStatWeek, @NonNull TextView tvStudyKnowledgeMore,
      @NonNull TextView tvStudyKnowledgeQkMsg, @NonNull TextView tvStudyKnowledgeQkTitle,
      @NonNull TextView tvStudyKnowledgeTitle, @NonNull LinearLayout tvStudyProgressDesc,
      @NonNull TextView tvStudyProgressMsg, @NonNull TextView tvStudyProgressTitle,
      @NonNull TextView tvStudyStatDesc, @NonNull TextView tvStudyStatTitle,
      @NonNull TextView tvStudyTime, @NonNull TextView tvStudyWeekDesc,
      @NonNull TextView tvStudyYcTitle, @NonNull TextView tvVideoPunchcardCount,
      @NonNull TextView tvVideoPunchcardDesc, @NonNull View vScPlanTime) {
    // Plain assignments with no null checks: @NonNull is not enforced at runtime, so the non-null
    // guarantee on every field rests entirely on bind rejecting null lookups before this
    // constructor runs.
    this.rootView = rootView;
    this.ccPunchContainer = ccPunchContainer;
    this.flAdvice = flAdvice;
    this.lineChartTitle = lineChartTitle;
    this.lineChartTitle1 = lineChartTitle1;
    this.lineChartView = lineChartView;
    this.lineEmptyLayout = lineEmptyLayout;
    this.llScAdviceBtLayout = llScAdviceBtLayout;
    this.pieChartView = pieChartView;
    this.pieEmptyLayout = pieEmptyLayout;
    this.shareLengthLayout = shareLengthLayout;
    this.statDateGroupLayout = statDateGroupLayout;
    this.statViewpager = statViewpager;
    this.studyKnowledgeLayout = studyKnowledgeLayout;
    this.studyKnowledgeQkLayout = studyKnowledgeQkLayout;
    this.studyProgressContextLayout = studyProgressContextLayout;
    this.studyProgressLayout = studyProgressLayout;
    this.studyStatCharTitleLayout = studyStatCharTitleLayout;
    this.studyStatLayout = studyStatLayout;
    this.studyYcEmptyLayout = studyYcEmptyLayout;
    this.studyYcLayout = studyYcLayout;
    this.studyYcProgressBar = studyYcProgressBar;
    this.studyYcProgressDesc = studyYcProgressDesc;
    this.studyYcProgressValue = studyYcProgressValue;
    this.tvAdviceClearError = tvAdviceClearError;
    this.tvAdvicePracticeInClass = tvAdvicePracticeInClass;
    this.tvAdviceStudyPlan = tvAdviceStudyPlan;
    this.tvAverageDuration = tvAverageDuration;
    this.tvBottom = tvBottom;
    this.tvMasteryOfKnowledgePointsEmptyDesc = tvMasteryOfKnowledgePointsEmptyDesc;
    this.tvPaperPunchcardCount = tvPaperPunchcardCount;
    this.tvPaperPunchcardDesc = tvPaperPunchcardDesc;
    this.tvScBottomLine = tvScBottomLine;
    this.tvScPlanTime = tvScPlanTime;
    this.tvScPlanTime1 = tvScPlanTime1;
    this.tvStatDay = tvStatDay;
    this.tvStatMonth = tvStatMonth;
    this.tvStatWeek = tvStatWeek;
    this.tvStudyKnowledgeMore = tvStudyKnowledgeMore;
    this.tvStudyKnowledgeQkMsg = tvStudyKnowledgeQkMsg;
    this.tvStudyKnowledgeQkTitle = tvStudyKnowledgeQkTitle;
    this.tvStudyKnowledgeTitle = tvStudyKnowledgeTitle;
    this.tvStudyProgressDesc = tvStudyProgressDesc;
    this.tvStudyProgressMsg = tvStudyProgressMsg;
    this.tvStudyProgressTitle = tvStudyProgressTitle;
    this.tvStudyStatDesc = tvStudyStatDesc;
    this.tvStudyStatTitle = tvStudyStatTitle;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyWeekDesc = tvStudyWeekDesc;
    this.tvStudyYcTitle = tvStudyYcTitle;
    this.tvVideoPunchcardCount = tvVideoPunchcardCount;
    this.tvVideoPunchcardDesc = tvVideoPunchcardDesc;
    this.vScPlanTime = vScPlanTime;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, a covariant override, so
   * callers can use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, so the root and the child fields always
    // belong to one view tree.
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the root element, so a
   * caller that later adds getRoot to a container must supply LayoutParams itself or accept that
   * container's defaults.
   */
  @NonNull
  public static LayoutCsproNewStudyReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCsproNewStudyReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot: the parent, when given, still supplies LayoutParams for
    // the root, and the call returns the layout's own root rather than the parent that
    // LayoutInflater returns when attaching, which bind needs in order to cast to LinearLayout.
    View root = inflater.inflate(R.layout.layout_cspro_new_study_report_content, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException; the root is attached before bind runs, so if bind then throws, the
    // root is left attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the root downward, so attaching it first does not change which views are
    // found.
    return bind(root);
  }

  /**
   * Accepts any view whose own subtree holds all 52 IDs and which is itself a LinearLayout; it can
   * be used on a tree inflated elsewhere, and each call builds a new binding instance.
   */
  @NonNull
  public static LayoutCsproNewStudyReportContentBinding bind(@NonNull View rootView) {
    // Overwritten with each field's name just before its lookup, so at any break it holds the name
    // of the lookup that just returned null.
    String missingId;
    // A labeled block instead of nested ifs: each null check breaks out past the return straight
    // to the throw at the end, and the block can only be left normally through its final return.
    missingViewCheck: {
      missingId = "ccPunchContainer";
      // findViewById checks rootView itself and then its descendants and returns the first match;
      // if two views share an ID, this binding holds whichever the search reaches first.
      ConstraintLayout ccPunchContainer = rootView.findViewById(R.id.cc_punch_container);
      if (ccPunchContainer == null) {
        break missingViewCheck;
      }

      missingId = "flAdvice";
      FrameLayout flAdvice = rootView.findViewById(R.id.fl_advice);
      if (flAdvice == null) {
        break missingViewCheck;
      }

      missingId = "lineChartTitle";
      TextView lineChartTitle = rootView.findViewById(R.id.line_chart_title);
      if (lineChartTitle == null) {
        break missingViewCheck;
      }

      missingId = "lineChartTitle1";
      TextView lineChartTitle1 = rootView.findViewById(R.id.line_chart_title1);
      if (lineChartTitle1 == null) {
        break missingViewCheck;
      }

      missingId = "lineChartView";
      CSProStudyReportStudyKnowledgeLayout lineChartView = rootView.findViewById(R.id.line_chart_view);
      if (lineChartView == null) {
        break missingViewCheck;
      }

      missingId = "lineEmptyLayout";
      LinearLayout lineEmptyLayout = rootView.findViewById(R.id.line_empty_layout);
      if (lineEmptyLayout == null) {
        break missingViewCheck;
      }

      missingId = "llScAdviceBtLayout";
      LinearLayout llScAdviceBtLayout = rootView.findViewById(R.id.ll_sc_advice_bt_layout);
      if (llScAdviceBtLayout == null) {
        break missingViewCheck;
      }

      missingId = "pieChartView";
      CSProStudyReportKnowledgeLayout pieChartView = rootView.findViewById(R.id.pie_chart_view);
      if (pieChartView == null) {
        break missingViewCheck;
      }

      missingId = "pieEmptyLayout";
      LinearLayout pieEmptyLayout = rootView.findViewById(R.id.pie_empty_layout);
      if (pieEmptyLayout == null) {
        break missingViewCheck;
      }

      missingId = "shareLengthLayout";
      CSProStudyReportStudyLengthLayout shareLengthLayout = rootView.findViewById(R.id.share_length_layout);
      if (shareLengthLayout == null) {
        break missingViewCheck;
      }

      missingId = "statDateGroupLayout";
      LinearLayout statDateGroupLayout = rootView.findViewById(R.id.stat_date_group_layout);
      if (statDateGroupLayout == null) {
        break missingViewCheck;
      }

      missingId = "statViewpager";
      // findViewById infers the target type from the variable; if the view with this ID has a
      // different class, a ClassCastException is thrown here instead of a null return, so the
      // NullPointerException path covers only absent IDs, not type mismatches.
      ChildViewPager statViewpager = rootView.findViewById(R.id.stat_viewpager);
      if (statViewpager == null) {
        break missingViewCheck;
      }

      missingId = "studyKnowledgeLayout";
      RelativeLayout studyKnowledgeLayout = rootView.findViewById(R.id.study_knowledge_layout);
      if (studyKnowledgeLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyKnowledgeQkLayout";
      RelativeLayout studyKnowledgeQkLayout = rootView.findViewById(R.id.study_knowledge_qk_layout);
      if (studyKnowledgeQkLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyProgressContextLayout";
      LinearLayout studyProgressContextLayout = rootView.findViewById(R.id.study_progress_context_layout);
      if (studyProgressContextLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyProgressLayout";
      RelativeLayout studyProgressLayout = rootView.findViewById(R.id.study_progress_layout);
      if (studyProgressLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyStatCharTitleLayout";
      LinearLayout studyStatCharTitleLayout = rootView.findViewById(R.id.study_stat_char_title_layout);
      if (studyStatCharTitleLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyStatLayout";
      RelativeLayout studyStatLayout = rootView.findViewById(R.id.study_stat_layout);
      if (studyStatLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyYcEmptyLayout";
      LinearLayout studyYcEmptyLayout = rootView.findViewById(R.id.study_yc_empty_layout);
      if (studyYcEmptyLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyYcLayout";
      RelativeLayout studyYcLayout = rootView.findViewById(R.id.study_yc_layout);
      if (studyYcLayout == null) {
        break missingViewCheck;
      }

      missingId = "studyYcProgressBar";
      // The lookups have no dependencies on each other, so their order only decides which absent
      // view is reported first, for example this one is reported before studyYcProgressDesc if
      // both are absent.
      RoundProgressBar studyYcProgressBar = rootView.findViewById(R.id.study_yc_progress_bar);
      if (studyYcProgressBar == null) {
        break missingViewCheck;
      }

      missingId = "studyYcProgressDesc";
      TextView studyYcProgressDesc = rootView.findViewById(R.id.study_yc_progress_desc);
      if (studyYcProgressDesc == null) {
        break missingViewCheck;
      }

      missingId = "studyYcProgressValue";
      TextView studyYcProgressValue = rootView.findViewById(R.id.study_yc_progress_value);
      if (studyYcProgressValue == null) {
        break missingViewCheck;
      }

      missingId = "tvAdviceClearError";
      TextView tvAdviceClearError = rootView.findViewById(R.id.tv_advice_clear_error);
      if (tvAdviceClearError == null) {
        break missingViewCheck;
      }

      missingId = "tvAdvicePracticeInClass";
      TextView tvAdvicePracticeInClass = rootView.findViewById(R.id.tv_advice_practice_in_class);
      if (tvAdvicePracticeInClass == null) {
        break missingViewCheck;
      }

      missingId = "tvAdviceStudyPlan";
      TextView tvAdviceStudyPlan = rootView.findViewById(R.id.tv_advice_study_plan);
      if (tvAdviceStudyPlan == null) {
        break missingViewCheck;
      }

      missingId = "tvAverageDuration";
      TextView tvAverageDuration = rootView.findViewById(R.id.tv_average_duration);
      if (tvAverageDuration == null) {
        break missingViewCheck;
      }

      missingId = "tvBottom";
      TextView tvBottom = rootView.findViewById(R.id.tv_bottom);
      if (tvBottom == null) {
        break missingViewCheck;
      }

      missingId = "tvMasteryOfKnowledgePointsEmptyDesc";
      TextView tvMasteryOfKnowledgePointsEmptyDesc = rootView.findViewById(R.id.tv_mastery_of_knowledge_points_empty_desc);
      if (tvMasteryOfKnowledgePointsEmptyDesc == null) {
        break missingViewCheck;
      }

      missingId = "tvPaperPunchcardCount";
      TextView tvPaperPunchcardCount = rootView.findViewById(R.id.tv_paper_punchcard_count);
      if (tvPaperPunchcardCount == null) {
        break missingViewCheck;
      }

      missingId = "tvPaperPunchcardDesc";
      TextView tvPaperPunchcardDesc = rootView.findViewById(R.id.tv_paper_punchcard_desc);
      if (tvPaperPunchcardDesc == null) {
        break missingViewCheck;
      }

      missingId = "tvScBottomLine";
      TextView tvScBottomLine = rootView.findViewById(R.id.tv_sc_bottom_line);
      if (tvScBottomLine == null) {
        break missingViewCheck;
      }

      missingId = "tvScPlanTime";
      TextView tvScPlanTime = rootView.findViewById(R.id.tv_sc_plan_time);
      if (tvScPlanTime == null) {
        break missingViewCheck;
      }

      missingId = "tvScPlanTime1";
      // The only lookup whose ID has an underscore before a trailing digit; the field name
      // tvScPlanTime1 drops it.
      TextView tvScPlanTime1 = rootView.findViewById(R.id.tv_sc_plan_time_1);
      if (tvScPlanTime1 == null) {
        break missingViewCheck;
      }

      missingId = "tvStatDay";
      TextView tvStatDay = rootView.findViewById(R.id.tv_stat_day);
      if (tvStatDay == null) {
        break missingViewCheck;
      }

      missingId = "tvStatMonth";
      TextView tvStatMonth = rootView.findViewById(R.id.tv_stat_month);
      if (tvStatMonth == null) {
        break missingViewCheck;
      }

      missingId = "tvStatWeek";
      TextView tvStatWeek = rootView.findViewById(R.id.tv_stat_week);
      if (tvStatWeek == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyKnowledgeMore";
      TextView tvStudyKnowledgeMore = rootView.findViewById(R.id.tv_study_knowledge_more);
      if (tvStudyKnowledgeMore == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyKnowledgeQkMsg";
      TextView tvStudyKnowledgeQkMsg = rootView.findViewById(R.id.tv_study_knowledge_qk_msg);
      if (tvStudyKnowledgeQkMsg == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyKnowledgeQkTitle";
      TextView tvStudyKnowledgeQkTitle = rootView.findViewById(R.id.tv_study_knowledge_qk_title);
      if (tvStudyKnowledgeQkTitle == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyKnowledgeTitle";
      TextView tvStudyKnowledgeTitle = rootView.findViewById(R.id.tv_study_knowledge_title);
      if (tvStudyKnowledgeTitle == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyProgressDesc";
      // Assigned to a LinearLayout variable, so if the view with this ID is a TextView in the
      // layout, this line throws ClassCastException.
      LinearLayout tvStudyProgressDesc = rootView.findViewById(R.id.tv_study_progress_desc);
      if (tvStudyProgressDesc == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyProgressMsg";
      TextView tvStudyProgressMsg = rootView.findViewById(R.id.tv_study_progress_msg);
      if (tvStudyProgressMsg == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyProgressTitle";
      TextView tvStudyProgressTitle = rootView.findViewById(R.id.tv_study_progress_title);
      if (tvStudyProgressTitle == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyStatDesc";
      TextView tvStudyStatDesc = rootView.findViewById(R.id.tv_study_stat_desc);
      if (tvStudyStatDesc == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyStatTitle";
      TextView tvStudyStatTitle = rootView.findViewById(R.id.tv_study_stat_title);
      if (tvStudyStatTitle == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyTime";
      TextView tvStudyTime = rootView.findViewById(R.id.tv_study_time);
      if (tvStudyTime == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyWeekDesc";
      TextView tvStudyWeekDesc = rootView.findViewById(R.id.tv_study_week_desc);
      if (tvStudyWeekDesc == null) {
        break missingViewCheck;
      }

      missingId = "tvStudyYcTitle";
      TextView tvStudyYcTitle = rootView.findViewById(R.id.tv_study_yc_title);
      if (tvStudyYcTitle == null) {
        break missingViewCheck;
      }

      missingId = "tvVideoPunchcardCount";
      TextView tvVideoPunchcardCount = rootView.findViewById(R.id.tv_video_punchcard_count);
      if (tvVideoPunchcardCount == null) {
        break missingViewCheck;
      }

      missingId = "tvVideoPunchcardDesc";
      TextView tvVideoPunchcardDesc = rootView.findViewById(R.id.tv_video_punchcard_desc);
      if (tvVideoPunchcardDesc == null) {
        break missingViewCheck;
      }

      missingId = "vScPlanTime";
      // Last of the 52 lookups; getting past this check means every required child was found.
      View vScPlanTime = rootView.findViewById(R.id.v_sc_plan_time);
      if (vScPlanTime == null) {
        break missingViewCheck;
      }

      // The cast of rootView happens only after all lookups, so a root that is not a LinearLayout
      // but holds every ID fails here with ClassCastException, not with the NullPointerException
      // below.
      return new LayoutCsproNewStudyReportContentBinding((LinearLayout) rootView, ccPunchContainer,
          flAdvice, lineChartTitle, lineChartTitle1, lineChartView, lineEmptyLayout,
          llScAdviceBtLayout, pieChartView, pieEmptyLayout, shareLengthLayout, statDateGroupLayout,
          statViewpager, studyKnowledgeLayout, studyKnowledgeQkLayout, studyProgressContextLayout,
          studyProgressLayout, studyStatCharTitleLayout, studyStatLayout, studyYcEmptyLayout,
          studyYcLayout, studyYcProgressBar, studyYcProgressDesc, studyYcProgressValue,
          tvAdviceClearError, tvAdvicePracticeInClass, tvAdviceStudyPlan, tvAverageDuration,
          tvBottom, tvMasteryOfKnowledgePointsEmptyDesc, tvPaperPunchcardCount, tvPaperPunchcardDesc,
          tvScBottomLine, tvScPlanTime, tvScPlanTime1, tvStatDay, tvStatMonth, tvStatWeek,
          tvStudyKnowledgeMore, tvStudyKnowledgeQkMsg, tvStudyKnowledgeQkTitle, tvStudyKnowledgeTitle,
          tvStudyProgressDesc, tvStudyProgressMsg, tvStudyProgressTitle, tvStudyStatDesc,
          tvStudyStatTitle, tvStudyTime, tvStudyWeekDesc, tvStudyYcTitle, tvVideoPunchcardCount,
          tvVideoPunchcardDesc, vScPlanTime);
    }
    // Reached only through a break; the message carries the field name, not the resource ID, for
    // example an absent R.id.fl_advice gives "Missing required view with ID: flAdvice", and only
    // the first absent view in lookup order is named, so once that view exists the next absent one
    // surfaces on a later call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_cspro_new_home layout, rooted in a SwipeRefreshLayout, to 26 typed view
 * fields. inflate creates the hierarchy without attaching it and hands it to bind. bind looks up
 * every id in a fixed order and stops at the first one that is absent, throwing with that field's
 * name. Otherwise it passes all 26 views plus the cast root to the private constructor. The object
 * only holds references and keeps no other state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProHomePlanClickTipsView;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproNewHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each field below is assigned once in the constructor and typed as the class bind assigns it
   * to. A view of a different class under the same id makes that assignment throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clStudyData;

  @NonNull
  public final ConstraintLayout clTopStudyReport;

  /**
   * Custom view type from another package; the view with this id must be exactly that class or a
   * subclass.
   */
  @NonNull
  public final CSProHomePlanClickTipsView csproHomePlanClickTipsView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call here shows or hides the whole set.
   */
  @NonNull
  public final Group groupMakeUpOpen;

  @NonNull
  public final ImageView ivMakeUp;

  @NonNull
  public final ImageView ivMakeUpArrow;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for the
   * v- and view-prefixed fields further down.
   */
  @NonNull
  public final View studyDataBottom;

  /**
   * findViewById also checks the view it is called on, so if the root carries swipe_refresh_layout
   * this is the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMakeUpReport;

  @NonNull
  public final TextView tvMakeUpWatch;

  @NonNull
  public final TextView tvStudyDataCount;

  /**
   * Names ending in 1 map to ids ending in _1, for example tvStudyDataCount1 to
   * tv_study_data_count_1. These are separate views from their unsuffixed partners.
   */
  @NonNull
  public final TextView tvStudyDataCount1;

  @NonNull
  public final TextView tvStudyDataCountMsg;

  @NonNull
  public final TextView tvStudyDataPassMsg;

  @NonNull
  public final TextView tvStudyDataTime;

  @NonNull
  public final TextView tvStudyDataTime1;

  @NonNull
  public final TextView tvStudyDataTimeMsg;

  @NonNull
  public final TextView tvStudyPassCount;

  @NonNull
  public final TextView tvStudyPassCount1;

  @NonNull
  public final View vBgMakeUp;

  @NonNull
  public final View vOpenReport;

  @NonNull
  public final View vStudyData1;

  @NonNull
  public final View vStudyData2;

  @NonNull
  public final View viewStudyReportBottomLine;

  /**
   * Private, so instances come only from bind, which has already checked that none of the 26 views
   * is null.
   */
  private FragmentCsproNewHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clStudyData, @NonNull ConstraintLayout clTopStudyReport,
      @NonNull CSProHomePlanClickTipsView csproHomePlanClickTipsView,
      @NonNull FrameLayout frameContent, @NonNull Group groupMakeUpOpen,
      @NonNull ImageView ivMakeUp, @NonNull ImageView ivMakeUpArrow,
      @NonNull NestedScrollView scrollView, @NonNull View studyDataBottom,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMakeUpReport,
      @NonNull TextView tvMakeUpWatch, @NonNull TextView tvStudyDataCount,
      @NonNull TextView tvStudyDataCount1, @NonNull TextView tvStudyDataCountMsg,
      @NonNull TextView tvStudyDataPassMsg, @NonNull TextView tvStudyDataTime,
      @NonNull TextView tvStudyDataTime1, @NonNull TextView tvStudyDataTimeMsg,
      @NonNull TextView tvStudyPassCount, @NonNull TextView tvStudyPassCount1,
      @NonNull View vBgMakeUp, @NonNull View vOpenReport, @NonNull View vStudyData1,
      @NonNull View vStudyData2, @NonNull View viewStudyReportBottomLine) {
    this.rootView = rootView;
    this.clStudyData = clStudyData;
    this.clTopStudyReport = clTopStudyReport;
    this.csproHomePlanClickTipsView = csproHomePlanClickTipsView;
    this.frameContent = frameContent;
    this.groupMakeUpOpen = groupMakeUpOpen;
    this.ivMakeUp = ivMakeUp;
    this.ivMakeUpArrow = ivMakeUpArrow;
    this.scrollView = scrollView;
    this.studyDataBottom = studyDataBottom;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMakeUpReport = tvMakeUpReport;
    this.tvMakeUpWatch = tvMakeUpWatch;
    this.tvStudyDataCount = tvStudyDataCount;
    this.tvStudyDataCount1 = tvStudyDataCount1;
    this.tvStudyDataCountMsg = tvStudyDataCountMsg;
    this.tvStudyDataPassMsg = tvStudyDataPassMsg;
    this.tvStudyDataTime = tvStudyDataTime;
    this.tvStudyDataTime1 = tvStudyDataTime1;
    this.tvStudyDataTimeMsg = tvStudyDataTimeMsg;
    this.tvStudyPassCount = tvStudyPassCount;
    this.tvStudyPassCount1 = tvStudyPassCount1;
    this.vBgMakeUp = vBgMakeUp;
    this.vOpenReport = vOpenReport;
    this.vStudyData1 = vStudyData1;
    this.vStudyData2 = vStudyData2;
    this.viewStudyReportBottomLine = viewStudyReportBottomLine;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, while parent still supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it below.
    View root = inflater.inflate(R.layout.fragment_cspro_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproNewHomeBinding bind(@NonNull View rootView) {
    // Holds the name of the lookup in progress so the throw below can report which field was
    // absent.
    String missingId;
    // Each failed lookup breaks out of this labeled block, and a successful run returns from
    // inside it, so the throw after it runs only after a break. Example: with every id present
    // except tv_make_up_watch, the first eleven lookups succeed. The twelfth sets missingId to
    // tvMakeUpWatch and breaks, so the message ends with tvMakeUpWatch.
    missingId: {
      missingId = "clStudyData";
      ConstraintLayout clStudyData = rootView.findViewById(R.id.cl_study_data);
      if (clStudyData == null) {
        break missingId;
      }

      missingId = "clTopStudyReport";
      ConstraintLayout clTopStudyReport = rootView.findViewById(R.id.cl_top_study_report);
      if (clTopStudyReport == null) {
        break missingId;
      }

      missingId = "csproHomePlanClickTipsView";
      CSProHomePlanClickTipsView csproHomePlanClickTipsView = rootView.findViewById(R.id.cspro_home_plan_click_tips_view);
      if (csproHomePlanClickTipsView == null) {
        break missingId;
      }

      missingId = "frameContent";
      FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        break missingId;
      }

      missingId = "groupMakeUpOpen";
      Group groupMakeUpOpen = rootView.findViewById(R.id.group_make_up_open);
      if (groupMakeUpOpen == null) {
        break missingId;
      }

      missingId = "ivMakeUp";
      ImageView ivMakeUp = rootView.findViewById(R.id.iv_make_up);
      if (ivMakeUp == null) {
        break missingId;
      }

      missingId = "ivMakeUpArrow";
      ImageView ivMakeUpArrow = rootView.findViewById(R.id.iv_make_up_arrow);
      if (ivMakeUpArrow == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "studyDataBottom";
      View studyDataBottom = rootView.findViewById(R.id.study_data_bottom);
      if (studyDataBottom == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "tvMakeUpReport";
      TextView tvMakeUpReport = rootView.findViewById(R.id.tv_make_up_report);
      if (tvMakeUpReport == null) {
        break missingId;
      }

      missingId = "tvMakeUpWatch";
      TextView tvMakeUpWatch = rootView.findViewById(R.id.tv_make_up_watch);
      if (tvMakeUpWatch == null) {
        break missingId;
      }

      missingId = "tvStudyDataCount";
      TextView tvStudyDataCount = rootView.findViewById(R.id.tv_study_data_count);
      if (tvStudyDataCount == null) {
        break missingId;
      }

      missingId = "tvStudyDataCount1";
      // The suffixed id is its own lookup: a layout that keeps tv_study_data_count but drops
      // tv_study_data_count_1 fails here with tvStudyDataCount1.
      TextView tvStudyDataCount1 = rootView.findViewById(R.id.tv_study_data_count_1);
      if (tvStudyDataCount1 == null) {
        break missingId;
      }

      missingId = "tvStudyDataCountMsg";
      TextView tvStudyDataCountMsg = rootView.findViewById(R.id.tv_study_data_count_msg);
      if (tvStudyDataCountMsg == null) {
        break missingId;
      }

      missingId = "tvStudyDataPassMsg";
      TextView tvStudyDataPassMsg = rootView.findViewById(R.id.tv_study_data_pass_msg);
      if (tvStudyDataPassMsg == null) {
        break missingId;
      }

      missingId = "tvStudyDataTime";
      TextView tvStudyDataTime = rootView.findViewById(R.id.tv_study_data_time);
      if (tvStudyDataTime == null) {
        break missingId;
      }

      missingId = "tvStudyDataTime1";
      TextView tvStudyDataTime1 = rootView.findViewById(R.id.tv_study_data_time_1);
      if (tvStudyDataTime1 == null) {
        break missingId;
      }

      missingId = "tvStudyDataTimeMsg";
      TextView tvStudyDataTimeMsg = rootView.findViewById(R.id.tv_study_data_time_msg);
      if (tvStudyDataTimeMsg == null) {
        break missingId;
      }

      missingId = "tvStudyPassCount";
      TextView tvStudyPassCount = rootView.findViewById(R.id.tv_study_pass_count);
      if (tvStudyPassCount == null) {
        break missingId;
      }

      missingId = "tvStudyPassCount1";
      TextView tvStudyPassCount1 = rootView.findViewById(R.id.tv_study_pass_count_1);
      if (tvStudyPassCount1 == null) {
        break missingId;
      }

      missingId = "vBgMakeUp";
      View vBgMakeUp = rootView.findViewById(R.id.v_bg_make_up);
      if (vBgMakeUp == null) {
        break missingId;
      }

      missingId = "vOpenReport";
      View vOpenReport = rootView.findViewById(R.id.v_open_report);
      if (vOpenReport == null) {
        break missingId;
      }

      missingId = "vStudyData1";
      View vStudyData1 = rootView.findViewById(R.id.v_study_data_1);
      if (vStudyData1 == null) {
        break missingId;
      }

      missingId = "vStudyData2";
      View vStudyData2 = rootView.findViewById(R.id.v_study_data_2);
      if (vStudyData2 == null) {
        break missingId;
      }

      missingId = "viewStudyReportBottomLine";
      // Last lookup; only once it succeeds have all 26 views been found.
      View viewStudyReportBottomLine = rootView.findViewById(R.id.view_study_report_bottom_line);
      if (viewStudyReportBottomLine == null) {
        break missingId;
      }

      // The root cast happens only after every lookup, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message. Arguments must follow the
      // constructor's parameter order: many neighbouring parameters share the TextView or View
      // type, so a swap would still compile.
      return new FragmentCsproNewHomeBinding((SwipeRefreshLayout) rootView, clStudyData,
          clTopStudyReport, csproHomePlanClickTipsView, frameContent, groupMakeUpOpen, ivMakeUp,
          ivMakeUpArrow, scrollView, studyDataBottom, swipeRefreshLayout, tvMakeUpReport,
          tvMakeUpWatch, tvStudyDataCount, tvStudyDataCount1, tvStudyDataCountMsg,
          tvStudyDataPassMsg, tvStudyDataTime, tvStudyDataTime1, tvStudyDataTimeMsg,
          tvStudyPassCount, tvStudyPassCount1, vBgMakeUp, vOpenReport, vStudyData1, vStudyData2,
          viewStudyReportBottomLine);
    }
    // concat appends the field name, not the resource id name, so a missing scroll_view is
    // reported as scrollView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

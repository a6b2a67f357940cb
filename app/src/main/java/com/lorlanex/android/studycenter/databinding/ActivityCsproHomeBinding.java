/*
 * Gives typed, final references to the views of the activity_cspro_home layout, so callers do not
 * repeat findViewById lookups. Control runs one way: either inflate overload inflates the layout,
 * optionally adds it to a parent, then hands the root to bind. bind looks up every id under that
 * root and passes the results to the private constructor. bind can also be called directly on a
 * view already inflated from the same layout. The binding only holds references: it changes no
 * view state, and every field is set once at construction.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot(). Because the
 * constructor is private, instances come only from bind, either directly or through inflate.
 */
public final class ActivityCsproHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). Its ConstraintLayout type comes from the cast in
   * bind, so it is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions sibling views from the views it
   * references. It draws nothing itself, but bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrierTopBt;

  @NonNull
  public final ConstraintLayout clAddTeacherWeChat;

  @NonNull
  public final ConstraintLayout clRightDownload;

  @NonNull
  public final ConstraintLayout clRightMore;

  @NonNull
  public final ConstraintLayout clStudyLog;

  @NonNull
  public final ConstraintLayout clTopStudyReport;

  @NonNull
  public final ConstraintLayout goodsInfoLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView ivCsproHomeIcon;

  @NonNull
  public final ImageView ivCsproToolbarDownload;

  @NonNull
  public final ImageView ivCsproToolbarMore;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout noOpenView;

  @NonNull
  public final CommonDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAdmissionAssessment;

  @NonNull
  public final TextView tvCourseMaterial;

  @NonNull
  public final TextView tvCsproAddClass;

  @NonNull
  public final TextView tvCsproStudyReport;

  @NonNull
  public final TextView tvDownloadMgr;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRightDownload;

  @NonNull
  public final TextView tvRightMore;

  @NonNull
  public final TextView tvStudyDataCount;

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
  public final TextView tvStudyReport;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class carrying that id;
   * vStudyData2 is declared the same way.
   */
  @NonNull
  public final View vStudyData1;

  @NonNull
  public final View vStudyData2;

  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Parameters follow field order, and bind is the only caller. Adding a view to this binding
   * needs a field, a parameter, an assignment here and a matching lookup in bind, all kept in the
   * same position so the long argument list still lines up.
   */
  private ActivityCsproHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Barrier barrierTopBt, @NonNull ConstraintLayout clAddTeacherWeChat,
      @NonNull ConstraintLayout clRightDownload, @NonNull ConstraintLayout clRightMore,
      @NonNull ConstraintLayout clStudyLog, @NonNull ConstraintLayout clTopStudyReport,
      @NonNull ConstraintLayout goodsInfoLayout, @NonNull ConstraintLayout header,
      @NonNull ImageView iconBack, @NonNull ImageView iconMore, @NonNull ImageView ivCsproHomeIcon,
      @NonNull ImageView ivCsproToolbarDownload, @NonNull ImageView ivCsproToolbarMore,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout noOpenView,
      @NonNull CommonDataStatusView statusView, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabLayoutParent, @NonNull TextView title,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAdmissionAssessment,
      @NonNull TextView tvCourseMaterial, @NonNull TextView tvCsproAddClass,
      @NonNull TextView tvCsproStudyReport, @NonNull TextView tvDownloadMgr,
      @NonNull TextView tvExamTime, @NonNull TextView tvGoodsName,
      @NonNull TextView tvRightDownload, @NonNull TextView tvRightMore,
      @NonNull TextView tvStudyDataCount, @NonNull TextView tvStudyDataCount1,
      @NonNull TextView tvStudyDataCountMsg, @NonNull TextView tvStudyDataPassMsg,
      @NonNull TextView tvStudyDataTime, @NonNull TextView tvStudyDataTime1,
      @NonNull TextView tvStudyDataTimeMsg, @NonNull TextView tvStudyPassCount,
      @NonNull TextView tvStudyPassCount1, @NonNull TextView tvStudyReport,
      @NonNull View vStudyData1, @NonNull View vStudyData2, @NonNull HackyViewPager viewpager) {
    // The assignments only copy references and touch none of the views, so construction has no
    // effect on the view tree.
    this.rootView = rootView;
    this.appbar = appbar;
    this.barrierTopBt = barrierTopBt;
    this.clAddTeacherWeChat = clAddTeacherWeChat;
    this.clRightDownload = clRightDownload;
    this.clRightMore = clRightMore;
    this.clStudyLog = clStudyLog;
    this.clTopStudyReport = clTopStudyReport;
    this.goodsInfoLayout = goodsInfoLayout;
    this.header = header;
    this.iconBack = iconBack;
    this.iconMore = iconMore;
    this.ivCsproHomeIcon = ivCsproHomeIcon;
    this.ivCsproToolbarDownload = ivCsproToolbarDownload;
    this.ivCsproToolbarMore = ivCsproToolbarMore;
    this.mainContent = mainContent;
    this.noOpenView = noOpenView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.tabLayoutParent = tabLayoutParent;
    this.title = title;
    this.titleBar = titleBar;
    this.tvAdmissionAssessment = tvAdmissionAssessment;
    this.tvCourseMaterial = tvCourseMaterial;
    this.tvCsproAddClass = tvCsproAddClass;
    this.tvCsproStudyReport = tvCsproStudyReport;
    this.tvDownloadMgr = tvDownloadMgr;
    this.tvExamTime = tvExamTime;
    this.tvGoodsName = tvGoodsName;
    this.tvRightDownload = tvRightDownload;
    this.tvRightMore = tvRightMore;
    this.tvStudyDataCount = tvStudyDataCount;
    this.tvStudyDataCount1 = tvStudyDataCount1;
    this.tvStudyDataCountMsg = tvStudyDataCountMsg;
    this.tvStudyDataPassMsg = tvStudyDataPassMsg;
    this.tvStudyDataTime = tvStudyDataTime;
    this.tvStudyDataTime1 = tvStudyDataTime1;
    this.tvStudyDataTimeMsg = tvStudyDataTimeMsg;
    this.tvStudyPassCount = tvStudyPassCount;
    this.tvStudyPassCount1 = tvStudyPassCount1;
    this.tvStudyReport = tvStudyReport;
    this.vStudyData1 = vStudyData1;
    this.vStudyData2 = vStudyData2;
    this.viewpager = viewpager;
  }

  /**
   * Returns the top view of the inflated layout, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so at this point the layout root gets no
   * LayoutParams from its own layout_ attributes.
   */
  @NonNull
  public static ActivityCsproHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsproHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so it can build
    // LayoutParams from the root's layout_ attributes; attachment, if requested, is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_cspro_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching happens before bind but does not change its result, because bind
    // searches only below root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so a required view
    // missing from the layout file surfaces here as a NullPointerException thrown out of inflate.
    return bind(root);
  }

  /**
   * Every lookup sets missingId before calling findViewById, so any break leaves it naming the
   * view that was just not found. The block is left either by that break, which falls through to
   * the throw, or by the final return. The root itself counts in the search, since findViewById
   * checks the view it is called on as well as its descendants.
   */
  @NonNull
  public static ActivityCsproHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "appbar";
      // findViewById is generic, so assigning its result to AppBarLayout inserts a checked cast. A
      // view that exists under this id but has another class throws ClassCastException here
      // instead of reaching the missing-view message. The same holds for every typed lookup below.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        // break missingId exits the labelled block straight to the throw below, skipping all
        // remaining lookups, so nothing after the first missing view is searched for.
        break missingId;
      }

      missingId = "barrierTopBt";
      Barrier barrierTopBt = rootView.findViewById(R.id.barrier_top_bt);
      if (barrierTopBt == null) {
        break missingId;
      }

      missingId = "clAddTeacherWeChat";
      // Worked example: if cl_add_teacher_WeChat is absent, missingId is still
      // "clAddTeacherWeChat" at the break. The message therefore reads "Missing required view with
      // ID: clAddTeacherWeChat", giving the field name rather than the resource name.
      ConstraintLayout clAddTeacherWeChat = rootView.findViewById(R.id.cl_add_teacher_WeChat);
      if (clAddTeacherWeChat == null) {
        break missingId;
      }

      missingId = "clRightDownload";
      ConstraintLayout clRightDownload = rootView.findViewById(R.id.cl_right_download);
      if (clRightDownload == null) {
        break missingId;
      }

      missingId = "clRightMore";
      ConstraintLayout clRightMore = rootView.findViewById(R.id.cl_right_more);
      if (clRightMore == null) {
        break missingId;
      }

      missingId = "clStudyLog";
      ConstraintLayout clStudyLog = rootView.findViewById(R.id.cl_study_log);
      if (clStudyLog == null) {
        break missingId;
      }

      missingId = "clTopStudyReport";
      ConstraintLayout clTopStudyReport = rootView.findViewById(R.id.cl_top_study_report);
      if (clTopStudyReport == null) {
        break missingId;
      }

      missingId = "goodsInfoLayout";
      ConstraintLayout goodsInfoLayout = rootView.findViewById(R.id.goods_info_layout);
      if (goodsInfoLayout == null) {
        break missingId;
      }

      missingId = "header";
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "iconBack";
      ImageView iconBack = rootView.findViewById(R.id.icon_back);
      if (iconBack == null) {
        break missingId;
      }

      missingId = "iconMore";
      ImageView iconMore = rootView.findViewById(R.id.icon_more);
      if (iconMore == null) {
        break missingId;
      }

      missingId = "ivCsproHomeIcon";
      ImageView ivCsproHomeIcon = rootView.findViewById(R.id.iv_cspro_home_icon);
      if (ivCsproHomeIcon == null) {
        break missingId;
      }

      missingId = "ivCsproToolbarDownload";
      ImageView ivCsproToolbarDownload = rootView.findViewById(R.id.iv_cspro_toolbar_download);
      if (ivCsproToolbarDownload == null) {
        break missingId;
      }

      missingId = "ivCsproToolbarMore";
      ImageView ivCsproToolbarMore = rootView.findViewById(R.id.iv_cspro_toolbar_more);
      if (ivCsproToolbarMore == null) {
        break missingId;
      }

      missingId = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "noOpenView";
      LinearLayout noOpenView = rootView.findViewById(R.id.no_open_view);
      if (noOpenView == null) {
        break missingId;
      }

      missingId = "statusView";
      CommonDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // TabLayout and CommonDataStatusView come from the platform widgets package rather than
      // Android or Material. If the layout declares a different class under tab_layout or
      // status_view, these lookups fail with ClassCastException.
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tabLayoutParent";
      FrameLayout tabLayoutParent = rootView.findViewById(R.id.tab_layout_parent);
      if (tabLayoutParent == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleBar";
      ConstraintLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvAdmissionAssessment";
      TextView tvAdmissionAssessment = rootView.findViewById(R.id.tv_admission_assessment);
      if (tvAdmissionAssessment == null) {
        break missingId;
      }

      missingId = "tvCourseMaterial";
      TextView tvCourseMaterial = rootView.findViewById(R.id.tv_course_material);
      if (tvCourseMaterial == null) {
        break missingId;
      }

      missingId = "tvCsproAddClass";
      TextView tvCsproAddClass = rootView.findViewById(R.id.tv_cspro_add_class);
      if (tvCsproAddClass == null) {
        break missingId;
      }

      missingId = "tvCsproStudyReport";
      TextView tvCsproStudyReport = rootView.findViewById(R.id.tv_cspro_study_report);
      if (tvCsproStudyReport == null) {
        break missingId;
      }

      missingId = "tvDownloadMgr";
      TextView tvDownloadMgr = rootView.findViewById(R.id.tv_download_mgr);
      if (tvDownloadMgr == null) {
        break missingId;
      }

      missingId = "tvExamTime";
      TextView tvExamTime = rootView.findViewById(R.id.tv_exam_time);
      if (tvExamTime == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvRightDownload";
      TextView tvRightDownload = rootView.findViewById(R.id.tv_right_download);
      if (tvRightDownload == null) {
        break missingId;
      }

      missingId = "tvRightMore";
      TextView tvRightMore = rootView.findViewById(R.id.tv_right_more);
      if (tvRightMore == null) {
        break missingId;
      }

      missingId = "tvStudyDataCount";
      TextView tvStudyDataCount = rootView.findViewById(R.id.tv_study_data_count);
      if (tvStudyDataCount == null) {
        break missingId;
      }

      missingId = "tvStudyDataCount1";
      // tv_study_data_count_1 and tv_study_data_count are separate resources, and each must exist
      // on its own. A missing one is reported under its own field name, here tvStudyDataCount1.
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

      missingId = "tvStudyReport";
      TextView tvStudyReport = rootView.findViewById(R.id.tv_study_report);
      if (tvStudyReport == null) {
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

      // Lookups run in field order, so when several views are missing only the earliest in this
      // sequence is reported. With both appbar and viewpager absent, the message names appbar.
      missingId = "viewpager";
      HackyViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all 43 lookups succeed. The cast makes a layout whose root is not a
      // ConstraintLayout throw ClassCastException here, after every child was found. Many
      // arguments share the TextView type, so a swap in this list would still compile yet wire
      // fields to the wrong views; the order must match the constructor's parameters.
      return new ActivityCsproHomeBinding((ConstraintLayout) rootView, appbar, barrierTopBt,
          clAddTeacherWeChat, clRightDownload, clRightMore, clStudyLog, clTopStudyReport,
          goodsInfoLayout, header, iconBack, iconMore, ivCsproHomeIcon, ivCsproToolbarDownload,
          ivCsproToolbarMore, mainContent, noOpenView, statusView, tabLayout, tabLayoutParent, title,
          titleBar, tvAdmissionAssessment, tvCourseMaterial, tvCsproAddClass, tvCsproStudyReport,
          tvDownloadMgr, tvExamTime, tvGoodsName, tvRightDownload, tvRightMore, tvStudyDataCount,
          tvStudyDataCount1, tvStudyDataCountMsg, tvStudyDataPassMsg, tvStudyDataTime,
          tvStudyDataTime1, tvStudyDataTimeMsg, tvStudyPassCount, tvStudyPassCount1, tvStudyReport,
          vStudyData1, vStudyData2, viewpager);
    }
    // Reached only through a break, and missingId is assigned before each break, so it is never
    // null when concatenated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

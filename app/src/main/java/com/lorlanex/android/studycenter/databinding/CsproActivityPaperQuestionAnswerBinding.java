/*
 * Holds typed references to the views of the paper question-answer screen layout, so callers can
 * reach them without looking each one up. Either inflate overload builds
 * R.layout.cspro_activity_paper_question_answer and hands its root to bind. bind finds each
 * required child by id, wraps the two included sub-layouts in their own binding objects, and
 * passes everything to the private constructor. Every field is final and set once, so a binding
 * always points at the view tree it was bound to. If a required view is absent, bind throws rather
 * than returning a partly filled object.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityPaperQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView bottomBarMiddleText;

  @NonNull
  public final ImageView bottomBarStopText;

  @NonNull
  public final ImageView delView;

  /**
   * Holds a binding for an included sub-layout, not a raw view, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final FragmentLayoutDownloadedEmptyViewBinding includeNewEmptyView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final HackyViewPager pager;

  /**
   * Like includeNewEmptyView, this is a nested binding, built from the included view with id
   * paper_report_view.
   */
  @NonNull
  public final ScPaperQuestionResultViewBinding paperReportView;

  @NonNull
  public final TextView questionCardView;

  @NonNull
  public final FrameLayout reportContainer;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * Child found by R.id.root_view somewhere inside the tree. It is not the same as the layout's
   * top-level view held in rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView textAnalyze;

  @NonNull
  public final TextView textCollect;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final TextView tvErrorPageDesc;

  @NonNull
  public final TextView viewCountTime;

  @NonNull
  public final ImageView viewStudyKit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CsproActivityPaperQuestionAnswerBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout bottomBar, @NonNull TextView bottomBarMiddleText,
      @NonNull ImageView bottomBarStopText, @NonNull ImageView delView,
      @NonNull FragmentLayoutDownloadedEmptyViewBinding includeNewEmptyView,
      @NonNull ImageView ivErrorPage, @NonNull TextView leftText, @NonNull TextView middleText,
      @NonNull HackyViewPager pager, @NonNull ScPaperQuestionResultViewBinding paperReportView,
      @NonNull TextView questionCardView, @NonNull FrameLayout reportContainer,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rootView,
      @NonNull ImageView settingView, @NonNull ImageView shadow, @NonNull TextView textAnalyze,
      @NonNull TextView textCollect, @NonNull FrameLayout titleView,
      @NonNull TextView tvErrorPageDesc, @NonNull TextView viewCountTime,
      @NonNull ImageView viewStudyKit) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.bottomBarMiddleText = bottomBarMiddleText;
    this.bottomBarStopText = bottomBarStopText;
    this.delView = delView;
    this.includeNewEmptyView = includeNewEmptyView;
    this.ivErrorPage = ivErrorPage;
    this.leftText = leftText;
    this.middleText = middleText;
    this.pager = pager;
    this.paperReportView = paperReportView;
    this.questionCardView = questionCardView;
    this.reportContainer = reportContainer;
    this.rlNoData = rlNoData;
    this.rootView = rootView;
    this.settingView = settingView;
    this.shadow = shadow;
    this.textAnalyze = textAnalyze;
    this.textCollect = textCollect;
    this.titleView = titleView;
    this.tvErrorPageDesc = tvErrorPageDesc;
    this.viewCountTime = viewCountTime;
    this.viewStudyKit = viewStudyKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout.
    return rootView_;
  }

  @NonNull
  public static CsproActivityPaperQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityPaperQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the root.
    // Attaching is done separately below, so bind always gets the layout's own root: with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.cspro_activity_paper_question_answer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityPaperQuestionAnswerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    // A break out of this labeled block skips the constructor call and lands on the throw below,
    // with missingId still naming the lookup that failed.
    missingId: {
      missingId = "bottomBar";
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth of the tree.
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "bottomBarMiddleText";
      TextView bottomBarMiddleText = rootView.findViewById(R.id.bottom_bar_middle_text);
      if (bottomBarMiddleText == null) {
        break missingId;
      }

      missingId = "bottomBarStopText";
      ImageView bottomBarStopText = rootView.findViewById(R.id.bottom_bar_stop_text);
      if (bottomBarStopText == null) {
        break missingId;
      }

      missingId = "delView";
      ImageView delView = rootView.findViewById(R.id.del_view);
      if (delView == null) {
        break missingId;
      }

      missingId = "includeNewEmptyView";
      View includeNewEmptyView = rootView.findViewById(R.id.include_new_empty_view);
      if (includeNewEmptyView == null) {
        break missingId;
      }
      // The view found for the include is passed to the nested binding's bind, which resolves that
      // sub-layout's own children.
      FragmentLayoutDownloadedEmptyViewBinding binding_includeNewEmptyView = FragmentLayoutDownloadedEmptyViewBinding.bind(includeNewEmptyView);

      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        break missingId;
      }

      missingId = "leftText";
      TextView leftText = rootView.findViewById(R.id.left_text);
      if (leftText == null) {
        break missingId;
      }

      missingId = "middleText";
      TextView middleText = rootView.findViewById(R.id.middle_text);
      if (middleText == null) {
        break missingId;
      }

      missingId = "pager";
      HackyViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "paperReportView";
      View paperReportView = rootView.findViewById(R.id.paper_report_view);
      if (paperReportView == null) {
        break missingId;
      }
      ScPaperQuestionResultViewBinding binding_paperReportView = ScPaperQuestionResultViewBinding.bind(paperReportView);

      missingId = "questionCardView";
      TextView questionCardView = rootView.findViewById(R.id.question_card_view);
      if (questionCardView == null) {
        break missingId;
      }

      missingId = "reportContainer";
      FrameLayout reportContainer = rootView.findViewById(R.id.report_container);
      if (reportContainer == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named rootView2 because the parameter already uses the name rootView. The constructor
      // stores it in the public rootView field.
      RelativeLayout rootView2 = rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "settingView";
      ImageView settingView = rootView.findViewById(R.id.setting_view);
      if (settingView == null) {
        break missingId;
      }

      missingId = "shadow";
      ImageView shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "textAnalyze";
      TextView textAnalyze = rootView.findViewById(R.id.text_analyze);
      if (textAnalyze == null) {
        break missingId;
      }

      missingId = "textCollect";
      TextView textCollect = rootView.findViewById(R.id.text_collect);
      if (textCollect == null) {
        break missingId;
      }

      missingId = "titleView";
      FrameLayout titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      missingId = "viewCountTime";
      TextView viewCountTime = rootView.findViewById(R.id.view_count_time);
      if (viewCountTime == null) {
        break missingId;
      }

      missingId = "viewStudyKit";
      ImageView viewStudyKit = rootView.findViewById(R.id.view_study_kit);
      if (viewStudyKit == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new CsproActivityPaperQuestionAnswerBinding((RelativeLayout) rootView, bottomBar,
          bottomBarMiddleText, bottomBarStopText, delView, binding_includeNewEmptyView,
          ivErrorPage, leftText, middleText, pager, binding_paperReportView, questionCardView,
          reportContainer, rlNoData, rootView2, settingView, shadow, textAnalyze, textCollect,
          titleView, tvErrorPageDesc, viewCountTime, viewStudyKit);
    }
    // Example: if the layout lacks R.id.pager but every earlier view exists, the message ends in
    // "pager". The text is the field name, not the resource name, so a missing R.id.bottom_bar is
    // reported as "bottomBar". Only the first missing view, in lookup order, is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_paper_question_answer layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each required child by ID in a fixed sequence and binds the two
 * included sub-layouts through their own binding classes. It then passes everything to the private
 * constructor. Every field is final and set once, and getRoot returns the view that bind received.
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

public final class ActivityPaperQuestionAnswerBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to RelativeLayout. Do not confuse it with the public rootView
   * field, which comes from a lookup of the root_view ID inside the tree.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final HackyViewPager pager;

  /**
   * Binding for an included sub-layout, built from the view with ID paper_report_view, so its
   * children are reached through this object rather than directly.
   */
  @NonNull
  public final ScPaperQuestionResultViewBinding paperReportView;

  @NonNull
  public final RelativeLayout questionCardView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * Result of looking up R.id.root_view in the tree. The constructor receives it as the rootView
   * parameter, while the real root arrives as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wraps the view with ID score_view in its own binding, like paperReportView but with a
   * different binding type.
   */
  @NonNull
  public final LayoutPaperQuestionResultViewBinding scoreView;

  @NonNull
  public final TextView selectHomework;

  @NonNull
  public final RelativeLayout submitAnswerView;

  @NonNull
  public final TextView timeCountText;

  @NonNull
  public final RelativeLayout timeCountView;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final TextView tvErrorPageDesc;

  private ActivityPaperQuestionAnswerBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout bottomBar, @NonNull ImageView ivErrorPage, @NonNull TextView leftText,
      @NonNull TextView middleText, @NonNull HackyViewPager pager,
      @NonNull ScPaperQuestionResultViewBinding paperReportView,
      @NonNull RelativeLayout questionCardView, @NonNull TextView rightText,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rootView,
      @NonNull LayoutPaperQuestionResultViewBinding scoreView, @NonNull TextView selectHomework,
      @NonNull RelativeLayout submitAnswerView, @NonNull TextView timeCountText,
      @NonNull RelativeLayout timeCountView, @NonNull FrameLayout titleView,
      @NonNull TextView tvErrorPageDesc) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.ivErrorPage = ivErrorPage;
    this.leftText = leftText;
    this.middleText = middleText;
    this.pager = pager;
    this.paperReportView = paperReportView;
    this.questionCardView = questionCardView;
    this.rightText = rightText;
    this.rlNoData = rlNoData;
    this.rootView = rootView;
    this.scoreView = scoreView;
    this.selectHomework = selectHomework;
    this.submitAnswerView = submitAnswerView;
    this.timeCountText = timeCountText;
    this.timeCountView = timeCountView;
    this.titleView = titleView;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Form with no parent: the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityPaperQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build layout params for the
    // root. Attachment happens next through addView, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_paper_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperQuestionAnswerBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // Because the name is set before each lookup and a null breaks straight out of this labeled
    // block, the throw below reports the first absent view in this order. For example, if
    // bottom_bar exists but iv_error_page does not, the message reads "Missing required view with
    // ID: ivErrorPage", which is the field name, not the resource name.
    missingId: {
      missingId = "bottomBar";
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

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
      // The included view is bound at once, before the later lookups run, so any exception from
      // ScPaperQuestionResultViewBinding.bind comes before questionCardView and the views after it
      // are checked.
      ScPaperQuestionResultViewBinding paperReportViewBinding = ScPaperQuestionResultViewBinding.bind(paperReportView);

      missingId = "questionCardView";
      RelativeLayout questionCardView = rootView.findViewById(R.id.question_card_view);
      if (questionCardView == null) {
        break missingId;
      }

      missingId = "rightText";
      TextView rightText = rootView.findViewById(R.id.right_text);
      if (rightText == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named rootView1 because the parameter already uses rootView; this value becomes the public
      // rootView field.
      RelativeLayout rootView1 = rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "scoreView";
      View scoreView = rootView.findViewById(R.id.score_view);
      if (scoreView == null) {
        break missingId;
      }
      LayoutPaperQuestionResultViewBinding scoreViewBinding = LayoutPaperQuestionResultViewBinding.bind(scoreView);

      missingId = "selectHomework";
      TextView selectHomework = rootView.findViewById(R.id.select_homework);
      if (selectHomework == null) {
        break missingId;
      }

      missingId = "submitAnswerView";
      RelativeLayout submitAnswerView = rootView.findViewById(R.id.submit_answer_view);
      if (submitAnswerView == null) {
        break missingId;
      }

      missingId = "timeCountText";
      TextView timeCountText = rootView.findViewById(R.id.time_count_text);
      if (timeCountText == null) {
        break missingId;
      }

      missingId = "timeCountView";
      RelativeLayout timeCountView = rootView.findViewById(R.id.time_count_view);
      if (timeCountView == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the view
      // given to bind is not a RelativeLayout.
      return new ActivityPaperQuestionAnswerBinding((RelativeLayout) rootView, bottomBar, ivErrorPage,
          leftText, middleText, pager, paperReportViewBinding, questionCardView, rightText, rlNoData,
          rootView1, scoreViewBinding, selectHomework, submitAnswerView, timeCountText, timeCountView,
          titleView, tvErrorPageDesc);
    }
    // Reachable only through a break, so missingId always holds the name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

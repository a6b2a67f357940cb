/*
 * Gives typed access to the views of the paragraph homework answer screen layout. An inflate
 * overload creates R.layout.cspro_activity_paragraph_homework_answer and passes its root to bind.
 * bind looks up each required child by id and hands them all to the private constructor, or throws
 * on the first one that is absent. Unlike the paper answer binding, this one has no included
 * sub-layouts, so every field is a plain view. Its titleView is a ConstraintLayout rather than a
 * FrameLayout.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityParagraphHomeworkAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView bottomBarMiddleText;

  @NonNull
  public final ImageView delView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView questionCardView;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * Nested child found by R.id.root_view, not the layout's top-level view.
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
  public final TextView textPass;

  /**
   * Declared as ConstraintLayout, so the view under R.id.title_view in this layout must be of that
   * class.
   */
  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvErrorPageDesc;

  @NonNull
  public final ImageView viewStudyKit;

  /**
   * Reached only through bind, after every view has been found non-null.
   */
  private CsproActivityParagraphHomeworkAnswerBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout bottomBar, @NonNull TextView bottomBarMiddleText,
      @NonNull ImageView delView, @NonNull ImageView ivErrorPage, @NonNull TextView leftText,
      @NonNull TextView middleText, @NonNull HackyViewPager pager, @NonNull TextView questionCardView,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rootView,
      @NonNull ImageView settingView, @NonNull ImageView shadow, @NonNull TextView textAnalyze,
      @NonNull TextView textCollect, @NonNull TextView textPass, @NonNull ConstraintLayout titleView,
      @NonNull TextView tvErrorPageDesc, @NonNull ImageView viewStudyKit) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.bottomBarMiddleText = bottomBarMiddleText;
    this.delView = delView;
    this.ivErrorPage = ivErrorPage;
    this.leftText = leftText;
    this.middleText = middleText;
    this.pager = pager;
    this.questionCardView = questionCardView;
    this.rlNoData = rlNoData;
    this.rootView = rootView;
    this.settingView = settingView;
    this.shadow = shadow;
    this.textAnalyze = textAnalyze;
    this.textCollect = textCollect;
    this.textPass = textPass;
    this.titleView = titleView;
    this.tvErrorPageDesc = tvErrorPageDesc;
    this.viewStudyKit = viewStudyKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind.
    return rootView_;
  }

  @NonNull
  public static CsproActivityParagraphHomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityParagraphHomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses parent for layout params, while the root itself is returned
    // for bind. Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.cspro_activity_paragraph_homework_answer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityParagraphHomeworkAnswerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    // Any break jumps past the return to the throw, leaving missingId set to the field name of the
    // failed lookup.
    missingId: {
      missingId = "bottomBar";
      // Each lookup covers rootView itself and its whole subtree.
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "bottomBarMiddleText";
      TextView bottomBarMiddleText = rootView.findViewById(R.id.bottom_bar_middle_text);
      if (bottomBarMiddleText == null) {
        break missingId;
      }

      missingId = "delView";
      ImageView delView = rootView.findViewById(R.id.del_view);
      if (delView == null) {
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

      missingId = "questionCardView";
      TextView questionCardView = rootView.findViewById(R.id.question_card_view);
      if (questionCardView == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "rootView";
      // Called rootView2 only to avoid clashing with the parameter name; it becomes the rootView
      // field.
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

      missingId = "textPass";
      TextView textPass = rootView.findViewById(R.id.text_pass);
      if (textPass == null) {
        break missingId;
      }

      missingId = "titleView";
      // The generic findViewById result is cast to ConstraintLayout at this assignment, so a view
      // of another class under this id raises a ClassCastException here.
      ConstraintLayout titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      missingId = "viewStudyKit";
      ImageView viewStudyKit = rootView.findViewById(R.id.view_study_kit);
      if (viewStudyKit == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new CsproActivityParagraphHomeworkAnswerBinding((RelativeLayout) rootView, bottomBar,
          bottomBarMiddleText, delView, ivErrorPage, leftText, middleText, pager, questionCardView,
          rlNoData, rootView2, settingView, shadow, textAnalyze, textCollect, textPass, titleView,
          tvErrorPageDesc, viewStudyKit);
    }
    // Example: if R.id.text_pass is absent and all earlier lookups succeed, the message ends in
    // "textPass". Views after it in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

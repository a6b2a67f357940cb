/*
 * Holds typed references to the views of the sc_activity_paragraph_homework_answer layout, so
 * callers reach them without repeated lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind can also be used alone on a view already inflated from that layout. bind
 * finds each required child by ID in a fixed order and calls the private constructor only after
 * all of them are found, so every public field of a returned instance is non-null. A missing child
 * ends the call with an exception naming the first field that could not be found.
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

/**
 * Instances do not change: every field is final and set once by the constructor, and only bind
 * calls the constructor.
 */
public final class ScActivityParagraphHomeworkAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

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
  public final ImageView rightCloseIv;

  @NonNull
  public final RelativeLayout rlNoData;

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

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvErrorPageDesc;

  @NonNull
  public final ImageView viewStudyKit;

  /**
   * The constructor is private, so an instance can only come from bind, after all nineteen child
   * lookups have succeeded.
   */
  private ScActivityParagraphHomeworkAnswerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout bottomBar, @NonNull TextView bottomBarMiddleText,
      @NonNull ImageView delView, @NonNull ImageView ivErrorPage, @NonNull TextView leftText,
      @NonNull TextView middleText, @NonNull HackyViewPager pager,
      @NonNull TextView questionCardView, @NonNull ImageView rightCloseIv,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rootView,
      @NonNull ImageView settingView, @NonNull ImageView shadow, @NonNull TextView textAnalyze,
      @NonNull TextView textCollect, @NonNull TextView textPass, @NonNull ConstraintLayout titleView,
      @NonNull TextView tvErrorPageDesc, @NonNull ImageView viewStudyKit) {
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.bottomBarMiddleText = bottomBarMiddleText;
    this.delView = delView;
    this.ivErrorPage = ivErrorPage;
    this.leftText = leftText;
    this.middleText = middleText;
    this.pager = pager;
    this.questionCardView = questionCardView;
    this.rightCloseIv = rightCloseIv;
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
    // Satisfies ViewBinding by returning the top of the inflated hierarchy, which is the view to
    // attach or display, not the nested root_view child.
    return rootLayout;
  }

  @NonNull
  public static ScActivityParagraphHomeworkAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the
    // root's layout_ attributes, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityParagraphHomeworkAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. attachToRoot
    // stays false and attaching is done below, so attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.sc_activity_paragraph_homework_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ScActivityParagraphHomeworkAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup can report it.
    String missingId;
    // Labeled block: a failed lookup breaks straight to the throw below while missingId still
    // holds that view's field name. The block ends in a return, so the throw runs only after a
    // break.
    missingId: {
      missingId = "bottomBar";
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

      missingId = "rightCloseIv";
      ImageView rightCloseIv = rootView.findViewById(R.id.right_close_iv);
      if (rightCloseIv == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named rootView00 because the parameter already uses the name rootView. It is the root_view
      // child, searched for below the root like every other ID.
      RelativeLayout rootView00 = rootView.findViewById(R.id.root_view);
      if (rootView00 == null) {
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

      // The cast requires the layout root itself to be a RelativeLayout. Any other root type gives
      // a ClassCastException here, even when all the children were found.
      return new ScActivityParagraphHomeworkAnswerBinding((RelativeLayout) rootView, bottomBar,
          bottomBarMiddleText, delView, ivErrorPage, leftText, middleText, pager, questionCardView,
          rightCloseIv, rlNoData, rootView00, settingView, shadow, textAnalyze, textCollect,
          textPass, titleView, tvErrorPageDesc, viewStudyKit);
    }
    // The message gives the field name, not the resource name. For example, if the first nine
    // lookups succeed and R.id.rl_no_data is absent, the message ends with rlNoData. Only the
    // first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

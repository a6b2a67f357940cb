/*
 * Binds one inflated score-page layout to typed references for its 43 child views plus the root
 * RelativeLayout. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up every child by resource ID in a fixed order and fails on the first
 * one that is absent. Only when every lookup succeeds does it call the private constructor, which
 * stores each reference in a final field. Callers then read those public fields and getRoot, and
 * never touch the lookup code again.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RoundProgressBar;
import com.zaltenex.newclass.widget.tree.treeview.TreeViewList;
import com.github.mikephil.charting.charts.BarChart;
import com.lorlanex.android.studycenter.R;

public final class CsproPaperQuestionScoreLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to RelativeLayout before storing it here, so a root of another class never reaches this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Chart view from the MPAndroidChart library. Only the reference is held here, and nothing in
   * this class configures it or feeds it data.
   */
  @NonNull
  public final BarChart barChartView;

  @NonNull
  public final ImageView cardIcon;

  /**
   * The four card fields differ only by the suffix of their resource IDs, card_view through
   * card_view3. Each is looked up separately, so losing any one of them fails bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView chapterTreeMoreTv;

  /**
   * TreeViewList comes from the imported widget package. Like every other field, it is found with
   * a plain findViewById, so its resource ID must sit inside the root's subtree.
   */
  @NonNull
  public final TreeViewList chapterTreeView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout csproPaperContent;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView errorQuestionTv;

  @NonNull
  public final ImageView ivLiveGif;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nlbhTitleView;

  @NonNull
  public final View nlbhXxhBg;

  @NonNull
  public final TextView nlbhXxhTv;

  @NonNull
  public final View nlbhXxqBg;

  @NonNull
  public final TextView nlbhXxqTv;

  @NonNull
  public final TextView noneQuestionTv;

  @NonNull
  public final TextView questionCardMoreTv;

  /**
   * RecyclerView for the question grid. Only the reference is held here. Its layout manager and
   * adapter are not set anywhere in this class.
   */
  @NonNull
  public final RecyclerView questionGridView;

  /**
   * Two separate RoundProgressBar fields, found under rate_progress_bar and score_progress_bar.
   * Swapping those IDs in the layout would silently swap the two bars these fields point to.
   */
  @NonNull
  public final RoundProgressBar rateProgressBar;

  @NonNull
  public final TextView rightQuestionTv;

  @NonNull
  public final LinearLayout scoreBottomBar;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final View scoreLineView;

  @NonNull
  public final RoundProgressBar scoreProgressBar;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView textAllAnalyze;

  @NonNull
  public final TextView textExercise;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textRedo;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textScoreBottomRightView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideoAnalysis;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView totalQuestionTv;

  /**
   * Private, so bind is its only caller. The parameter order must match bind's argument list one
   * for one, because most arguments share a type. Swapping two TextView arguments would compile
   * and bind the wrong views.
   */
  private CsproPaperQuestionScoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull BarChart barChartView, @NonNull ImageView cardIcon,
      @NonNull CardView cardView, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull TextView chapterTreeMoreTv,
      @NonNull TreeViewList chapterTreeView, @NonNull LinearLayout contentView,
      @NonNull RelativeLayout csproPaperContent, @NonNull TextView descTv,
      @NonNull TextView errorQuestionTv, @NonNull ImageView ivLiveGif, @NonNull LinearLayout llLive,
      @NonNull TextView nameTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView nlbhTitleView, @NonNull View nlbhXxhBg, @NonNull TextView nlbhXxhTv,
      @NonNull View nlbhXxqBg, @NonNull TextView nlbhXxqTv, @NonNull TextView noneQuestionTv,
      @NonNull TextView questionCardMoreTv, @NonNull RecyclerView questionGridView,
      @NonNull RoundProgressBar rateProgressBar, @NonNull TextView rightQuestionTv,
      @NonNull LinearLayout scoreBottomBar, @NonNull RelativeLayout scoreLayout,
      @NonNull View scoreLineView, @NonNull RoundProgressBar scoreProgressBar,
      @NonNull ImageView shareIv, @NonNull TextView textAllAnalyze, @NonNull TextView textExercise,
      @NonNull TextView textRate, @NonNull TextView textRedo, @NonNull TextView textScore,
      @NonNull TextView textScoreBottomRightView, @NonNull TextView textTitle,
      @NonNull TextView textVideoAnalysis, @NonNull View topBg, @NonNull TextView totalQuestionTv) {
    // Plain assignments with no checks; non-null values are guaranteed by bind, which has already
    // returned or thrown before this runs.
    this.rootView = rootView;
    this.backIv = backIv;
    this.barChartView = barChartView;
    this.cardIcon = cardIcon;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.chapterTreeMoreTv = chapterTreeMoreTv;
    this.chapterTreeView = chapterTreeView;
    this.contentView = contentView;
    this.csproPaperContent = csproPaperContent;
    this.descTv = descTv;
    this.errorQuestionTv = errorQuestionTv;
    this.ivLiveGif = ivLiveGif;
    this.llLive = llLive;
    this.nameTv = nameTv;
    this.nestedScrollView = nestedScrollView;
    this.nlbhTitleView = nlbhTitleView;
    this.nlbhXxhBg = nlbhXxhBg;
    this.nlbhXxhTv = nlbhXxhTv;
    this.nlbhXxqBg = nlbhXxqBg;
    this.nlbhXxqTv = nlbhXxqTv;
    this.noneQuestionTv = noneQuestionTv;
    this.questionCardMoreTv = questionCardMoreTv;
    this.questionGridView = questionGridView;
    this.rateProgressBar = rateProgressBar;
    this.rightQuestionTv = rightQuestionTv;
    this.scoreBottomBar = scoreBottomBar;
    this.scoreLayout = scoreLayout;
    this.scoreLineView = scoreLineView;
    this.scoreProgressBar = scoreProgressBar;
    this.shareIv = shareIv;
    this.textAllAnalyze = textAllAnalyze;
    this.textExercise = textExercise;
    this.textRate = textRate;
    this.textRedo = textRedo;
    this.textScore = textScore;
    this.textScoreBottomRightView = textScoreBottomRightView;
    this.textTitle = textTitle;
    this.textVideoAnalysis = textVideoAnalysis;
    this.topBg = topBg;
    this.totalQuestionTv = totalQuestionTv;
  }

  /**
   * Returns the same instance stored at construction, typed as RelativeLayout rather than the View
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent, LayoutInflater does not apply the
   * root element's layout_ attributes, so the caller must set layout params if they matter.
   */
  @NonNull
  public static CsproPaperQuestionScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException. When it is false, parent only supplies layout params to the inflated
   * root.
   */
  @NonNull
  public static CsproPaperQuestionScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching. With true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.cspro_paper_question_score_layout, parent, false);
    if (attachToParent) {
      // Adds the root after inflation, so the net effect matches inflating with attach set to
      // true. The difference is that root still refers to the layout's own top view.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent. The caller then sees the exception with the view still attached.
    return bind(root);
  }

  /**
   * Resolves each child with findViewById, which searches rootView and its descendants. The
   * lookups run in the order of the fields. The first null result stops the search, so only one
   * missing ID is ever reported.
   */
  @NonNull
  public static CsproPaperQuestionScoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before bailing out on a missing one.
    String missingId;
    // Labeled block: every break missingId jumps past the return straight to the throw below. The
    // only normal way out of the block is that return, which is why missingId is always assigned
    // when the throw runs.
    missingId: {
      // The assignment casts the found View to the declared type. If back_iv names a view of
      // another class, this line throws ClassCastException rather than reaching the null check.
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        missingId = "backIv";
        break missingId;
      }

      BarChart barChartView = rootView.findViewById(R.id.bar_chart_view);
      if (barChartView == null) {
        missingId = "barChartView";
        break missingId;
      }

      ImageView cardIcon = rootView.findViewById(R.id.card_icon);
      if (cardIcon == null) {
        missingId = "cardIcon";
        break missingId;
      }

      // Worked case: if back_iv through card_icon all exist but card_view does not, three lookups
      // succeed. This one sets missingId to cardView, and bind throws with the message ending in
      // cardView.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      CardView cardView1 = rootView.findViewById(R.id.card_view1);
      if (cardView1 == null) {
        missingId = "cardView1";
        break missingId;
      }

      CardView cardView2 = rootView.findViewById(R.id.card_view2);
      if (cardView2 == null) {
        missingId = "cardView2";
        break missingId;
      }

      CardView cardView3 = rootView.findViewById(R.id.card_view3);
      if (cardView3 == null) {
        missingId = "cardView3";
        break missingId;
      }

      TextView chapterTreeMoreTv = rootView.findViewById(R.id.chapter_tree_more_tv);
      if (chapterTreeMoreTv == null) {
        missingId = "chapterTreeMoreTv";
        break missingId;
      }

      TreeViewList chapterTreeView = rootView.findViewById(R.id.chapter_tree_view);
      if (chapterTreeView == null) {
        missingId = "chapterTreeView";
        break missingId;
      }

      LinearLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }

      RelativeLayout csproPaperContent = rootView.findViewById(R.id.cspro_paper_content);
      if (csproPaperContent == null) {
        missingId = "csproPaperContent";
        break missingId;
      }

      TextView descTv = rootView.findViewById(R.id.desc_tv);
      if (descTv == null) {
        missingId = "descTv";
        break missingId;
      }

      TextView errorQuestionTv = rootView.findViewById(R.id.error_question_tv);
      if (errorQuestionTv == null) {
        missingId = "errorQuestionTv";
        break missingId;
      }

      ImageView ivLiveGif = rootView.findViewById(R.id.iv_live_gif);
      if (ivLiveGif == null) {
        missingId = "ivLiveGif";
        break missingId;
      }

      LinearLayout llLive = rootView.findViewById(R.id.ll_live);
      if (llLive == null) {
        missingId = "llLive";
        break missingId;
      }

      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }

      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        missingId = "nestedScrollView";
        break missingId;
      }

      TextView nlbhTitleView = rootView.findViewById(R.id.nlbh_title_view);
      if (nlbhTitleView == null) {
        missingId = "nlbhTitleView";
        break missingId;
      }

      // Typed as plain View, so any view class under nlbh_xxh_bg passes the lookup. The same holds
      // for nlbh_xxq_bg, score_line_view and top_bg.
      View nlbhXxhBg = rootView.findViewById(R.id.nlbh_xxh_bg);
      if (nlbhXxhBg == null) {
        missingId = "nlbhXxhBg";
        break missingId;
      }

      TextView nlbhXxhTv = rootView.findViewById(R.id.nlbh_xxh_tv);
      if (nlbhXxhTv == null) {
        missingId = "nlbhXxhTv";
        break missingId;
      }

      View nlbhXxqBg = rootView.findViewById(R.id.nlbh_xxq_bg);
      if (nlbhXxqBg == null) {
        missingId = "nlbhXxqBg";
        break missingId;
      }

      TextView nlbhXxqTv = rootView.findViewById(R.id.nlbh_xxq_tv);
      if (nlbhXxqTv == null) {
        missingId = "nlbhXxqTv";
        break missingId;
      }

      TextView noneQuestionTv = rootView.findViewById(R.id.none_question_tv);
      if (noneQuestionTv == null) {
        missingId = "noneQuestionTv";
        break missingId;
      }

      TextView questionCardMoreTv = rootView.findViewById(R.id.question_card_more_tv);
      if (questionCardMoreTv == null) {
        missingId = "questionCardMoreTv";
        break missingId;
      }

      RecyclerView questionGridView = rootView.findViewById(R.id.question_grid_view);
      if (questionGridView == null) {
        missingId = "questionGridView";
        break missingId;
      }

      RoundProgressBar rateProgressBar = rootView.findViewById(R.id.rate_progress_bar);
      if (rateProgressBar == null) {
        missingId = "rateProgressBar";
        break missingId;
      }

      TextView rightQuestionTv = rootView.findViewById(R.id.right_question_tv);
      if (rightQuestionTv == null) {
        missingId = "rightQuestionTv";
        break missingId;
      }

      // A LinearLayout is required here. If the layout declares score_bottom_bar as another class,
      // the cast on this line fails before the null check is reached.
      LinearLayout scoreBottomBar = rootView.findViewById(R.id.score_bottom_bar);
      if (scoreBottomBar == null) {
        missingId = "scoreBottomBar";
        break missingId;
      }

      RelativeLayout scoreLayout = rootView.findViewById(R.id.score_layout);
      if (scoreLayout == null) {
        missingId = "scoreLayout";
        break missingId;
      }

      View scoreLineView = rootView.findViewById(R.id.score_line_view);
      if (scoreLineView == null) {
        missingId = "scoreLineView";
        break missingId;
      }

      RoundProgressBar scoreProgressBar = rootView.findViewById(R.id.score_progress_bar);
      if (scoreProgressBar == null) {
        missingId = "scoreProgressBar";
        break missingId;
      }

      ImageView shareIv = rootView.findViewById(R.id.share_iv);
      if (shareIv == null) {
        missingId = "shareIv";
        break missingId;
      }

      TextView textAllAnalyze = rootView.findViewById(R.id.text_all_analyze);
      if (textAllAnalyze == null) {
        missingId = "textAllAnalyze";
        break missingId;
      }

      TextView textExercise = rootView.findViewById(R.id.text_exercise);
      if (textExercise == null) {
        missingId = "textExercise";
        break missingId;
      }

      TextView textRate = rootView.findViewById(R.id.text_rate);
      if (textRate == null) {
        missingId = "textRate";
        break missingId;
      }

      TextView textRedo = rootView.findViewById(R.id.text_redo);
      if (textRedo == null) {
        missingId = "textRedo";
        break missingId;
      }

      TextView textScore = rootView.findViewById(R.id.text_score);
      if (textScore == null) {
        missingId = "textScore";
        break missingId;
      }

      TextView textScoreBottomRightView = rootView.findViewById(R.id.text_score_bottom_right_view);
      if (textScoreBottomRightView == null) {
        missingId = "textScoreBottomRightView";
        break missingId;
      }

      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      TextView textVideoAnalysis = rootView.findViewById(R.id.text_video_analysis);
      if (textVideoAnalysis == null) {
        missingId = "textVideoAnalysis";
        break missingId;
      }

      View topBg = rootView.findViewById(R.id.top_bg);
      if (topBg == null) {
        missingId = "topBg";
        break missingId;
      }

      // Last lookup. Reaching the return below means all 43 children were found with the declared
      // types.
      TextView totalQuestionTv = rootView.findViewById(R.id.total_question_tv);
      if (totalQuestionTv == null) {
        missingId = "totalQuestionTv";
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the view passed to bind is of another
      // class, even when every child lookup succeeded.
      return new CsproPaperQuestionScoreLayoutBinding((RelativeLayout) rootView, backIv,
          barChartView, cardIcon, cardView, cardView1, cardView2, cardView3, chapterTreeMoreTv,
          chapterTreeView, contentView, csproPaperContent, descTv, errorQuestionTv, ivLiveGif,
          llLive, nameTv, nestedScrollView, nlbhTitleView, nlbhXxhBg, nlbhXxhTv, nlbhXxqBg,
          nlbhXxqTv, noneQuestionTv, questionCardMoreTv, questionGridView, rateProgressBar,
          rightQuestionTv, scoreBottomBar, scoreLayout, scoreLineView, scoreProgressBar, shareIv,
          textAllAnalyze, textExercise, textRate, textRedo, textScore, textScoreBottomRightView,
          textTitle, textVideoAnalysis, topBg, totalQuestionTv);
    }
    // The message carries the field name, such as totalQuestionTv, rather than the resource name
    // total_question_tv. Searching the layout file needs that camel-case name converted back to
    // the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

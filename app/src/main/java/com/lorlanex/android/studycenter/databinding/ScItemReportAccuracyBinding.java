/*
 * Binds the views of the sc_item_report_accuracy layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload turns the layout into a view tree
 * and hands it to bind. bind looks up twelve views by resource id, then passes them and the root,
 * cast to ConstraintLayout, to the private constructor. Because instances come only from bind,
 * every instance holds all twelve views non-null. A failed lookup ends bind with a
 * NullPointerException that names the field, and no instance is created.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.studycenter.R;

/**
 * Final, with only final fields, so the set of views is fixed once bind returns an instance.
 */
public final class ScItemReportAccuracyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding contract requires; it is the same
   * object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views, but bind still requires it,
   * so the layout must keep a view with barrier_top_bottom.
   */
  @NonNull
  public final Barrier barrierTopBottom;

  @NonNull
  public final TextView errorQuestionTv;

  @NonNull
  public final TextView noneQuestionTv;

  @NonNull
  public final RoundProgressBar rateProgressBar;

  @NonNull
  public final TextView rightQuestionTv;

  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final RoundProgressBar scoreProgressBar;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView totalQuestionTv;

  @NonNull
  public final TextView tvRateText;

  /**
   * Typed as plain View, so any view class carrying v_total_question_line satisfies bind.
   */
  @NonNull
  public final View vTotalQuestionLine;

  private ScItemReportAccuracyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTopBottom, @NonNull TextView errorQuestionTv,
      @NonNull TextView noneQuestionTv, @NonNull RoundProgressBar rateProgressBar,
      @NonNull TextView rightQuestionTv, @NonNull ConstraintLayout scClExamDetailsRoot,
      @NonNull RoundProgressBar scoreProgressBar, @NonNull TextView textRate,
      @NonNull TextView textScore, @NonNull TextView totalQuestionTv, @NonNull TextView tvRateText,
      @NonNull View vTotalQuestionLine) {
    this.rootView = rootView;
    this.barrierTopBottom = barrierTopBottom;
    this.errorQuestionTv = errorQuestionTv;
    this.noneQuestionTv = noneQuestionTv;
    this.rateProgressBar = rateProgressBar;
    this.rightQuestionTv = rightQuestionTv;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
    this.scoreProgressBar = scoreProgressBar;
    this.textRate = textRate;
    this.textScore = textScore;
    this.totalQuestionTv = totalQuestionTv;
    this.tvRateText = tvRateText;
    this.vTotalQuestionLine = vTotalQuestionLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ScItemReportAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ScItemReportAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own top view rather than
    // parent; a non-null parent still supplies LayoutParams for that view.
    View root = inflater.inflate(R.layout.sc_item_report_accuracy, parent, false);
    // Attaching by hand after inflation means root stays the layout's top view, which is the view
    // bind must receive, whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
   * these ids; lookups search rootView and all of its descendants.
   */
  @NonNull
  public static ScItemReportAccuracyBinding bind(@NonNull View rootView) {
    // Each lookup records the field name it needs; the first missing one is reported.
    String missingId;
    // Each break jumps straight to the throw below and skips the constructor call, so no partial
    // binding is ever built. For example, if rate_progress_bar is absent, missingId stays
    // "rateProgressBar" and the eight lookups after it never run.
    missingId: {
      missingId = "barrierTopBottom";
      Barrier barrierTopBottom = rootView.findViewById(R.id.barrier_top_bottom);
      if (barrierTopBottom == null) {
        break missingId;
      }

      missingId = "errorQuestionTv";
      TextView errorQuestionTv = rootView.findViewById(R.id.error_question_tv);
      if (errorQuestionTv == null) {
        break missingId;
      }

      missingId = "noneQuestionTv";
      TextView noneQuestionTv = rootView.findViewById(R.id.none_question_tv);
      if (noneQuestionTv == null) {
        break missingId;
      }

      missingId = "rateProgressBar";
      RoundProgressBar rateProgressBar = rootView.findViewById(R.id.rate_progress_bar);
      if (rateProgressBar == null) {
        break missingId;
      }

      missingId = "rightQuestionTv";
      TextView rightQuestionTv = rootView.findViewById(R.id.right_question_tv);
      if (rightQuestionTv == null) {
        break missingId;
      }

      missingId = "scClExamDetailsRoot";
      ConstraintLayout scClExamDetailsRoot = rootView.findViewById(R.id.sc_cl_exam_details_root);
      if (scClExamDetailsRoot == null) {
        break missingId;
      }

      missingId = "scoreProgressBar";
      RoundProgressBar scoreProgressBar = rootView.findViewById(R.id.score_progress_bar);
      if (scoreProgressBar == null) {
        break missingId;
      }

      missingId = "textRate";
      TextView textRate = rootView.findViewById(R.id.text_rate);
      if (textRate == null) {
        break missingId;
      }

      missingId = "textScore";
      TextView textScore = rootView.findViewById(R.id.text_score);
      if (textScore == null) {
        break missingId;
      }

      missingId = "totalQuestionTv";
      TextView totalQuestionTv = rootView.findViewById(R.id.total_question_tv);
      if (totalQuestionTv == null) {
        break missingId;
      }

      missingId = "tvRateText";
      TextView tvRateText = rootView.findViewById(R.id.tv_rate_text);
      if (tvRateText == null) {
        break missingId;
      }

      missingId = "vTotalQuestionLine";
      View vTotalQuestionLine = rootView.findViewById(R.id.v_total_question_line);
      if (vTotalQuestionLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ScItemReportAccuracyBinding((ConstraintLayout) rootView, barrierTopBottom,
          errorQuestionTv, noneQuestionTv, rateProgressBar, rightQuestionTv, scClExamDetailsRoot,
          scoreProgressBar, textRate, textScore, totalQuestionTv, tvRateText, vTotalQuestionLine);
    }
    // missingId holds the last name set before the break. For example, a missing text_score gives
    // "Missing required view with ID: textScore", which is the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

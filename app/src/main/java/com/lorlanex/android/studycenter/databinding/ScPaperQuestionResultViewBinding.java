/*
 * Connects the views of the sc_paper_question_result_view layout to typed fields, so callers can
 * reach them without their own lookups. Either inflate method builds the view tree from that
 * layout and passes its root to bind. bind finds eleven child views by ID and hands them, with the
 * root, to the private constructor. The resulting object only holds these references and keeps no
 * other state; getRoot returns the same root view each time, and that is what a caller adds to a
 * window or parent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScPaperQuestionResultViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView rvScReportContent;

  @NonNull
  public final LinearLayout scoreBottomBar;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView textAllAnalyze;

  @NonNull
  public final TextView textExercise;

  @NonNull
  public final TextView textRedo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View topBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ScPaperQuestionResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView descTv, @NonNull TextView nameTv,
      @NonNull RecyclerView rvScReportContent, @NonNull LinearLayout scoreBottomBar,
      @NonNull ImageView shareIv, @NonNull TextView textAllAnalyze, @NonNull TextView textExercise,
      @NonNull TextView textRedo, @NonNull TextView textTitle, @NonNull View topBg) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.descTv = descTv;
    this.nameTv = nameTv;
    this.rvScReportContent = rvScReportContent;
    this.scoreBottomBar = scoreBottomBar;
    this.shareIv = shareIv;
    this.textAllAnalyze = textAllAnalyze;
    this.textExercise = textExercise;
    this.textRedo = textRedo;
    this.textTitle = textTitle;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ScPaperQuestionResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPaperQuestionResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout params here and the view is added just once below. This also makes inflate
    // return the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.sc_paper_question_result_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScPaperQuestionResultViewBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, so the exception can report which view was
    // missing.
    String missingId;
    // Each lookup sets missingId first, then breaks out of this labeled block on a null result;
    // the return below runs only when all eleven lookups succeed. For example, if desc_tv is
    // absent, the break leaves missingId as "descTv".
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "descTv";
      TextView descTv = rootView.findViewById(R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "rvScReportContent";
      RecyclerView rvScReportContent = rootView.findViewById(R.id.rv_sc_report_content);
      if (rvScReportContent == null) {
        break missingId;
      }

      missingId = "scoreBottomBar";
      LinearLayout scoreBottomBar = rootView.findViewById(R.id.score_bottom_bar);
      if (scoreBottomBar == null) {
        break missingId;
      }

      missingId = "shareIv";
      ImageView shareIv = rootView.findViewById(R.id.share_iv);
      if (shareIv == null) {
        break missingId;
      }

      missingId = "textAllAnalyze";
      TextView textAllAnalyze = rootView.findViewById(R.id.text_all_analyze);
      if (textAllAnalyze == null) {
        break missingId;
      }

      missingId = "textExercise";
      TextView textExercise = rootView.findViewById(R.id.text_exercise);
      if (textExercise == null) {
        break missingId;
      }

      missingId = "textRedo";
      TextView textRedo = rootView.findViewById(R.id.text_redo);
      if (textRedo == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      missingId = "topBg";
      View topBg = rootView.findViewById(R.id.top_bg);
      if (topBg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view whose root is another type fails
      // here with a ClassCastException.
      return new ScPaperQuestionResultViewBinding((ConstraintLayout) rootView, backIv, descTv,
          nameTv, rvScReportContent, scoreBottomBar, shareIv, textAllAnalyze, textExercise,
          textRedo, textTitle, topBg);
    }
    // Reached only through a break above; concat appends the field name, giving for example
    // "Missing required view with ID: descTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

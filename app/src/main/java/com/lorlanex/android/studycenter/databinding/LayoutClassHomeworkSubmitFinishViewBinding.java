/*
 * Gives typed access to the seven views of the homework submit finish layout under a LinearLayout
 * root, including a ScoreStarView from another package. inflate builds the tree, using the parent
 * only for layout parameters, adds it to the parent when asked, and calls bind. bind looks the ids
 * up one by one in the order the fields are declared and stops at the first lookup that returns
 * null, so the exception names exactly one id even if several are absent. A binding is only
 * created once all seven views are found, which is why every field can be marked non-null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.ScoreStarView;
import com.lorlanex.android.studycenter.R;

public final class LayoutClassHomeworkSubmitFinishViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classHomeworkSubmitEndView;

  @NonNull
  public final RelativeLayout homeworkAnalyzeView;

  @NonNull
  public final TextView rightAnswerText;

  /**
   * Declared as the ScoreStarView type, so the view at score_star_view must be of that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ScoreStarView scoreStarView;

  @NonNull
  public final TextView showAnalyzeView;

  @NonNull
  public final TextView submitTips;

  @NonNull
  public final TextView wrongAnswerText;

  private LayoutClassHomeworkSubmitFinishViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classHomeworkSubmitEndView,
      @NonNull RelativeLayout homeworkAnalyzeView, @NonNull TextView rightAnswerText,
      @NonNull ScoreStarView scoreStarView, @NonNull TextView showAnalyzeView,
      @NonNull TextView submitTips, @NonNull TextView wrongAnswerText) {
    this.rootView = rootView;
    this.classHomeworkSubmitEndView = classHomeworkSubmitEndView;
    this.homeworkAnalyzeView = homeworkAnalyzeView;
    this.rightAnswerText = rightAnswerText;
    this.scoreStarView = scoreStarView;
    this.showAnalyzeView = showAnalyzeView;
    this.submitTips = submitTips;
    this.wrongAnswerText = wrongAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassHomeworkSubmitFinishViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassHomeworkSubmitFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root without adding it; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_class_homework_submit_finish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassHomeworkSubmitFinishViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "classHomeworkSubmitEndView";
      LinearLayout classHomeworkSubmitEndView = rootView.findViewById(R.id.class_homework_submit_end_view);
      if (classHomeworkSubmitEndView == null) {
        break missingId;
      }

      missingId = "homeworkAnalyzeView";
      RelativeLayout homeworkAnalyzeView = rootView.findViewById(R.id.homework_analyze_view);
      if (homeworkAnalyzeView == null) {
        break missingId;
      }

      missingId = "rightAnswerText";
      TextView rightAnswerText = rootView.findViewById(R.id.right_answer_text);
      if (rightAnswerText == null) {
        break missingId;
      }

      missingId = "scoreStarView";
      // findViewById is generic, so a view of the wrong class at this id fails with a
      // ClassCastException here, not with the missing-id message.
      ScoreStarView scoreStarView = rootView.findViewById(R.id.score_star_view);
      if (scoreStarView == null) {
        break missingId;
      }

      missingId = "showAnalyzeView";
      TextView showAnalyzeView = rootView.findViewById(R.id.show_analyze_view);
      if (showAnalyzeView == null) {
        break missingId;
      }

      missingId = "submitTips";
      TextView submitTips = rootView.findViewById(R.id.submit_tips);
      if (submitTips == null) {
        break missingId;
      }

      missingId = "wrongAnswerText";
      TextView wrongAnswerText = rootView.findViewById(R.id.wrong_answer_text);
      if (wrongAnswerText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the type getRoot returns.
      return new LayoutClassHomeworkSubmitFinishViewBinding((LinearLayout) rootView,
          classHomeworkSubmitEndView, homeworkAnalyzeView, rightAnswerText, scoreStarView,
          showAnalyzeView, submitTips, wrongAnswerText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

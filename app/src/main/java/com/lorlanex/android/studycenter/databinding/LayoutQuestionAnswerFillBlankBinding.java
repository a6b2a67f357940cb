/*
 * Binds the layout_question_answer_fill_blank layout, whose LinearLayout root holds an ImageView,
 * an answerTitle TextView, a nested LinearLayout, and rightAnswer and userAnswer TextViews, all
 * exposed as final fields. inflate builds the tree and hands its root to bind. bind is the only
 * path to the private constructor and throws a NullPointerException naming the first of the five
 * IDs it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionAnswerFillBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView answerTitle;

  /**
   * Found by answer_view, so it must be a LinearLayout within rootView, or rootView itself if that
   * carries the ID.
   */
  @NonNull
  public final LinearLayout answerView;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final TextView userAnswer;

  private LayoutQuestionAnswerFillBlankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerImage, @NonNull TextView answerTitle,
      @NonNull LinearLayout answerView, @NonNull TextView rightAnswer,
      @NonNull TextView userAnswer) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.answerTitle = answerTitle;
    this.answerView = answerView;
    this.rightAnswer = rightAnswer;
    this.userAnswer = userAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionAnswerFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionAnswerFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's LayoutParams while
    // still returning the new view; attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_question_answer_fill_blank, parent, false);
    // Attaching needs a parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionAnswerFillBlankBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "answerImage";
      ImageView answerImage = rootView.findViewById(R.id.answer_image);
      if (answerImage == null) {
        break missingId;
      }

      missingId = "answerTitle";
      TextView answerTitle = rootView.findViewById(R.id.answer_title);
      if (answerTitle == null) {
        break missingId;
      }

      missingId = "answerView";
      LinearLayout answerView = rootView.findViewById(R.id.answer_view);
      if (answerView == null) {
        break missingId;
      }

      missingId = "rightAnswer";
      TextView rightAnswer = rootView.findViewById(R.id.right_answer);
      if (rightAnswer == null) {
        break missingId;
      }

      missingId = "userAnswer";
      TextView userAnswer = rootView.findViewById(R.id.user_answer);
      if (userAnswer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field type; a root of any other type fails
      // here with ClassCastException.
      return new LayoutQuestionAnswerFillBlankBinding((LinearLayout) rootView, answerImage,
          answerTitle, answerView, rightAnswer, userAnswer);
    }
    // If right_answer is missing, answerImage, answerTitle and answerView are found first; the
    // break then leaves missingId as rightAnswer, and userAnswer is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

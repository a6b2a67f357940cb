/*
 * Binds the layout_question_answer_select layout: a RelativeLayout root holding a nested
 * RelativeLayout and five TextViews, all reachable as final fields. Both inflate overloads finish
 * in bind, which looks up the six IDs in field order and either builds the binding or throws
 * naming the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionAnswerSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the answer_view ID with the fill-blank binding, where that view is a LinearLayout. Here
   * it must be a RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout answerView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final TextView seqTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userAnswer;

  private LayoutQuestionAnswerSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout answerView, @NonNull TextView errorTv,
      @NonNull TextView rightAnswer, @NonNull TextView seqTv, @NonNull TextView titleTv,
      @NonNull TextView userAnswer) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.errorTv = errorTv;
    this.rightAnswer = rightAnswer;
    this.seqTv = seqTv;
    this.titleTv = titleTv;
    this.userAnswer = userAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionAnswerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionAnswerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root, not the parent, is passed to bind; the parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_question_answer_select, parent, false);
    // addView is called on parent, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionAnswerSelectBinding bind(@NonNull View rootView) {
    // Updated ahead of each lookup so a break leaves the name of the view that failed.
    String missingId;
    missingId: {
      missingId = "answerView";
      RelativeLayout answerView = rootView.findViewById(R.id.answer_view);
      if (answerView == null) {
        break missingId;
      }

      missingId = "errorTv";
      TextView errorTv = rootView.findViewById(R.id.error_tv);
      if (errorTv == null) {
        break missingId;
      }

      missingId = "rightAnswer";
      TextView rightAnswer = rootView.findViewById(R.id.right_answer);
      if (rightAnswer == null) {
        break missingId;
      }

      missingId = "seqTv";
      TextView seqTv = rootView.findViewById(R.id.seq_tv);
      if (seqTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "userAnswer";
      TextView userAnswer = rootView.findViewById(R.id.user_answer);
      if (userAnswer == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout for this cast to succeed.
      return new LayoutQuestionAnswerSelectBinding((RelativeLayout) rootView, answerView, errorTv,
          rightAnswer, seqTv, titleTv, userAnswer);
    }
    // If only user_answer is missing, five lookups pass and the message ends with userAnswer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

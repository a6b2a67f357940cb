/*
 * Binds the small layout_question_answer_item layout: a LinearLayout root with answerResult and
 * title TextViews. inflate hands the new root to bind, which returns a binding only when both IDs
 * are found and otherwise throws naming the missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerResult;

  @NonNull
  public final TextView title;

  private LayoutQuestionAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerResult, @NonNull TextView title) {
    this.rootView = rootView;
    this.answerResult = answerResult;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_question_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionAnswerItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "answerResult";
      TextView answerResult = rootView.findViewById(R.id.answer_result);
      if (answerResult == null) {
        break missingId;
      }

      missingId = "title";
      // If several views under rootView share the ID title, findViewById returns the first one it
      // reaches.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new LayoutQuestionAnswerItemBinding((LinearLayout) rootView, answerResult, title);
    }
    // With answer_result present but title absent, missingId is title when the break runs, giving
    // Missing required view with ID: title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

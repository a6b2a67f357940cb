/*
 * Binds the knowledge-item layout, a LinearLayout root with two TextViews: an answer-result label
 * and a title. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, then pass it to bind. bind looks up both ids and builds the instance, or throws
 * naming the first absent field.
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

public final class LayoutQuestionKnowledgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerResult;

  @NonNull
  public final TextView title;

  private LayoutQuestionKnowledgeItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutQuestionKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no LayoutParams until it is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_question_knowledge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionKnowledgeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "answerResult";
      TextView answerResult = rootView.findViewById(R.id.answer_result);
      if (answerResult == null) {
        break missingId;
      }

      // Checked only after answer_result is found; a layout missing both reports "answerResult".
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new LayoutQuestionKnowledgeItemBinding((LinearLayout) rootView, answerResult, title);
    }
    // Example: a layout without R.id.title produces "Missing required view with ID: title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the short-answer option layout, a RelativeLayout root holding a count TextView, a
 * question_option_fill_view TextView, a RelativeLayout option container and a sequence TextView.
 * It reads the same four ids as the fill-blank binding, but the fill view is typed as TextView and
 * the container and root as RelativeLayout. Either inflate overload inflates the layout
 * unattached, optionally attaches it, then calls bind. bind either returns an instance with all
 * four views or throws naming the first missing one.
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

public final class LayoutQuestionOptionItemShortAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView optionEditCountTv;

  @NonNull
  public final TextView questionOptionFillView;

  @NonNull
  public final RelativeLayout questionOptionView;

  @NonNull
  public final TextView seqTv;

  /**
   * Reachable only from bind, so every argument has passed its null check; all fields are final.
   */
  private LayoutQuestionOptionItemShortAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView optionEditCountTv, @NonNull TextView questionOptionFillView,
      @NonNull RelativeLayout questionOptionView, @NonNull TextView seqTv) {
    this.rootView = rootView;
    this.optionEditCountTv = optionEditCountTv;
    this.questionOptionFillView = questionOptionFillView;
    this.questionOptionView = questionOptionView;
    this.seqTv = seqTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionOptionItemShortAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionOptionItemShortAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_question_option_item_short_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionOptionItemShortAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "optionEditCountTv";
      TextView optionEditCountTv = rootView.findViewById(R.id.option_edit_count_tv);
      if (optionEditCountTv == null) {
        break missingId;
      }

      missingId = "questionOptionFillView";
      // Typed as TextView, so an EditText subclass under this id is accepted too, since it is also
      // a TextView.
      TextView questionOptionFillView = rootView.findViewById(R.id.question_option_fill_view);
      if (questionOptionFillView == null) {
        break missingId;
      }

      missingId = "questionOptionView";
      // If the root itself carries question_option_view, findViewById returns the root, because it
      // checks rootView before its children.
      RelativeLayout questionOptionView = rootView.findViewById(R.id.question_option_view);
      if (questionOptionView == null) {
        break missingId;
      }

      missingId = "seqTv";
      TextView seqTv = rootView.findViewById(R.id.seq_tv);
      if (seqTv == null) {
        break missingId;
      }

      // Only a RelativeLayout root survives this cast; any other type throws ClassCastException.
      return new LayoutQuestionOptionItemShortAnswerBinding((RelativeLayout) rootView,
          optionEditCountTv, questionOptionFillView, questionOptionView, seqTv);
    }
    // Example: a layout lacking option_edit_count_tv fails on the first lookup and reports
    // "optionEditCountTv"; none of the other ids is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

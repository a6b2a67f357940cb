/*
 * Binds the layout_question_option_item_an_li_item layout, a LinearLayout root holding an answer
 * button label, a divider, an option container and a title. The two inflate overloads inflate the
 * layout unattached, optionally add it to the parent, then delegate to bind. bind searches the
 * four ids in order and returns an instance only when all are present; otherwise it throws naming
 * the first absent one.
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

public final class LayoutQuestionOptionItemAnLiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerBtn;

  @NonNull
  public final View questionDivider;

  @NonNull
  public final LinearLayout questionOptionView;

  @NonNull
  public final TextView title;

  /**
   * Private constructor, so bind is the sole creator; all four child fields are final and non-null
   * once built.
   */
  private LayoutQuestionOptionItemAnLiItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerBtn, @NonNull View questionDivider,
      @NonNull LinearLayout questionOptionView, @NonNull TextView title) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.questionDivider = questionDivider;
    this.questionOptionView = questionOptionView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionOptionItemAnLiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attach, so the root gets no LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionOptionItemAnLiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root for bind. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_question_option_item_an_li_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionOptionItemAnLiItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "answerBtn";
      TextView answerBtn = rootView.findViewById(R.id.answer_btn);
      if (answerBtn == null) {
        break missingId;
      }

      missingId = "questionDivider";
      // Declared as plain View, so any widget class under question_divider passes; only its
      // absence fails the check.
      View questionDivider = rootView.findViewById(R.id.question_divider);
      if (questionDivider == null) {
        break missingId;
      }

      missingId = "questionOptionView";
      LinearLayout questionOptionView = rootView.findViewById(R.id.question_option_view);
      if (questionOptionView == null) {
        break missingId;
      }

      // Last lookup. If title is the only id missing, the three earlier views are found and then
      // discarded by the throw.
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; a different top-level type throws ClassCastException
      // after all lookups pass.
      return new LayoutQuestionOptionItemAnLiItemBinding((LinearLayout) rootView, answerBtn,
          questionDivider, questionOptionView, title);
    }
    // Example: an absent question_option_view yields "Missing required view with ID:
    // questionOptionView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

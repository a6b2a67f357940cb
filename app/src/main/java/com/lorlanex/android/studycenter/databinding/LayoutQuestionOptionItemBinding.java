/*
 * Binds the question-option item layout, rooted in a RelativeLayout with a content LinearLayout, a
 * line View, an ImageTextView for the option content, a title TextView and a RelativeLayout option
 * container. Either inflate overload inflates the layout unattached, optionally adds it to the
 * parent, and hands the result to bind. bind resolves the five ids one at a time and returns an
 * instance only when every one is found; otherwise it throws with the name of the first missing
 * field.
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

import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionOptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageTextView optionContentText;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final RelativeLayout questionOptionView;

  /**
   * Called only from bind with views already checked non-null; the fields never change after this.
   */
  private LayoutQuestionOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull View lineView,
      @NonNull ImageTextView optionContentText, @NonNull TextView optionTitle,
      @NonNull RelativeLayout questionOptionView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.lineView = lineView;
    this.optionContentText = optionContentText;
    this.optionTitle = optionTitle;
    this.questionOptionView = questionOptionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes produce no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, and the parent serves only
    // for LayoutParams. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_question_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "optionContentText";
      // The generic findViewById casts to ImageTextView on assignment. A view of another class
      // under option_content_text throws ClassCastException instead of taking the null branch.
      ImageTextView optionContentText = rootView.findViewById(R.id.option_content_text);
      if (optionContentText == null) {
        break missingId;
      }

      missingId = "optionTitle";
      TextView optionTitle = rootView.findViewById(R.id.option_title);
      if (optionTitle == null) {
        break missingId;
      }

      missingId = "questionOptionView";
      // findViewById also tests rootView itself, so if the root carries question_option_view this
      // field refers to the root.
      RelativeLayout questionOptionView = rootView.findViewById(R.id.question_option_view);
      if (questionOptionView == null) {
        break missingId;
      }

      // All five lookups succeeded. Casting the root to RelativeLayout throws ClassCastException
      // for any other root type.
      return new LayoutQuestionOptionItemBinding((RelativeLayout) rootView, contentView, lineView,
          optionContentText, optionTitle, questionOptionView);
    }
    // The reported name is the field name; a missing line_view gives "Missing required view with
    // ID: lineView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

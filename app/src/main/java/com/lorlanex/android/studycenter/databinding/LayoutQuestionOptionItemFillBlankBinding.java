/*
 * Binds the fill-blank option layout, whose root is an EditTextLayout holding a count TextView, an
 * AppCompatEditText entry field, an EditTextLayout container and a sequence TextView. Callers
 * obtain an instance through an inflate overload, which inflates the layout unattached, optionally
 * adds it to the parent, and calls bind, or by calling bind on a view inflated elsewhere. bind
 * checks the four ids in a fixed order and either returns an instance with every field set or
 * throws naming the first missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.EditTextLayout;
import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionOptionItemFillBlankBinding implements ViewBinding {
  @NonNull
  private final EditTextLayout rootView;

  @NonNull
  public final TextView optionEditCountTv;

  @NonNull
  public final AppCompatEditText questionOptionFillView;

  @NonNull
  public final EditTextLayout questionOptionView;

  @NonNull
  public final TextView seqTv;

  /**
   * Only bind reaches this; it passes the views in field order, each already checked non-null.
   */
  private LayoutQuestionOptionItemFillBlankBinding(@NonNull EditTextLayout rootView,
      @NonNull TextView optionEditCountTv, @NonNull AppCompatEditText questionOptionFillView,
      @NonNull EditTextLayout questionOptionView, @NonNull TextView seqTv) {
    this.rootView = rootView;
    this.optionEditCountTv = optionEditCountTv;
    this.questionOptionFillView = questionOptionFillView;
    this.questionOptionView = questionOptionView;
    this.seqTv = seqTv;
  }

  @Override
  @NonNull
  public EditTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionOptionItemFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes give no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionOptionItemFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind, and the parent only
    // supplies LayoutParams. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_question_option_item_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionOptionItemFillBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "optionEditCountTv";
      TextView optionEditCountTv = rootView.findViewById(R.id.option_edit_count_tv);
      if (optionEditCountTv == null) {
        break missingId;
      }

      missingId = "questionOptionFillView";
      // The result is cast to AppCompatEditText on assignment. A plain TextView under this id
      // throws ClassCastException rather than reporting the field as missing.
      AppCompatEditText questionOptionFillView = rootView.findViewById(R.id.question_option_fill_view);
      if (questionOptionFillView == null) {
        break missingId;
      }

      missingId = "questionOptionView";
      // findViewById checks rootView first, so when the root holds question_option_view this
      // returns the root itself, which has the same EditTextLayout type.
      EditTextLayout questionOptionView = rootView.findViewById(R.id.question_option_view);
      if (questionOptionView == null) {
        break missingId;
      }

      missingId = "seqTv";
      TextView seqTv = rootView.findViewById(R.id.seq_tv);
      if (seqTv == null) {
        break missingId;
      }

      // The root must be an EditTextLayout; otherwise this cast throws after all four lookups
      // passed.
      return new LayoutQuestionOptionItemFillBlankBinding((EditTextLayout) rootView,
          optionEditCountTv, questionOptionFillView, questionOptionView, seqTv);
    }
    // Example: without seq_tv the message is "Missing required view with ID: seqTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

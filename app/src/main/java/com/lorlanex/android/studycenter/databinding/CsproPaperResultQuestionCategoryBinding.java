/*
 * Binds one TableRow holding three text views found by ID beneath it. The inflate overloads
 * inflate the row layout and pass it to bind. bind fails with a NullPointerException naming the
 * first missing view, so a returned binding has all three fields set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproPaperResultQuestionCategoryBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView textQuestionType;

  @NonNull
  public final TextView textRightNumber;

  @NonNull
  public final TextView textWrongNumber;

  private CsproPaperResultQuestionCategoryBinding(@NonNull TableRow rootView,
      @NonNull TextView textQuestionType, @NonNull TextView textRightNumber,
      @NonNull TextView textWrongNumber) {
    this.rootView = rootView;
    this.textQuestionType = textQuestionType;
    this.textRightNumber = textRightNumber;
    this.textWrongNumber = textWrongNumber;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproPaperResultQuestionCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproPaperResultQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and parent is used only for its layout params; the addView
    // call below attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_paper_result_question_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproPaperResultQuestionCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first so a missing view can be reported after the block.
    String missingId;
    // Lookups run in field order. If text_right_number is missing, for example, the break leaves
    // missingId as "textRightNumber", and text_wrong_number is never looked up.
    missingId: {
      missingId = "textQuestionType";
      TextView textQuestionType = rootView.findViewById(R.id.text_question_type);
      if (textQuestionType == null) {
        break missingId;
      }

      missingId = "textRightNumber";
      TextView textRightNumber = rootView.findViewById(R.id.text_right_number);
      if (textRightNumber == null) {
        break missingId;
      }

      missingId = "textWrongNumber";
      TextView textWrongNumber = rootView.findViewById(R.id.text_wrong_number);
      if (textWrongNumber == null) {
        break missingId;
      }

      // rootView must itself be a TableRow, or this cast throws ClassCastException.
      return new CsproPaperResultQuestionCategoryBinding((TableRow) rootView, textQuestionType,
          textRightNumber, textWrongNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

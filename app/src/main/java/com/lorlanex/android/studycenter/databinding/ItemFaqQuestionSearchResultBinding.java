/*
 * Wraps one inflated search-result row and exposes its question-type view, exam-name text and
 * question-content text as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads load the item_faq_question_search_result layout and hand the root to bind.
 * bind looks up each child by ID and builds the holder only when all three are found. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.faq.ui.FAQQuestionTypeView;
import com.lorlanex.android.studycenter.R;

public final class ItemFaqQuestionSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FAQQuestionTypeView searchResQuestionType;

  @NonNull
  public final TextView searchResTextExamName;

  @NonNull
  public final TextView searchResTextQuestionContent;

  private ItemFaqQuestionSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FAQQuestionTypeView searchResQuestionType,
      @NonNull TextView searchResTextExamName, @NonNull TextView searchResTextQuestionContent) {
    this.rootView = rootView;
    this.searchResQuestionType = searchResQuestionType;
    this.searchResTextExamName = searchResTextExamName;
    this.searchResTextQuestionContent = searchResTextQuestionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // parameters, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqQuestionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is left to the addView call below, so a non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_question_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionSearchResultBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the view being looked up. Any failed lookup breaks out of this block
    // and skips the return, so the first absent ID in this order is the one reported. For example,
    // a row lacking search_res_text_exam_name fails with Missing required view with ID:
    // searchResTextExamName.
    missingId: {
      missingId = "searchResQuestionType";
      FAQQuestionTypeView searchResQuestionType = rootView.findViewById(R.id.search_res_question_type);
      if (searchResQuestionType == null) {
        break missingId;
      }

      missingId = "searchResTextExamName";
      TextView searchResTextExamName = rootView.findViewById(R.id.search_res_text_exam_name);
      if (searchResTextExamName == null) {
        break missingId;
      }

      missingId = "searchResTextQuestionContent";
      TextView searchResTextQuestionContent = rootView.findViewById(R.id.search_res_text_question_content);
      if (searchResTextQuestionContent == null) {
        break missingId;
      }

      return new ItemFaqQuestionSearchResultBinding((ConstraintLayout) rootView,
          searchResQuestionType, searchResTextExamName, searchResTextQuestionContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

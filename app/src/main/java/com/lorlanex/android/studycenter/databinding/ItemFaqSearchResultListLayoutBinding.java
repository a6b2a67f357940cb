/*
 * Binds the item_faq_search_result_list_layout row: a RelativeLayout root with a question-type
 * view and three text views for exam name, question content and question time. The inflate
 * overloads load that layout and defer to bind, which resolves the four children in a fixed order.
 * It returns a holder only when every one is present; otherwise it throws a NullPointerException
 * naming the first absent field. The fields are final, so a holder keeps pointing at one row's
 * views.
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

import com.zaltenex.newclass.faq.ui.FAQQuestionTypeView;
import com.lorlanex.android.studycenter.R;

public final class ItemFaqSearchResultListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FAQQuestionTypeView searchResQuestionType;

  @NonNull
  public final TextView searchResTextExamName;

  @NonNull
  public final TextView searchResTextQuestionContent;

  @NonNull
  public final TextView searchResTextQuestionTime;

  private ItemFaqSearchResultListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FAQQuestionTypeView searchResQuestionType,
      @NonNull TextView searchResTextExamName, @NonNull TextView searchResTextQuestionContent,
      @NonNull TextView searchResTextQuestionTime) {
    this.rootView = rootView;
    this.searchResQuestionType = searchResQuestionType;
    this.searchResTextExamName = searchResTextExamName;
    this.searchResTextQuestionContent = searchResTextQuestionContent;
    this.searchResTextQuestionTime = searchResTextQuestionTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqSearchResultListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // parameters, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqSearchResultListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_search_result_list_layout, parent, false);
    // Only here is the root attached. Passing false to the inflater above keeps it from being
    // added to the parent twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqSearchResultListLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, so breaking out lands on the throw
    // with the right name. For example, a row missing only the question-time view passes three
    // checks and reports searchResTextQuestionTime.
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

      missingId = "searchResTextQuestionTime";
      TextView searchResTextQuestionTime = rootView.findViewById(R.id.search_res_text_question_time);
      if (searchResTextQuestionTime == null) {
        break missingId;
      }

      return new ItemFaqSearchResultListLayoutBinding((RelativeLayout) rootView,
          searchResQuestionType, searchResTextExamName, searchResTextQuestionContent,
          searchResTextQuestionTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the root, a RecyclerView, a ConstraintLayout and a TextView from the
 * sc_item_report_question_type layout as typed fields. The inflate overloads build the tree and
 * hand it to bind. bind looks up the three ids in order and creates an instance through the
 * private constructor only when all are present. The binding holds references only and configures
 * none of the views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemReportQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this list; the caller must attach them before
   * it shows items.
   */
  @NonNull
  public final RecyclerView rvQuestionTypeContent;

  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final TextView tvAnswerSheet;

  /**
   * Reached only from bind after all three lookups succeed, so no field of an instance is null.
   */
  private ScItemReportQuestionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuestionTypeContent, @NonNull ConstraintLayout scClExamDetailsRoot,
      @NonNull TextView tvAnswerSheet) {
    this.rootView = rootView;
    this.rvQuestionTypeContent = rvQuestionTypeContent;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
    this.tvAnswerSheet = tvAnswerSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemReportQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ScItemReportQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind needs to cast to
    // ConstraintLayout; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.sc_item_report_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemReportQuestionTypeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name it needs; the first missing one is reported.
    String missingId;
    // Order matters for the error: if both rv_question_type_content and tv_answer_sheet are
    // missing, only "rvQuestionTypeContent" is reported, since the break happens at the first
    // miss.
    missingId: {
      missingId = "rvQuestionTypeContent";
      RecyclerView rvQuestionTypeContent = rootView.findViewById(R.id.rv_question_type_content);
      if (rvQuestionTypeContent == null) {
        break missingId;
      }

      missingId = "scClExamDetailsRoot";
      ConstraintLayout scClExamDetailsRoot = rootView.findViewById(R.id.sc_cl_exam_details_root);
      if (scClExamDetailsRoot == null) {
        break missingId;
      }

      missingId = "tvAnswerSheet";
      TextView tvAnswerSheet = rootView.findViewById(R.id.tv_answer_sheet);
      if (tvAnswerSheet == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ScItemReportQuestionTypeBinding((ConstraintLayout) rootView, rvQuestionTypeContent,
          scClExamDetailsRoot, tvAnswerSheet);
    }
    // missingId is always set before any break, so the message always names a field, such as
    // "tvAnswerSheet".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the sc_item_report_answer_sheet layout onto eight typed view fields plus its root. Both
 * inflate overloads pass the new tree to bind. bind resolves each id in a fixed order and calls
 * the private constructor only when all of them are found, so every field of an instance is
 * non-null. The root must be a ConstraintLayout, because bind casts it to that type when it builds
 * the instance.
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

import com.lorlanex.android.studycenter.R;

public final class ScItemReportAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other views; findViewById also checks rootView itself, so this may be the
   * same object getRoot returns if the root carries that id.
   */
  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final TextView tvAnswerSheet;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvNullText;

  @NonNull
  public final TextView tvRightText;

  /**
   * vErrorView, vNullView and vRightView are typed as plain View, so any view class with those ids
   * satisfies bind.
   */
  @NonNull
  public final View vErrorView;

  @NonNull
  public final View vNullView;

  @NonNull
  public final View vRightView;

  /**
   * Only bind calls this, after every lookup has passed.
   */
  private ScItemReportAnswerSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scClExamDetailsRoot, @NonNull TextView tvAnswerSheet,
      @NonNull TextView tvErrorText, @NonNull TextView tvNullText, @NonNull TextView tvRightText,
      @NonNull View vErrorView, @NonNull View vNullView, @NonNull View vRightView) {
    this.rootView = rootView;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
    this.tvAnswerSheet = tvAnswerSheet;
    this.tvErrorText = tvErrorText;
    this.tvNullText = tvNullText;
    this.tvRightText = tvRightText;
    this.vErrorView = vErrorView;
    this.vNullView = vNullView;
    this.vRightView = vRightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemReportAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ScItemReportAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's own top view, the one bind casts;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.sc_item_report_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemReportAnswerSheetBinding bind(@NonNull View rootView) {
    // Each lookup records the field name it needs; the first missing one is reported.
    String missingId;
    // Lookups run in declaration order and stop at the first miss. For example, a missing
    // tv_null_text leaves missingId as "tvNullText", and vErrorView through vRightView are never
    // looked up.
    missingId: {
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

      missingId = "tvErrorText";
      TextView tvErrorText = rootView.findViewById(R.id.tv_error_text);
      if (tvErrorText == null) {
        break missingId;
      }

      missingId = "tvNullText";
      TextView tvNullText = rootView.findViewById(R.id.tv_null_text);
      if (tvNullText == null) {
        break missingId;
      }

      missingId = "tvRightText";
      TextView tvRightText = rootView.findViewById(R.id.tv_right_text);
      if (tvRightText == null) {
        break missingId;
      }

      missingId = "vErrorView";
      View vErrorView = rootView.findViewById(R.id.v_error_view);
      if (vErrorView == null) {
        break missingId;
      }

      missingId = "vNullView";
      View vNullView = rootView.findViewById(R.id.v_null_view);
      if (vNullView == null) {
        break missingId;
      }

      missingId = "vRightView";
      View vRightView = rootView.findViewById(R.id.v_right_view);
      if (vRightView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ScItemReportAnswerSheetBinding((ConstraintLayout) rootView, scClExamDetailsRoot,
          tvAnswerSheet, tvErrorText, tvNullText, tvRightText, vErrorView, vNullView, vRightView);
    }
    // Example message: "Missing required view with ID: vRightView", which uses the field name, not
    // v_right_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

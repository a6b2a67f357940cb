/*
 * Gives typed access to the views of the study-style card layout. Either inflate overload builds
 * the tree from R.layout.cspro_include_evaluate_report_study_style and passes its root to bind.
 * bind finds nine child views by ID and hands them, with the root, to the private constructor.
 * bind is the only caller of that constructor, so every binding it returns has all nine fields
 * set, and a missing view makes bind throw instead.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeEvaluateReportStudyStyleBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot. bind casts the root it is given to CardView, so the
   * layout must start with one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStudyStyleNextTest;

  @NonNull
  public final ConstraintLayout conatinerTypeStudyStyle;

  @NonNull
  public final ConstraintLayout contraintLayoutTypeStudyStyleTips;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final CardView layoutStudyStyle;

  @NonNull
  public final LinearLayout llSegmentedviewContainer;

  @NonNull
  public final TextView tvStudyStyleSuggestion;

  @NonNull
  public final TextView tvStudyStyleSuggestionLabel;

  private CsproIncludeEvaluateReportStudyStyleBinding(@NonNull CardView rootView,
      @NonNull Button btnStudyStyleNextTest, @NonNull ConstraintLayout conatinerTypeStudyStyle,
      @NonNull ConstraintLayout contraintLayoutTypeStudyStyleTips, @NonNull ImageView icon,
      @NonNull ImageView ivRobot, @NonNull CardView layoutStudyStyle,
      @NonNull LinearLayout llSegmentedviewContainer, @NonNull TextView tvStudyStyleSuggestion,
      @NonNull TextView tvStudyStyleSuggestionLabel) {
    this.rootView = rootView;
    this.btnStudyStyleNextTest = btnStudyStyleNextTest;
    this.conatinerTypeStudyStyle = conatinerTypeStudyStyle;
    this.contraintLayoutTypeStudyStyleTips = contraintLayoutTypeStudyStyleTips;
    this.icon = icon;
    this.ivRobot = ivRobot;
    this.layoutStudyStyle = layoutStudyStyle;
    this.llSegmentedviewContainer = llSegmentedviewContainer;
    this.tvStudyStyleSuggestion = tvStudyStyleSuggestion;
    this.tvStudyStyleSuggestionLabel = tvStudyStyleSuggestionLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout parameters from a parent and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CsproIncludeEvaluateReportStudyStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeEvaluateReportStudyStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent. A
    // non-null parent still supplies layout parameters, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.cspro_include_evaluate_report_study_style, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine IDs in a fixed order and stops at the first absent one, so with icon and
   * ivRobot both missing the error names only icon.
   */
  @NonNull
  public static CsproIncludeEvaluateReportStudyStyleBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Breaking out of this labeled block is the only way to reach the throw below, since the block
    // otherwise ends in a return.
    missingId: {
      id = R.id.btn_study_style_next_test;
      Button btnStudyStyleNextTest = rootView.findViewById(id);
      if (btnStudyStyleNextTest == null) {
        missingId = "btnStudyStyleNextTest";
        break missingId;
      }

      id = R.id.conatiner_type_study_style;
      ConstraintLayout conatinerTypeStudyStyle = rootView.findViewById(id);
      if (conatinerTypeStudyStyle == null) {
        missingId = "conatinerTypeStudyStyle";
        break missingId;
      }

      id = R.id.contraint_layout_type_study_style_tips;
      ConstraintLayout contraintLayoutTypeStudyStyleTips = rootView.findViewById(id);
      if (contraintLayoutTypeStudyStyleTips == null) {
        missingId = "contraintLayoutTypeStudyStyleTips";
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = rootView.findViewById(id);
      if (ivRobot == null) {
        missingId = "ivRobot";
        break missingId;
      }

      id = R.id.layout_study_style;
      CardView layoutStudyStyle = rootView.findViewById(id);
      if (layoutStudyStyle == null) {
        missingId = "layoutStudyStyle";
        break missingId;
      }

      id = R.id.ll_segmentedview_container;
      LinearLayout llSegmentedviewContainer = rootView.findViewById(id);
      if (llSegmentedviewContainer == null) {
        missingId = "llSegmentedviewContainer";
        break missingId;
      }

      id = R.id.tv_study_style_suggestion;
      TextView tvStudyStyleSuggestion = rootView.findViewById(id);
      if (tvStudyStyleSuggestion == null) {
        missingId = "tvStudyStyleSuggestion";
        break missingId;
      }

      id = R.id.tv_study_style_suggestion_label;
      TextView tvStudyStyleSuggestionLabel = rootView.findViewById(id);
      if (tvStudyStyleSuggestionLabel == null) {
        missingId = "tvStudyStyleSuggestionLabel";
        break missingId;
      }

      // The cast comes last, so a root of the wrong type fails with ClassCastException only after
      // every child was found.
      return new CsproIncludeEvaluateReportStudyStyleBinding((CardView) rootView,
          btnStudyStyleNextTest, conatinerTypeStudyStyle, contraintLayoutTypeStudyStyleTips, icon,
          ivRobot, layoutStudyStyle, llSegmentedviewContainer, tvStudyStyleSuggestion,
          tvStudyStyleSuggestionLabel);
    }
    // missingId is the field name of the first view not found, so "ivRobot" gives "Missing
    // required view with ID: ivRobot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the study progress card, whose CardView root holds an ImageView, a LinearLayout and a
 * TextView, and exposes them as final fields. Both inflate overloads end in bind. bind looks each
 * child up by ID and returns a binding only when all three exist; otherwise it throws a
 * NullPointerException with the first missing field's name. The data layout binding builds this
 * object by calling bind on its included card.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeStudyReportStudyProgressCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStudyProgressVerticalLine;

  /**
   * This class only holds the reference to the LinearLayout and never adds or removes its children
   * itself.
   */
  @NonNull
  public final LinearLayout llSegmentedviewContainer;

  @NonNull
  public final TextView tvStudyProgressLabel;

  private CsproIncludeStudyReportStudyProgressCardviewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivStudyProgressVerticalLine,
      @NonNull LinearLayout llSegmentedviewContainer, @NonNull TextView tvStudyProgressLabel) {
    this.rootView = rootView;
    this.ivStudyProgressVerticalLine = ivStudyProgressVerticalLine;
    this.llSegmentedviewContainer = llSegmentedviewContainer;
    this.tvStudyProgressLabel = tvStudyProgressLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeStudyReportStudyProgressCardviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeStudyReportStudyProgressCardviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_study_report_study_progress_cardview, parent, false);
    // Attaching here, after inflating with attachToRoot false, keeps the returned binding rooted
    // at the card rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeStudyReportStudyProgressCardviewBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "ivStudyProgressVerticalLine";
      ImageView ivStudyProgressVerticalLine = rootView.findViewById(R.id.iv_study_progress_vertical_line);
      if (ivStudyProgressVerticalLine == null) {
        break missingId;
      }

      missingId = "llSegmentedviewContainer";
      // Checked after the ImageView, so when both are missing the ImageView's field name is the
      // one reported.
      LinearLayout llSegmentedviewContainer = rootView.findViewById(R.id.ll_segmentedview_container);
      if (llSegmentedviewContainer == null) {
        break missingId;
      }

      missingId = "tvStudyProgressLabel";
      TextView tvStudyProgressLabel = rootView.findViewById(R.id.tv_study_progress_label);
      if (tvStudyProgressLabel == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new CsproIncludeStudyReportStudyProgressCardviewBinding((CardView) rootView,
          ivStudyProgressVerticalLine, llSegmentedviewContainer, tvStudyProgressLabel);
    }
    // Reached only through a break, so missingId always names the field whose lookup just returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

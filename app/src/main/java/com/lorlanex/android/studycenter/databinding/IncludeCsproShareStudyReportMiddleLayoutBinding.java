/*
 * Binds the include_cspro_share_study_report_middle_layout resource, a ConstraintLayout root, to
 * twelve final fields: three MissAngleCardView cards, two custom bottom layouts, three ImageView
 * lines, a LinearLayout container and three TextViews. The inflate overloads inflate the layout
 * and pass the root to bind, which looks each child up by ID in alphabetical order of field name
 * and builds the holder only after every lookup succeeds. A failed lookup ends bind with a
 * NullPointerException naming that field, and later views are not searched.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProStudyReportKnowledgeDistributionBottomLayout;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyLengthBottomLayout;
import com.zaltenex.newclass.cspro.widget.MissAngleCardView;
import com.lorlanex.android.studycenter.R;

public final class IncludeCsproShareStudyReportMiddleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three card fields share one type, so only the constructor's argument order keeps each card
   * in its own field.
   */
  @NonNull
  public final MissAngleCardView cardViewStudyKnowledgeDistribution;

  @NonNull
  public final MissAngleCardView cardViewStudyLength;

  @NonNull
  public final MissAngleCardView cardViewStudyProgress;

  /**
   * Typed as the custom class, so a view that has this ID but is of another class fails the
   * implicit cast when findViewById's result is assigned.
   */
  @NonNull
  public final CSProStudyReportKnowledgeDistributionBottomLayout csproStudyReportKnowledgeDistributionBottomLayout;

  @NonNull
  public final ImageView ivHorizontalLine1;

  @NonNull
  public final ImageView ivHorizontalLine2;

  @NonNull
  public final ImageView ivHorizontalLine3;

  @NonNull
  public final LinearLayout llSegmentedviewContainer;

  @NonNull
  public final CSProStudyReportStudyLengthBottomLayout studyLengthBottomLayout;

  /**
   * tv2, tv3 and tv4 are all TextViews, so swapping them in the constructor call would compile and
   * bind the wrong text.
   */
  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private IncludeCsproShareStudyReportMiddleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MissAngleCardView cardViewStudyKnowledgeDistribution,
      @NonNull MissAngleCardView cardViewStudyLength,
      @NonNull MissAngleCardView cardViewStudyProgress,
      @NonNull CSProStudyReportKnowledgeDistributionBottomLayout csproStudyReportKnowledgeDistributionBottomLayout,
      @NonNull ImageView ivHorizontalLine1, @NonNull ImageView ivHorizontalLine2,
      @NonNull ImageView ivHorizontalLine3, @NonNull LinearLayout llSegmentedviewContainer,
      @NonNull CSProStudyReportStudyLengthBottomLayout studyLengthBottomLayout,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.cardViewStudyKnowledgeDistribution = cardViewStudyKnowledgeDistribution;
    this.cardViewStudyLength = cardViewStudyLength;
    this.cardViewStudyProgress = cardViewStudyProgress;
    this.csproStudyReportKnowledgeDistributionBottomLayout = csproStudyReportKnowledgeDistributionBottomLayout;
    this.ivHorizontalLine1 = ivHorizontalLine1;
    this.ivHorizontalLine2 = ivHorizontalLine2;
    this.ivHorizontalLine3 = ivHorizontalLine3;
    this.llSegmentedviewContainer = llSegmentedviewContainer;
    this.studyLengthBottomLayout = studyLengthBottomLayout;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCsproShareStudyReportMiddleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the returned view is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCsproShareStudyReportMiddleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_cspro_share_study_report_middle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCsproShareStudyReportMiddleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "cardViewStudyKnowledgeDistribution";
      // The order of these lookups decides which name is reported when several views are missing;
      // it follows field names, not their place in the layout.
      MissAngleCardView cardViewStudyKnowledgeDistribution = rootView.findViewById(R.id.card_view_study_knowledge_distribution);
      if (cardViewStudyKnowledgeDistribution == null) {
        break missingId;
      }

      missingId = "cardViewStudyLength";
      MissAngleCardView cardViewStudyLength = rootView.findViewById(R.id.card_view_study_length);
      if (cardViewStudyLength == null) {
        break missingId;
      }

      missingId = "cardViewStudyProgress";
      MissAngleCardView cardViewStudyProgress = rootView.findViewById(R.id.card_view_study_progress);
      if (cardViewStudyProgress == null) {
        break missingId;
      }

      missingId = "csproStudyReportKnowledgeDistributionBottomLayout";
      CSProStudyReportKnowledgeDistributionBottomLayout csproStudyReportKnowledgeDistributionBottomLayout = rootView.findViewById(R.id.cspro_study_report_knowledge_distribution_bottom_layout);
      if (csproStudyReportKnowledgeDistributionBottomLayout == null) {
        break missingId;
      }

      missingId = "ivHorizontalLine1";
      ImageView ivHorizontalLine1 = rootView.findViewById(R.id.iv_horizontal_line1);
      if (ivHorizontalLine1 == null) {
        break missingId;
      }

      missingId = "ivHorizontalLine2";
      ImageView ivHorizontalLine2 = rootView.findViewById(R.id.iv_horizontal_line2);
      if (ivHorizontalLine2 == null) {
        break missingId;
      }

      missingId = "ivHorizontalLine3";
      ImageView ivHorizontalLine3 = rootView.findViewById(R.id.iv_horizontal_line3);
      if (ivHorizontalLine3 == null) {
        break missingId;
      }

      missingId = "llSegmentedviewContainer";
      LinearLayout llSegmentedviewContainer = rootView.findViewById(R.id.ll_segmentedview_container);
      if (llSegmentedviewContainer == null) {
        break missingId;
      }

      missingId = "studyLengthBottomLayout";
      CSProStudyReportStudyLengthBottomLayout studyLengthBottomLayout = rootView.findViewById(R.id.study_length_bottom_layout);
      if (studyLengthBottomLayout == null) {
        break missingId;
      }

      missingId = "tv2";
      // R.id.tv2, like card_view_study_progress and iv_horizontal_line1, is also looked up by the
      // share-study-report middle binding; each binding searches only within its own root.
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tv4";
      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      return new IncludeCsproShareStudyReportMiddleLayoutBinding((ConstraintLayout) rootView,
          cardViewStudyKnowledgeDistribution, cardViewStudyLength, cardViewStudyProgress,
          csproStudyReportKnowledgeDistributionBottomLayout, ivHorizontalLine1, ivHorizontalLine2,
          ivHorizontalLine3, llSegmentedviewContainer, studyLengthBottomLayout, tv2, tv3, tv4);
    }
    // Example: if tv3 is absent and all else is present, ten lookups succeed, the eleventh sets
    // missingId to tv3 and breaks, tv4 is never searched, and the message ends in tv3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

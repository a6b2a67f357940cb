/*
 * Holds typed references to the five included sections of the study report data layout and builds
 * them from a view tree. A caller either inflates the layout resource through inflate, which can
 * also add the result to a parent, or passes an existing root to bind. bind looks up each section
 * by ID in a fixed order and wraps it with that section's own bind method. If a section's view is
 * absent, bind throws a NullPointerException naming the first missing field. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind or inflate and never change afterwards.
 */
public final class CsproIncludeStudyReportDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeStudyReportBottomShareLayoutBinding bootomShare;

  @NonNull
  public final CsproIncludeStudyReportKnowledgeDistributionCardviewBinding cardViewStudyKnowledgeDistribution;

  @NonNull
  public final CsproIncludeStudyReportStudyLengthCardviewBinding cardViewStudyLength;

  @NonNull
  public final CsproIncludeStudyReportStudyProgressCardviewBinding cardViewStudyProgress;

  @NonNull
  public final CsproIncludeStudyReportHeaderInfoLayoutBinding constraintLayoutHeader;

  /**
   * Private so that the only path to an instance is bind, which has already checked each argument
   * against null before calling it.
   */
  private CsproIncludeStudyReportDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeStudyReportBottomShareLayoutBinding bootomShare,
      @NonNull CsproIncludeStudyReportKnowledgeDistributionCardviewBinding cardViewStudyKnowledgeDistribution,
      @NonNull CsproIncludeStudyReportStudyLengthCardviewBinding cardViewStudyLength,
      @NonNull CsproIncludeStudyReportStudyProgressCardviewBinding cardViewStudyProgress,
      @NonNull CsproIncludeStudyReportHeaderInfoLayoutBinding constraintLayoutHeader) {
    this.rootView = rootView;
    this.bootomShare = bootomShare;
    this.cardViewStudyKnowledgeDistribution = cardViewStudyKnowledgeDistribution;
    this.cardViewStudyLength = cardViewStudyLength;
    this.cardViewStudyProgress = cardViewStudyProgress;
    this.constraintLayoutHeader = constraintLayoutHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view a caller adds to a
    // screen.
    return rootView;
  }

  @NonNull
  public static CsproIncludeStudyReportDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeStudyReportDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attachToRoot true returns the parent
    // rather than the inflated root. Attaching is left to addView below, so bind always receives
    // the layout's own root and parent only supplies layout params.
    View root = inflater.inflate(R.layout.cspro_include_study_report_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeStudyReportDataLayoutBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      // Lookups run in field order. If both the share and header views were absent, the message
      // would name only bootomShare, because the first break leaves the block.
      missingId = "bootomShare";
      View bootomShare = rootView.findViewById(R.id.bootom_share);
      if (bootomShare == null) {
        break missingId;
      }
      // Each section is bound right after its own lookup. Any exception from a nested bind is
      // therefore raised before later IDs in this layout are checked.
      IncludeStudyReportBottomShareLayoutBinding bootomShareBinding = IncludeStudyReportBottomShareLayoutBinding.bind(bootomShare);

      missingId = "cardViewStudyKnowledgeDistribution";
      View cardViewStudyKnowledgeDistribution = rootView.findViewById(R.id.card_view_study_knowledge_distribution);
      if (cardViewStudyKnowledgeDistribution == null) {
        break missingId;
      }
      CsproIncludeStudyReportKnowledgeDistributionCardviewBinding cardViewStudyKnowledgeDistributionBinding = CsproIncludeStudyReportKnowledgeDistributionCardviewBinding.bind(cardViewStudyKnowledgeDistribution);

      missingId = "cardViewStudyLength";
      View cardViewStudyLength = rootView.findViewById(R.id.card_view_study_length);
      if (cardViewStudyLength == null) {
        break missingId;
      }
      CsproIncludeStudyReportStudyLengthCardviewBinding cardViewStudyLengthBinding = CsproIncludeStudyReportStudyLengthCardviewBinding.bind(cardViewStudyLength);

      missingId = "cardViewStudyProgress";
      View cardViewStudyProgress = rootView.findViewById(R.id.card_view_study_progress);
      if (cardViewStudyProgress == null) {
        break missingId;
      }
      CsproIncludeStudyReportStudyProgressCardviewBinding cardViewStudyProgressBinding = CsproIncludeStudyReportStudyProgressCardviewBinding.bind(cardViewStudyProgress);

      missingId = "constraintLayoutHeader";
      View constraintLayoutHeader = rootView.findViewById(R.id.constraint_layout_header);
      if (constraintLayoutHeader == null) {
        break missingId;
      }
      CsproIncludeStudyReportHeaderInfoLayoutBinding constraintLayoutHeaderBinding = CsproIncludeStudyReportHeaderInfoLayoutBinding.bind(constraintLayoutHeader);

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new CsproIncludeStudyReportDataLayoutBinding((ConstraintLayout) rootView, bootomShareBinding,
          cardViewStudyKnowledgeDistributionBinding, cardViewStudyLengthBinding,
          cardViewStudyProgressBinding, constraintLayoutHeaderBinding);
    }
    // Reached only through a break, with missingId naming the field. For example, if only the
    // length card is absent, the message ends in "cardViewStudyLength".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

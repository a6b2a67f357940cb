/*
 * Binds the knowledge distribution card, whose CardView root holds a ConstraintLayout, an
 * ImageView, two TextViews and a CSProStudyReportKnowledgeDistributionBottomLayout widget. inflate
 * builds the card from its layout resource, optionally adds it to a parent, and passes it to bind.
 * bind finds the five views by ID in field order. It returns a binding holding all of them, or
 * throws a NullPointerException naming the first missing field. The data layout binding creates
 * this object by calling bind on the card it has already inflated.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProStudyReportKnowledgeDistributionBottomLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproIncludeStudyReportKnowledgeDistributionCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clKnowledgeEmpty;

  @NonNull
  public final ImageView ivKnowledgeEmptyImage;

  /**
   * Typed as TextView. The lookup in bind assigns to this type, so a view of another class under
   * iv_knowledge_empty_msg raises ClassCastException at that assignment.
   */
  @NonNull
  public final TextView ivKnowledgeEmptyMsg;

  @NonNull
  public final TextView tvKnowledgeDistribution;

  @NonNull
  public final CSProStudyReportKnowledgeDistributionBottomLayout widgetKnowledgeDistribution;

  private CsproIncludeStudyReportKnowledgeDistributionCardviewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clKnowledgeEmpty, @NonNull ImageView ivKnowledgeEmptyImage,
      @NonNull TextView ivKnowledgeEmptyMsg, @NonNull TextView tvKnowledgeDistribution,
      @NonNull CSProStudyReportKnowledgeDistributionBottomLayout widgetKnowledgeDistribution) {
    this.rootView = rootView;
    this.clKnowledgeEmpty = clKnowledgeEmpty;
    this.ivKnowledgeEmptyImage = ivKnowledgeEmptyImage;
    this.ivKnowledgeEmptyMsg = ivKnowledgeEmptyMsg;
    this.tvKnowledgeDistribution = tvKnowledgeDistribution;
    this.widgetKnowledgeDistribution = widgetKnowledgeDistribution;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeStudyReportKnowledgeDistributionCardviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeStudyReportKnowledgeDistributionCardviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the card itself rather than the parent.
    // When a parent is given, it only supplies layout params here, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.cspro_include_study_report_knowledge_distribution_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeStudyReportKnowledgeDistributionCardviewBinding bind(
      @NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "clKnowledgeEmpty";
      ConstraintLayout clKnowledgeEmpty = rootView.findViewById(R.id.cl_knowledge_empty);
      if (clKnowledgeEmpty == null) {
        break missingId;
      }

      missingId = "ivKnowledgeEmptyImage";
      ImageView ivKnowledgeEmptyImage = rootView.findViewById(R.id.iv_knowledge_empty_image);
      if (ivKnowledgeEmptyImage == null) {
        break missingId;
      }

      missingId = "ivKnowledgeEmptyMsg";
      TextView ivKnowledgeEmptyMsg = rootView.findViewById(R.id.iv_knowledge_empty_msg);
      if (ivKnowledgeEmptyMsg == null) {
        break missingId;
      }

      missingId = "tvKnowledgeDistribution";
      TextView tvKnowledgeDistribution = rootView.findViewById(R.id.tv_knowledge_distribution);
      if (tvKnowledgeDistribution == null) {
        break missingId;
      }

      missingId = "widgetKnowledgeDistribution";
      // The custom widget is matched by its class through the generic cast. A plain view under
      // widget_knowledge_distribution would fail at this assignment rather than at the null check.
      CSProStudyReportKnowledgeDistributionBottomLayout widgetKnowledgeDistribution = rootView.findViewById(R.id.widget_knowledge_distribution);
      if (widgetKnowledgeDistribution == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root is cast to CardView, so binding a
      // root of any other class fails here.
      return new CsproIncludeStudyReportKnowledgeDistributionCardviewBinding((CardView) rootView,
          clKnowledgeEmpty, ivKnowledgeEmptyImage, ivKnowledgeEmptyMsg, tvKnowledgeDistribution,
          widgetKnowledgeDistribution);
    }
    // Only a break reaches this line, so missingId always holds the name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

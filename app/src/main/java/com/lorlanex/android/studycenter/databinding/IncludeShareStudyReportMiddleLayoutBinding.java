/*
 * Binds the include_share_study_report_middle_layout resource, whose root is a MissAngleCardView,
 * to seven final fields: a second MissAngleCardView, four ItemStudyReportShareView entries, an
 * ImageView line and a TextView. The inflate overloads inflate the layout and pass its root to
 * bind, which finds each child by ID in alphabetical order of field name and constructs the holder
 * only when all are found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.MissAngleCardView;
import com.zaltenex.newclass.widget.ItemStudyReportShareView;
import com.lorlanex.android.studycenter.R;

public final class IncludeShareStudyReportMiddleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to MissAngleCardView, so the bound root must be
   * of that type.
   */
  @NonNull
  private final MissAngleCardView rootView;

  /**
   * Distinct from rootView although of the same type: it is the view carrying
   * R.id.card_view_study_progress, which is the root itself only if the root has that ID.
   */
  @NonNull
  public final MissAngleCardView cardViewStudyProgress;

  /**
   * The four report entries share a type, so only the argument order in the constructor call keeps
   * first through fourth in their own fields.
   */
  @NonNull
  public final ItemStudyReportShareView firstIndexItemReport;

  @NonNull
  public final ItemStudyReportShareView fourthIndexItemReport;

  @NonNull
  public final ImageView ivHorizontalLine1;

  @NonNull
  public final ItemStudyReportShareView secondIndexItemReport;

  @NonNull
  public final ItemStudyReportShareView thirdIndexItemReport;

  @NonNull
  public final TextView tv2;

  private IncludeShareStudyReportMiddleLayoutBinding(@NonNull MissAngleCardView rootView,
      @NonNull MissAngleCardView cardViewStudyProgress,
      @NonNull ItemStudyReportShareView firstIndexItemReport,
      @NonNull ItemStudyReportShareView fourthIndexItemReport, @NonNull ImageView ivHorizontalLine1,
      @NonNull ItemStudyReportShareView secondIndexItemReport,
      @NonNull ItemStudyReportShareView thirdIndexItemReport, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cardViewStudyProgress = cardViewStudyProgress;
    this.firstIndexItemReport = firstIndexItemReport;
    this.fourthIndexItemReport = fourthIndexItemReport;
    this.ivHorizontalLine1 = ivHorizontalLine1;
    this.secondIndexItemReport = secondIndexItemReport;
    this.thirdIndexItemReport = thirdIndexItemReport;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public MissAngleCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareStudyReportMiddleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareStudyReportMiddleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the addView below does the attaching, and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_share_study_report_middle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareStudyReportMiddleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "cardViewStudyProgress";
      MissAngleCardView cardViewStudyProgress = rootView.findViewById(R.id.card_view_study_progress);
      if (cardViewStudyProgress == null) {
        break missingId;
      }

      missingId = "firstIndexItemReport";
      ItemStudyReportShareView firstIndexItemReport = rootView.findViewById(R.id.first_index_item_report);
      if (firstIndexItemReport == null) {
        break missingId;
      }

      // Lookup is alphabetical, so fourth comes before second and third: if second and fourth are
      // both missing, the message names fourthIndexItemReport.
      missingId = "fourthIndexItemReport";
      ItemStudyReportShareView fourthIndexItemReport = rootView.findViewById(R.id.fourth_index_item_report);
      if (fourthIndexItemReport == null) {
        break missingId;
      }

      missingId = "ivHorizontalLine1";
      ImageView ivHorizontalLine1 = rootView.findViewById(R.id.iv_horizontal_line1);
      if (ivHorizontalLine1 == null) {
        break missingId;
      }

      missingId = "secondIndexItemReport";
      ItemStudyReportShareView secondIndexItemReport = rootView.findViewById(R.id.second_index_item_report);
      if (secondIndexItemReport == null) {
        break missingId;
      }

      missingId = "thirdIndexItemReport";
      ItemStudyReportShareView thirdIndexItemReport = rootView.findViewById(R.id.third_index_item_report);
      if (thirdIndexItemReport == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      return new IncludeShareStudyReportMiddleLayoutBinding((MissAngleCardView) rootView,
          cardViewStudyProgress, firstIndexItemReport, fourthIndexItemReport, ivHorizontalLine1,
          secondIndexItemReport, thirdIndexItemReport, tv2);
    }
    // Reached only by a break, so missingId is the name set just before the failed lookup; the
    // message is the fixed prefix followed by that field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the include_study_report_data_layout view tree in an object whose final fields hold the
 * root ConstraintLayout, a CardView, a RecyclerView, and share and header sections that each have
 * their own binding objects. Callers either inflate the layout with one of the two inflate methods
 * or pass an already inflated root to bind. Both routes end in bind, which looks up every required
 * id in turn and builds the instance through the private constructor. After that the fields never
 * change, and getRoot returns the root so it can be placed on screen.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class IncludeStudyReportDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeStudyReportBottomShareLayoutBinding bootomShare;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CsproIncludeStudyReportHeaderInfoLayoutBinding constraintLayoutHeader;

  @NonNull
  public final RecyclerView studyReportRecyclerView;

  /**
   * Private, so instances come only from bind, after all four child lookups have succeeded.
   */
  private IncludeStudyReportDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeStudyReportBottomShareLayoutBinding bootomShare,
      @NonNull CardView cardView1,
      @NonNull CsproIncludeStudyReportHeaderInfoLayoutBinding constraintLayoutHeader,
      @NonNull RecyclerView studyReportRecyclerView) {
    this.rootView = rootView;
    this.bootomShare = bootomShare;
    this.cardView1 = cardView1;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.studyReportRecyclerView = studyReportRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStudyReportDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStudyReportDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent. The
    // parent is still passed so its layout params apply, and the add is done by hand below.
    View root = inflater.inflate(R.layout.include_study_report_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStudyReportDataLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name in missingId, and a null result breaks out of this
    // block to the throw. A layout lacking card_view1 therefore yields Missing required view with
    // ID: cardView1.
    missingId: {
      missingId = "bootomShare";
      View bootomShare = rootView.findViewById(R.id.bootom_share);
      if (bootomShare == null) {
        break missingId;
      }
      IncludeStudyReportBottomShareLayoutBinding binding_bootomShare = IncludeStudyReportBottomShareLayoutBinding.bind(bootomShare);

      missingId = "cardView1";
      CardView cardView1 = (CardView) rootView.findViewById(R.id.card_view1);
      if (cardView1 == null) {
        break missingId;
      }

      missingId = "constraintLayoutHeader";
      View constraintLayoutHeader = rootView.findViewById(R.id.constraint_layout_header);
      if (constraintLayoutHeader == null) {
        break missingId;
      }
      CsproIncludeStudyReportHeaderInfoLayoutBinding binding_constraintLayoutHeader = CsproIncludeStudyReportHeaderInfoLayoutBinding.bind(constraintLayoutHeader);

      missingId = "studyReportRecyclerView";
      RecyclerView studyReportRecyclerView = (RecyclerView) rootView.findViewById(R.id.study_report_recycler_view);
      if (studyReportRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IncludeStudyReportDataLayoutBinding((ConstraintLayout) rootView, binding_bootomShare,
          cardView1, binding_constraintLayoutHeader, studyReportRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

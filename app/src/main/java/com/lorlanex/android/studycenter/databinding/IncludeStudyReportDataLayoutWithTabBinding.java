/*
 * Binds the include_study_report_data_layout_with_tab view tree. It has the same share and header
 * sections as the plain report layout, but a CardView named studyFrgLayout takes the place of the
 * card and RecyclerView pair. Both inflate overloads lead into bind, which resolves the three
 * required children in order. Only then does it construct the holder returned to callers, whose
 * fields are final.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class IncludeStudyReportDataLayoutWithTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeStudyReportBottomShareLayoutBinding bootomShare;

  @NonNull
  public final CsproIncludeStudyReportHeaderInfoLayoutBinding constraintLayoutHeader;

  @NonNull
  public final CardView studyFrgLayout;

  private IncludeStudyReportDataLayoutWithTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeStudyReportBottomShareLayoutBinding bootomShare,
      @NonNull CsproIncludeStudyReportHeaderInfoLayoutBinding constraintLayoutHeader,
      @NonNull CardView studyFrgLayout) {
    this.rootView = rootView;
    this.bootomShare = bootomShare;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.studyFrgLayout = studyFrgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStudyReportDataLayoutWithTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStudyReportDataLayoutWithTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout params apply while still
    // returning this layout's root, which bind needs. The optional add follows.
    View root = inflater.inflate(R.layout.include_study_report_data_layout_with_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStudyReportDataLayoutWithTabBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order bootomShare, constraintLayoutHeader, studyFrgLayout, and missingId
    // always names the lookup in progress. If study_frg_layout is absent, the two nested bindings
    // are built and discarded, and the exception reads Missing required view with ID:
    // studyFrgLayout.
    missingId: {
      missingId = "bootomShare";
      View bootomShare = rootView.findViewById(R.id.bootom_share);
      if (bootomShare == null) {
        break missingId;
      }
      // The share section gets its own binding from the root view just found, before the next
      // lookup runs.
      IncludeStudyReportBottomShareLayoutBinding binding_bootomShare = IncludeStudyReportBottomShareLayoutBinding.bind(bootomShare);

      missingId = "constraintLayoutHeader";
      View constraintLayoutHeader = rootView.findViewById(R.id.constraint_layout_header);
      if (constraintLayoutHeader == null) {
        break missingId;
      }
      CsproIncludeStudyReportHeaderInfoLayoutBinding binding_constraintLayoutHeader = CsproIncludeStudyReportHeaderInfoLayoutBinding.bind(constraintLayoutHeader);

      missingId = "studyFrgLayout";
      CardView studyFrgLayout = (CardView) rootView.findViewById(R.id.study_frg_layout);
      if (studyFrgLayout == null) {
        break missingId;
      }

      return new IncludeStudyReportDataLayoutWithTabBinding((ConstraintLayout) rootView,
          binding_bootomShare, binding_constraintLayoutHeader, studyFrgLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

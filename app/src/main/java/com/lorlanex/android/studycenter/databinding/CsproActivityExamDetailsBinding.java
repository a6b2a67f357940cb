/*
 * Binds the cspro_activity_exam_details layout to six typed fields under a ConstraintLayout root:
 * two images, a TitleBar, a RecyclerView, a LoadingDataStatusView and a name TextView. A caller
 * either inflates through an inflate overload, which ends in bind, or calls bind directly on an
 * existing tree. bind looks up each view by ID in turn and builds the binding only when all six
 * are present. Otherwise it throws a NullPointerException naming the first one it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityExamDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCsproPaperDetailReport;

  @NonNull
  public final ImageView ivCsproPaperDetailTop;

  @NonNull
  public final TitleBar scExamTitleBar;

  @NonNull
  public final RecyclerView scRvExamDetail;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvExamName;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private CsproActivityExamDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCsproPaperDetailReport, @NonNull ImageView ivCsproPaperDetailTop,
      @NonNull TitleBar scExamTitleBar, @NonNull RecyclerView scRvExamDetail,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.ivCsproPaperDetailReport = ivCsproPaperDetailReport;
    this.ivCsproPaperDetailTop = ivCsproPaperDetailTop;
    this.scExamTitleBar = scExamTitleBar;
    this.scRvExamDetail = scRvExamDetail;
    this.statusView = statusView;
    this.tvExamName = tvExamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproActivityExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it. Attachment happens in the
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_activity_exam_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityExamDetailsBinding bind(@NonNull View rootView) {
    // missingId always names the view currently being looked up, so a break carries the right name
    // to the throw. For example, if status_view is absent, the first four lookups succeed, the
    // fifth breaks, tv_exam_name is never searched, and the message ends "statusView".
    String missingId;
    missingId: {
      missingId = "ivCsproPaperDetailReport";
      ImageView ivCsproPaperDetailReport = rootView.findViewById(R.id.iv_cspro_paper_detail_report);
      if (ivCsproPaperDetailReport == null) {
        break missingId;
      }

      missingId = "ivCsproPaperDetailTop";
      ImageView ivCsproPaperDetailTop = rootView.findViewById(R.id.iv_cspro_paper_detail_top);
      if (ivCsproPaperDetailTop == null) {
        break missingId;
      }

      missingId = "scExamTitleBar";
      TitleBar scExamTitleBar = rootView.findViewById(R.id.sc_exam_title_bar);
      if (scExamTitleBar == null) {
        break missingId;
      }

      missingId = "scRvExamDetail";
      // bind only locates the RecyclerView. Nothing in this class sets an adapter or layout
      // manager on it, so the caller has to do that.
      RecyclerView scRvExamDetail = rootView.findViewById(R.id.sc_rv_exam_detail);
      if (scRvExamDetail == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tvExamName";
      TextView tvExamName = rootView.findViewById(R.id.tv_exam_name);
      if (tvExamName == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CsproActivityExamDetailsBinding((ConstraintLayout) rootView, ivCsproPaperDetailReport,
          ivCsproPaperDetailTop, scExamTitleBar, scRvExamDetail, statusView, tvExamName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a dialog for reporting a barrage entry typed access to five views: the delete row, the
 * report content list, the text showing the barrage content, the title and the submit text.
 * inflate creates the ConstraintLayout tree and passes its root to bind. bind resolves the five
 * ids in a fixed order and builds the binding through the private constructor. Views are looked up
 * once, so later code reads the fields instead of calling findViewById again. The horizontal
 * variant uses the same ids and adds one more.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class DialogBarrageReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llReportDelete;

  /**
   * The binding only holds the RecyclerView; nothing here sets its adapter or layout manager, so
   * the code using this binding must do it.
   */
  @NonNull
  public final RecyclerView rvReportContent;

  @NonNull
  public final TextView tvBarrageContent;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvSubmitReport;

  private DialogBarrageReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llReportDelete, @NonNull RecyclerView rvReportContent,
      @NonNull TextView tvBarrageContent, @NonNull TextView tvReportTitle,
      @NonNull TextView tvSubmitReport) {
    this.rootView = rootView;
    this.llReportDelete = llReportDelete;
    this.rvReportContent = rvReportContent;
    this.tvBarrageContent = tvBarrageContent;
    this.tvReportTitle = tvReportTitle;
    this.tvSubmitReport = tvSubmitReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarrageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the parent's LayoutParams type be applied to
   * the root without adding it. The root is added below only on request, which then needs a
   * non-null parent.
   */
  @NonNull
  public static DialogBarrageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_barrage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarrageReportBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is named in the exception.
    String missingId;
    // Each null lookup breaks to the throw after this block with the name just set. For example,
    // if only tv_report_title is absent, the first three lookups succeed and the exception names
    // tvReportTitle.
    missingId: {
      missingId = "llReportDelete";
      LinearLayout llReportDelete = rootView.findViewById(R.id.ll_report_delete);
      if (llReportDelete == null) {
        break missingId;
      }

      missingId = "rvReportContent";
      RecyclerView rvReportContent = rootView.findViewById(R.id.rv_report_content);
      if (rvReportContent == null) {
        break missingId;
      }

      missingId = "tvBarrageContent";
      TextView tvBarrageContent = rootView.findViewById(R.id.tv_barrage_content);
      if (tvBarrageContent == null) {
        break missingId;
      }

      missingId = "tvReportTitle";
      TextView tvReportTitle = rootView.findViewById(R.id.tv_report_title);
      if (tvReportTitle == null) {
        break missingId;
      }

      missingId = "tvSubmitReport";
      TextView tvSubmitReport = rootView.findViewById(R.id.tv_submit_report);
      if (tvSubmitReport == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast fails after all lookups
      // have succeeded.
      return new DialogBarrageReportBinding((ConstraintLayout) rootView, llReportDelete,
          rvReportContent, tvBarrageContent, tvReportTitle, tvSubmitReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

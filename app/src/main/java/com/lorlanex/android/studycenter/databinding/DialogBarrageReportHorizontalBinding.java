/*
 * Binds the horizontal form of the barrage report dialog. It has the same five views as the
 * portrait form, plus a ConstraintLayout looked up by its own id. inflate produces the tree,
 * detached or added to a parent, and passes its root to bind. bind fills six final fields in a
 * fixed order, then casts the root to ConstraintLayout. Code that handles both forms can share the
 * five common field names, but only this form exposes barrageHoriontalRoot.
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

public final class DialogBarrageReportHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through rootView.findViewById, which also checks rootView itself. If the layout's root
   * carries barrage_horiontal_root, this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout barrageHoriontalRoot;

  @NonNull
  public final LinearLayout llReportDelete;

  @NonNull
  public final RecyclerView rvReportContent;

  @NonNull
  public final TextView tvBarrageContent;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvSubmitReport;

  private DialogBarrageReportHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barrageHoriontalRoot, @NonNull LinearLayout llReportDelete,
      @NonNull RecyclerView rvReportContent, @NonNull TextView tvBarrageContent,
      @NonNull TextView tvReportTitle, @NonNull TextView tvSubmitReport) {
    this.rootView = rootView;
    this.barrageHoriontalRoot = barrageHoriontalRoot;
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
  public static DialogBarrageReportHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only shapes the root's layout parameters; the root
   * is added only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static DialogBarrageReportHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_barrage_report_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarrageReportHorizontalBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is named in the exception.
    String missingId;
    // barrageHoriontalRoot is checked first. A layout lacking several of these ids therefore
    // reports that name, and the five shared ids are not reached.
    missingId: {
      missingId = "barrageHoriontalRoot";
      ConstraintLayout barrageHoriontalRoot = rootView.findViewById(R.id.barrage_horiontal_root);
      if (barrageHoriontalRoot == null) {
        break missingId;
      }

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

      // Requires a ConstraintLayout root; otherwise ClassCastException is thrown after all six ids
      // resolved.
      return new DialogBarrageReportHorizontalBinding((ConstraintLayout) rootView,
          barrageHoriontalRoot, llReportDelete, rvReportContent, tvBarrageContent, tvReportTitle,
          tvSubmitReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_barrage_report, a ConstraintLayout row with a status CheckBox and a title TextView.
 * Both inflate paths end in bind, which requires both children and returns a holder whose fields
 * stay fixed for its lifetime.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemBarrageReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReportStatus;

  @NonNull
  public final TextView tvReportTitle;

  /**
   * Private; bind calls it only after cb_report_status and tv_report_title have both been found.
   */
  private ItemBarrageReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbReportStatus, @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.cbReportStatus = cbReportStatus;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarrageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarrageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row's own root is returned and passed to bind; the manual
    // add below handles attachToParent.
    View root = inflater.inflate(R.layout.item_barrage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarrageReportBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks cbReportStatus first, then tvReportTitle. The first null decides which name the
    // NullPointerException carries, so a row missing only its title reports Missing required view
    // with ID: tvReportTitle.
    missingId: {
      missingId = "cbReportStatus";
      CheckBox cbReportStatus = (CheckBox) rootView.findViewById(R.id.cb_report_status);
      if (cbReportStatus == null) {
        break missingId;
      }

      missingId = "tvReportTitle";
      TextView tvReportTitle = (TextView) rootView.findViewById(R.id.tv_report_title);
      if (tvReportTitle == null) {
        break missingId;
      }

      return new ItemBarrageReportBinding((ConstraintLayout) rootView, cbReportStatus,
          tvReportTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

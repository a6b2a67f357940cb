/*
 * Binds the study_report_act_header_layout layout: a LinearLayout root with three TextViews whose
 * ids are study_report_goods_detail_effective_date,
 * study_report_goods_detail_effective_distance_date and study_report_goods_detail_name. Both
 * inflate overloads funnel into bind, which resolves the three in that order. The first one it
 * cannot resolve aborts the bind with a NullPointerException naming its field. A successful bind
 * stores the references once, in final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyReportActHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studyReportGoodsDetailEffectiveDate;

  @NonNull
  public final TextView studyReportGoodsDetailEffectiveDistanceDate;

  @NonNull
  public final TextView studyReportGoodsDetailName;

  private StudyReportActHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView studyReportGoodsDetailEffectiveDate,
      @NonNull TextView studyReportGoodsDetailEffectiveDistanceDate,
      @NonNull TextView studyReportGoodsDetailName) {
    this.rootView = rootView;
    this.studyReportGoodsDetailEffectiveDate = studyReportGoodsDetailEffectiveDate;
    this.studyReportGoodsDetailEffectiveDistanceDate = studyReportGoodsDetailEffectiveDistanceDate;
    this.studyReportGoodsDetailName = studyReportGoodsDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyReportActHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, leaving the header root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReportActHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot regardless of attachToParent, so the later addView is the only
    // place the root joins parent; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.study_report_act_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyReportActHeaderLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup, missingId is set to that field's name, and a null result breaks out so
    // the throw below reports it. For example, a layout missing only the name view fails with
    // studyReportGoodsDetailName.
    missingId: {
      missingId = "studyReportGoodsDetailEffectiveDate";
      TextView studyReportGoodsDetailEffectiveDate = rootView.findViewById(R.id.study_report_goods_detail_effective_date);
      if (studyReportGoodsDetailEffectiveDate == null) {
        break missingId;
      }

      missingId = "studyReportGoodsDetailEffectiveDistanceDate";
      TextView studyReportGoodsDetailEffectiveDistanceDate = rootView.findViewById(R.id.study_report_goods_detail_effective_distance_date);
      if (studyReportGoodsDetailEffectiveDistanceDate == null) {
        break missingId;
      }

      missingId = "studyReportGoodsDetailName";
      TextView studyReportGoodsDetailName = rootView.findViewById(R.id.study_report_goods_detail_name);
      if (studyReportGoodsDetailName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException instead of
      // reaching the constructor.
      return new StudyReportActHeaderLayoutBinding((LinearLayout) rootView,
          studyReportGoodsDetailEffectiveDate, studyReportGoodsDetailEffectiveDistanceDate,
          studyReportGoodsDetailName);
    }
    // Reached only through a break, so missingId names the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

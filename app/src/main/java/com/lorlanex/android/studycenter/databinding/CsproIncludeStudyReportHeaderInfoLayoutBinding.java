/*
 * Binds the study report header, a ConstraintLayout root holding three TextViews, and exposes them
 * as final fields. inflate builds the view from its layout resource, optionally adds it to a
 * parent, and hands it to bind. bind finds each TextView by ID and throws a NullPointerException
 * naming the first one not found. The data layout binding reaches this class by calling bind on
 * its included header.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeStudyReportHeaderInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvChooseCategory;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvTips;

  private CsproIncludeStudyReportHeaderInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvChooseCategory, @NonNull TextView tvGoodsName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.TvChooseCategory = TvChooseCategory;
    this.tvGoodsName = tvGoodsName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeStudyReportHeaderInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeStudyReportHeaderInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_study_report_header_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeStudyReportHeaderInfoLayoutBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "TvChooseCategory";
      // findViewById is generic, so the result is cast to TextView on assignment. If a view of
      // another class is under this ID, a ClassCastException is thrown here instead of the null
      // check being reached.
      TextView TvChooseCategory = rootView.findViewById(R.id._tv_choose_category);
      if (TvChooseCategory == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all three views are found. The root is cast to ConstraintLayout, so a
      // root of another type fails with ClassCastException.
      return new CsproIncludeStudyReportHeaderInfoLayoutBinding((ConstraintLayout) rootView,
          TvChooseCategory, tvGoodsName, tvTips);
    }
    // The message carries the field name, not the resource ID. A missing tv_tips view, for
    // example, reports "tvTips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

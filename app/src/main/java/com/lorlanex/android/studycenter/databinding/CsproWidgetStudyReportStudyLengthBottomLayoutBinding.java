/*
 * Wraps the study length bottom layout, whose root is a ConstraintLayout, and exposes its line
 * chart and two text views as final fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind can also wrap a tree inflated elsewhere. It finds the three views
 * by id and calls the private constructor, so a binding is never half filled: a missing view
 * raises a NullPointerException naming the field instead.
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

import com.zaltenex.newclass.cspro.widget.CSProLineChart;
import com.lorlanex.android.studycenter.R;

public final class CsproWidgetStudyReportStudyLengthBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CSProLineChart chart;

  @NonNull
  public final TextView tvChooseStudyLength;

  @NonNull
  public final TextView tvChooseWeekOrMonth;

  private CsproWidgetStudyReportStudyLengthBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CSProLineChart chart, @NonNull TextView tvChooseStudyLength,
      @NonNull TextView tvChooseWeekOrMonth) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvChooseStudyLength = tvChooseStudyLength;
    this.tvChooseWeekOrMonth = tvChooseWeekOrMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproWidgetStudyReportStudyLengthBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, which yields a detached root that the caller adds to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters. The
   * root is added to parent only when attachToParent is true, and in that case parent must be
   * non-null.
   */
  @NonNull
  public static CsproWidgetStudyReportStudyLengthBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_widget_study_report_study_length_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproWidgetStudyReportStudyLengthBottomLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "chart";
      CSProLineChart chart = rootView.findViewById(R.id.chart);
      if (chart == null) {
        break missingId;
      }

      missingId = "tvChooseStudyLength";
      TextView tvChooseStudyLength = rootView.findViewById(R.id.tv_choose_study_length);
      if (tvChooseStudyLength == null) {
        break missingId;
      }

      missingId = "tvChooseWeekOrMonth";
      TextView tvChooseWeekOrMonth = rootView.findViewById(R.id.tv_choose_week_or_month);
      if (tvChooseWeekOrMonth == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. Any other root fails
      // here with ClassCastException even when all three ids were found.
      return new CsproWidgetStudyReportStudyLengthBottomLayoutBinding((ConstraintLayout) rootView,
          chart, tvChooseStudyLength, tvChooseWeekOrMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the study length layout: a RelativeLayout root holding a CombinedChart, plus an
 * empty-state LinearLayout with its message text. inflate builds the tree, either detached or
 * added to a parent, and then binds its root. bind looks up the three views by id, stopping at the
 * first missing one, and keeps them in final fields for callers to use directly.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.lorlanex.android.studycenter.R;

public final class CsproWidgetStudyReportStudyLengthLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name as the chart in the study length bottom layout binding, but with a
   * different type. The view found under R.id.chart must be a CombinedChart, or the assignment in
   * bind throws ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyLayoutMsg;

  private CsproWidgetStudyReportStudyLengthLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CombinedChart chart, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyLayoutMsg) {
    this.rootView = rootView;
    this.chart = chart;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutMsg = emptyLayoutMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproWidgetStudyReportStudyLengthLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproWidgetStudyReportStudyLengthLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout's own root. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.cspro_widget_study_report_study_length_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproWidgetStudyReportStudyLengthLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "chart";
      CombinedChart chart = rootView.findViewById(R.id.chart);
      if (chart == null) {
        break missingId;
      }

      missingId = "emptyLayout";
      LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "emptyLayoutMsg";
      TextView emptyLayoutMsg = rootView.findViewById(R.id.empty_layout_msg);
      if (emptyLayoutMsg == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast.
      return new CsproWidgetStudyReportStudyLengthLayoutBinding((RelativeLayout) rootView, chart,
          emptyLayout, emptyLayoutMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

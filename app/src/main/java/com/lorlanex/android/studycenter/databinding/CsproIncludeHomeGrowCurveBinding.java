/*
 * Gives typed access to the views of the layout R.layout.cspro_include_home_grow_curve: a
 * CSProLineChart, a RadioGroup with three RadioButtons, and three TextViews. The inflate overloads
 * build that layout and pass its root to bind, which resolves all eight views or throws, then
 * stores them with the root in final fields. Callers read the public fields directly, and nothing
 * here reacts to the radio buttons or fills the chart.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProLineChart;
import com.lorlanex.android.studycenter.R;

public final class CsproIncludeHomeGrowCurveBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CSProLineChart chart;

  @NonNull
  public final RadioButton rbAllDays;

  @NonNull
  public final RadioButton rbSevenDay;

  @NonNull
  public final RadioButton rbThirtyDays;

  @NonNull
  public final RadioGroup rgGrowCurve;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvTitleGrowCurve;

  private CsproIncludeHomeGrowCurveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CSProLineChart chart, @NonNull RadioButton rbAllDays,
      @NonNull RadioButton rbSevenDay, @NonNull RadioButton rbThirtyDays,
      @NonNull RadioGroup rgGrowCurve, @NonNull TextView textView13, @NonNull TextView textView16,
      @NonNull TextView tvTitleGrowCurve) {
    this.rootView = rootView;
    this.chart = chart;
    this.rbAllDays = rbAllDays;
    this.rbSevenDay = rbSevenDay;
    this.rbThirtyDays = rbThirtyDays;
    this.rgGrowCurve = rgGrowCurve;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.tvTitleGrowCurve = tvTitleGrowCurve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeHomeGrowCurveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeHomeGrowCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so the returned view is the layout root, which bind needs.
    // The parent is used only for layout parameters here.
    View root = inflater.inflate(R.layout.cspro_include_home_grow_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeHomeGrowCurveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.chart;
      // findViewById is generic, so if the view with this ID is not a CSProLineChart the
      // assignment throws ClassCastException instead of the missing-view error.
      CSProLineChart chart = rootView.findViewById(id);
      if (chart == null) {
        missingId = "chart";
        break missingId;
      }

      id = R.id.rb_all_days;
      RadioButton rbAllDays = rootView.findViewById(id);
      if (rbAllDays == null) {
        missingId = "rbAllDays";
        break missingId;
      }

      id = R.id.rb_seven_day;
      RadioButton rbSevenDay = rootView.findViewById(id);
      if (rbSevenDay == null) {
        missingId = "rbSevenDay";
        break missingId;
      }

      id = R.id.rb_thirty_days;
      RadioButton rbThirtyDays = rootView.findViewById(id);
      if (rbThirtyDays == null) {
        missingId = "rbThirtyDays";
        break missingId;
      }

      id = R.id.rg_grow_curve;
      RadioGroup rgGrowCurve = rootView.findViewById(id);
      if (rgGrowCurve == null) {
        missingId = "rgGrowCurve";
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        missingId = "textView13";
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        missingId = "textView16";
        break missingId;
      }

      id = R.id.tv_title_grow_curve;
      TextView tvTitleGrowCurve = rootView.findViewById(id);
      if (tvTitleGrowCurve == null) {
        missingId = "tvTitleGrowCurve";
        break missingId;
      }

      // Reached only when none of the eight lookups returned null.
      return new CsproIncludeHomeGrowCurveBinding((ConstraintLayout) rootView, chart, rbAllDays,
          rbSevenDay, rbThirtyDays, rgGrowCurve, textView13, textView16, tvTitleGrowCurve);
    }
    // The message names the field, not the resource: a missing R.id.rb_seven_day reports
    // "rbSevenDay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

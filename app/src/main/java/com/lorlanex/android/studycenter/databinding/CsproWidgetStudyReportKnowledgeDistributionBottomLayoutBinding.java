/*
 * Holds typed references to the views of the knowledge distribution bottom layout: a
 * ConstraintLayout Group, a pie chart and five text views. inflate adds the layout's content
 * straight into a caller-supplied parent and then hands that same parent to bind. bind can also be
 * called on any hierarchy that already contains these views. It resolves every id once and passes
 * the results to the private constructor, which stores them in final fields, so a binding stays
 * tied to one hierarchy. A missing id ends construction with a NullPointerException naming the
 * field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.PieChartView;
import com.lorlanex.android.studycenter.R;

public final class CsproWidgetStudyReportKnowledgeDistributionBottomLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent rather than a view from the
   * layout, which is why it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references
   * together; which views those are is decided by the layout file.
   */
  @NonNull
  public final Group bottomLayout;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final TextView tvImproving;

  @NonNull
  public final TextView tvMastery;

  @NonNull
  public final TextView tvNotBeginStudy;

  @NonNull
  public final TextView tvNotMastery;

  @NonNull
  public final TextView tvTodayKnowledgeLabel;

  private CsproWidgetStudyReportKnowledgeDistributionBottomLayoutBinding(@NonNull View rootView,
      @NonNull Group bottomLayout, @NonNull PieChartView pieChartView,
      @NonNull TextView tvImproving, @NonNull TextView tvMastery, @NonNull TextView tvNotBeginStudy,
      @NonNull TextView tvNotMastery, @NonNull TextView tvTodayKnowledgeLabel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.pieChartView = pieChartView;
    this.tvImproving = tvImproving;
    this.tvMastery = tvMastery;
    this.tvNotBeginStudy = tvNotBeginStudy;
    this.tvNotMastery = tvNotMastery;
    this.tvTodayKnowledgeLabel = tvTodayKnowledgeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, parent is required and there is no attachToParent flag,
   * because the two-argument LayoutInflater.inflate attaches the content to parent. Calling this
   * twice on the same parent adds the views twice, and bind then returns the first match of each
   * id in traversal order.
   */
  @NonNull
  public static CsproWidgetStudyReportKnowledgeDistributionBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, before the inflater touches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cspro_widget_study_report_knowledge_distribution_bottom_layout, parent);
    // The parent is bound, not the inflated view, so getRoot later returns parent and the lookups
    // search all of its children.
    return bind(parent);
  }

  @NonNull
  public static CsproWidgetStudyReportKnowledgeDistributionBottomLayoutBinding bind(
      @NonNull View rootView) {
    // Views are looked up in order; the first one missing is named in the exception.
    String missingId;
    // Each failed lookup jumps out of this labelled block to the single throw below, with
    // missingId already set. Reaching the return means all seven views were found.
    missingId: {
      missingId = "bottomLayout";
      Group bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "pieChartView";
      PieChartView pieChartView = rootView.findViewById(R.id.pie_chart_view);
      if (pieChartView == null) {
        break missingId;
      }

      missingId = "tvImproving";
      TextView tvImproving = rootView.findViewById(R.id.tv_improving);
      if (tvImproving == null) {
        break missingId;
      }

      missingId = "tvMastery";
      TextView tvMastery = rootView.findViewById(R.id.tv_mastery);
      if (tvMastery == null) {
        break missingId;
      }

      missingId = "tvNotBeginStudy";
      TextView tvNotBeginStudy = rootView.findViewById(R.id.tv_not_begin_study);
      if (tvNotBeginStudy == null) {
        break missingId;
      }

      missingId = "tvNotMastery";
      TextView tvNotMastery = rootView.findViewById(R.id.tv_not_mastery);
      if (tvNotMastery == null) {
        break missingId;
      }

      missingId = "tvTodayKnowledgeLabel";
      TextView tvTodayKnowledgeLabel = rootView.findViewById(R.id.tv_today_knowledge_label);
      if (tvTodayKnowledgeLabel == null) {
        break missingId;
      }

      return new CsproWidgetStudyReportKnowledgeDistributionBottomLayoutBinding(rootView,
          bottomLayout, pieChartView, tvImproving, tvMastery, tvNotBeginStudy, tvNotMastery,
          tvTodayKnowledgeLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

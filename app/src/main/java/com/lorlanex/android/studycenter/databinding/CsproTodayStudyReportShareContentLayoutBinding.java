/*
 * Binds the views of the cspro_today_study_report_share_content_layout resource: a chart,
 * constraint and relative layouts, six data item views, images and text views. The content is
 * inflated straight into a caller's parent, and that parent becomes the binding's root rather than
 * a new view. inflate attaches the content and hands the parent to bind. bind looks up all
 * twenty-two views in a fixed order and builds the binding only when every one is found, throwing
 * on the first that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProStudyReportTodayDataItemView;
import com.zaltenex.newclass.cspro.widget.PieChartView;
import com.lorlanex.android.studycenter.R;

public final class CsproTodayStudyReportShareContentLayoutBinding implements ViewBinding {
  /**
   * This is a plain View rather than a layout type because bind accepts any View and does not cast
   * it. When the binding comes from inflate, this is the caller's own parent, so getRoot returns a
   * view the caller already holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PieChartView chartView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Typed as a plain View, so no layout-specific API is exposed for it; it only has to exist under
   * rootView for bind to succeed.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final CSProStudyReportTodayDataItemView item1;

  @NonNull
  public final CSProStudyReportTodayDataItemView item2;

  @NonNull
  public final CSProStudyReportTodayDataItemView item3;

  @NonNull
  public final CSProStudyReportTodayDataItemView item4;

  @NonNull
  public final CSProStudyReportTodayDataItemView item5;

  @NonNull
  public final CSProStudyReportTodayDataItemView item6;

  @NonNull
  public final ImageView ivLeftDotBlue;

  @NonNull
  public final ImageView ivLeftDotBlue2;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivRightDotBlue;

  @NonNull
  public final ImageView ivRightDotBlue2;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final TextView tvKnowledgeCount;

  @NonNull
  public final TextView tvKnowledgeMaster;

  @NonNull
  public final TextView tvTodayKnowledgeLabel;

  @NonNull
  public final TextView tvTodayStudy;

  private CsproTodayStudyReportShareContentLayoutBinding(@NonNull View rootView,
      @NonNull PieChartView chartView, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull View guideLine1,
      @NonNull CSProStudyReportTodayDataItemView item1,
      @NonNull CSProStudyReportTodayDataItemView item2,
      @NonNull CSProStudyReportTodayDataItemView item3,
      @NonNull CSProStudyReportTodayDataItemView item4,
      @NonNull CSProStudyReportTodayDataItemView item5,
      @NonNull CSProStudyReportTodayDataItemView item6, @NonNull ImageView ivLeftDotBlue,
      @NonNull ImageView ivLeftDotBlue2, @NonNull ImageView ivLine1, @NonNull ImageView ivLine2,
      @NonNull ImageView ivRightDotBlue, @NonNull ImageView ivRightDotBlue2,
      @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6, @NonNull TextView tvKnowledgeCount,
      @NonNull TextView tvKnowledgeMaster, @NonNull TextView tvTodayKnowledgeLabel,
      @NonNull TextView tvTodayStudy) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.guideLine1 = guideLine1;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.ivLeftDotBlue = ivLeftDotBlue;
    this.ivLeftDotBlue2 = ivLeftDotBlue2;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivRightDotBlue = ivRightDotBlue;
    this.ivRightDotBlue2 = ivRightDotBlue2;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.tvKnowledgeCount = tvKnowledgeCount;
    this.tvKnowledgeMaster = tvKnowledgeMaster;
    this.tvTodayKnowledgeLabel = tvTodayKnowledgeLabel;
    this.tvTodayStudy = tvTodayStudy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both parameters are required, and there is no overload without a parent, because the binding's
   * root is the parent itself.
   */
  @NonNull
  public static CsproTodayStudyReportShareContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail here with the
    // message parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so no addView is needed; the returned view is not used.
    inflater.inflate(R.layout.cspro_today_study_report_share_content_layout, parent);
    // bind searches the whole parent subtree. If parent already held other views with one of these
    // IDs, findViewById may return one of those instead of the freshly inflated view.
    return bind(parent);
  }

  @NonNull
  public static CsproTodayStudyReportShareContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so the error names the missing view.
    String missingId;
    // Worked case: chart_view, both constraint layouts and guide_line_1 are found, but item1 is
    // not. missingId is then item1 when the break runs, the exception reads Missing required view
    // with ID: item1, and the lookups after it are never made.
    missingId: {
      missingId = "chartView";
      PieChartView chartView = rootView.findViewById(R.id.chart_view);
      if (chartView == null) {
        break missingId;
      }

      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraint_layout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraint_layout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingId = "guideLine1";
      View guideLine1 = rootView.findViewById(R.id.guide_line_1);
      if (guideLine1 == null) {
        break missingId;
      }

      missingId = "item1";
      CSProStudyReportTodayDataItemView item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      missingId = "item2";
      CSProStudyReportTodayDataItemView item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      missingId = "item3";
      CSProStudyReportTodayDataItemView item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }

      missingId = "item4";
      CSProStudyReportTodayDataItemView item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }

      missingId = "item5";
      CSProStudyReportTodayDataItemView item5 = rootView.findViewById(R.id.item5);
      if (item5 == null) {
        break missingId;
      }

      missingId = "item6";
      CSProStudyReportTodayDataItemView item6 = rootView.findViewById(R.id.item6);
      if (item6 == null) {
        break missingId;
      }

      missingId = "ivLeftDotBlue";
      ImageView ivLeftDotBlue = rootView.findViewById(R.id.iv_left_dot_blue);
      if (ivLeftDotBlue == null) {
        break missingId;
      }

      missingId = "ivLeftDotBlue2";
      ImageView ivLeftDotBlue2 = rootView.findViewById(R.id.iv_left_dot_blue2);
      if (ivLeftDotBlue2 == null) {
        break missingId;
      }

      missingId = "ivLine1";
      ImageView ivLine1 = rootView.findViewById(R.id.iv_line1);
      if (ivLine1 == null) {
        break missingId;
      }

      missingId = "ivLine2";
      ImageView ivLine2 = rootView.findViewById(R.id.iv_line2);
      if (ivLine2 == null) {
        break missingId;
      }

      missingId = "ivRightDotBlue";
      ImageView ivRightDotBlue = rootView.findViewById(R.id.iv_right_dot_blue);
      if (ivRightDotBlue == null) {
        break missingId;
      }

      missingId = "ivRightDotBlue2";
      ImageView ivRightDotBlue2 = rootView.findViewById(R.id.iv_right_dot_blue2);
      if (ivRightDotBlue2 == null) {
        break missingId;
      }

      missingId = "rl5";
      RelativeLayout rl5 = rootView.findViewById(R.id.rl5);
      if (rl5 == null) {
        break missingId;
      }

      missingId = "rl6";
      RelativeLayout rl6 = rootView.findViewById(R.id.rl6);
      if (rl6 == null) {
        break missingId;
      }

      missingId = "tvKnowledgeCount";
      TextView tvKnowledgeCount = rootView.findViewById(R.id.tv_knowledge_count);
      if (tvKnowledgeCount == null) {
        break missingId;
      }

      missingId = "tvKnowledgeMaster";
      TextView tvKnowledgeMaster = rootView.findViewById(R.id.tv_knowledge_master);
      if (tvKnowledgeMaster == null) {
        break missingId;
      }

      missingId = "tvTodayKnowledgeLabel";
      TextView tvTodayKnowledgeLabel = rootView.findViewById(R.id.tv_today_knowledge_label);
      if (tvTodayKnowledgeLabel == null) {
        break missingId;
      }

      missingId = "tvTodayStudy";
      TextView tvTodayStudy = rootView.findViewById(R.id.tv_today_study);
      if (tvTodayStudy == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. rootView is passed through
      // unchanged, so whatever View was given to bind becomes the root.
      return new CsproTodayStudyReportShareContentLayoutBinding(rootView, chartView,
          constraintLayout1, constraintLayout2, guideLine1, item1, item2, item3, item4, item5, item6,
          ivLeftDotBlue, ivLeftDotBlue2, ivLine1, ivLine2, ivRightDotBlue, ivRightDotBlue2, rl5,
          rl6, tvKnowledgeCount, tvKnowledgeMaster, tvTodayKnowledgeLabel, tvTodayStudy);
    }
    // The message carries the Java field name set before the failing lookup, not the resource ID
    // name, for example tvKnowledgeCount rather than tv_knowledge_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

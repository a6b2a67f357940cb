/*
 * Holds typed references to sixteen views of a card layout, among them a pie chart, a
 * height-limited recycler view, four relative layouts and four text views. Each inflate overload
 * builds the tree from its layout resource and passes the root to bind. bind resolves each child
 * by ID in declaration order and stops at the first one that is absent. Only a complete set
 * reaches the private constructor, so every public field of a built object is non-null. The fields
 * are final and are set once, so they are fixed for the object's lifetime.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.MaxHeightRecyclerView;
import com.zaltenex.newclass.cspro.widget.PieChartView;
import com.lorlanex.android.studycenter.R;

public final class CsproIncludeTodayStudyReportKnowledgeCardviewBinding implements ViewBinding {
  /**
   * The same view that was given to bind, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewTodayStudyKnowledge;

  @NonNull
  public final ConstraintLayout constraintKnowledgeMasterRateContainer;

  @NonNull
  public final MaxHeightRecyclerView csproTaskRecycleView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final ImageView ivLeftDotGray;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivRightDotGray;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final RelativeLayout rlImproving;

  @NonNull
  public final RelativeLayout rlMastery;

  @NonNull
  public final RelativeLayout rlNotMaster;

  @NonNull
  public final RelativeLayout rlNotStudy;

  @NonNull
  public final TextView tvKnowledgeCount;

  @NonNull
  public final TextView tvKnowledgeMaster;

  @NonNull
  public final TextView tvKnowledgeTips;

  @NonNull
  public final TextView tvTodayKnowledgeLabel;

  /**
   * Private, so instances exist only through bind, after all sixteen lookups have succeeded.
   */
  private CsproIncludeTodayStudyReportKnowledgeCardviewBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewTodayStudyKnowledge,
      @NonNull ConstraintLayout constraintKnowledgeMasterRateContainer,
      @NonNull MaxHeightRecyclerView csproTaskRecycleView, @NonNull View guideLine1,
      @NonNull ImageView ivLeftDotGray, @NonNull ImageView ivLine2,
      @NonNull ImageView ivRightDotGray, @NonNull PieChartView pieChartView,
      @NonNull RelativeLayout rlImproving, @NonNull RelativeLayout rlMastery,
      @NonNull RelativeLayout rlNotMaster, @NonNull RelativeLayout rlNotStudy,
      @NonNull TextView tvKnowledgeCount, @NonNull TextView tvKnowledgeMaster,
      @NonNull TextView tvKnowledgeTips, @NonNull TextView tvTodayKnowledgeLabel) {
    this.rootView = rootView;
    this.cardViewTodayStudyKnowledge = cardViewTodayStudyKnowledge;
    this.constraintKnowledgeMasterRateContainer = constraintKnowledgeMasterRateContainer;
    this.csproTaskRecycleView = csproTaskRecycleView;
    this.guideLine1 = guideLine1;
    this.ivLeftDotGray = ivLeftDotGray;
    this.ivLine2 = ivLine2;
    this.ivRightDotGray = ivRightDotGray;
    this.pieChartView = pieChartView;
    this.rlImproving = rlImproving;
    this.rlMastery = rlMastery;
    this.rlNotMaster = rlNotMaster;
    this.rlNotStudy = rlNotStudy;
    this.tvKnowledgeCount = tvKnowledgeCount;
    this.tvKnowledgeMaster = tvKnowledgeMaster;
    this.tvKnowledgeTips = tvKnowledgeTips;
    this.tvTodayKnowledgeLabel = tvTodayKnowledgeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeTodayStudyReportKnowledgeCardviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and no layout
    // parameters taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeTodayStudyReportKnowledgeCardviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater uses the parent only to build layout parameters.
    // The explicit addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cspro_include_today_study_report_knowledge_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeTodayStudyReportKnowledgeCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // findViewById searches the root and its descendants and casts to the declared type. A view
    // with the right ID but an unrelated class therefore throws ClassCastException rather than
    // breaking out of the block.
    missingId: {
      missingId = "cardViewTodayStudyKnowledge";
      CardView cardViewTodayStudyKnowledge = rootView.findViewById(R.id.card_view_today_study_knowledge);
      if (cardViewTodayStudyKnowledge == null) {
        break missingId;
      }

      missingId = "constraintKnowledgeMasterRateContainer";
      // Lookups run in the same order as the fields, which fixes which name is reported when more
      // than one view is absent.
      ConstraintLayout constraintKnowledgeMasterRateContainer = rootView.findViewById(R.id.constraint_knowledge_master_rate_container);
      if (constraintKnowledgeMasterRateContainer == null) {
        break missingId;
      }

      missingId = "csproTaskRecycleView";
      MaxHeightRecyclerView csproTaskRecycleView = rootView.findViewById(R.id.cspro_task_recycle_view);
      if (csproTaskRecycleView == null) {
        break missingId;
      }

      missingId = "guideLine1";
      View guideLine1 = rootView.findViewById(R.id.guide_line_1);
      if (guideLine1 == null) {
        break missingId;
      }

      missingId = "ivLeftDotGray";
      ImageView ivLeftDotGray = rootView.findViewById(R.id.iv_left_dot_gray);
      if (ivLeftDotGray == null) {
        break missingId;
      }

      missingId = "ivLine2";
      ImageView ivLine2 = rootView.findViewById(R.id.iv_line2);
      if (ivLine2 == null) {
        break missingId;
      }

      missingId = "ivRightDotGray";
      ImageView ivRightDotGray = rootView.findViewById(R.id.iv_right_dot_gray);
      if (ivRightDotGray == null) {
        break missingId;
      }

      missingId = "pieChartView";
      PieChartView pieChartView = rootView.findViewById(R.id.pie_chart_view);
      if (pieChartView == null) {
        break missingId;
      }

      missingId = "rlImproving";
      RelativeLayout rlImproving = rootView.findViewById(R.id.rl_improving);
      if (rlImproving == null) {
        break missingId;
      }

      // For example, if both R.id.rl_mastery and R.id.tv_knowledge_tips are missing, every lookup
      // up to rlImproving succeeds, the block breaks here, and only "rlMastery" is reported.
      missingId = "rlMastery";
      RelativeLayout rlMastery = rootView.findViewById(R.id.rl_mastery);
      if (rlMastery == null) {
        break missingId;
      }

      missingId = "rlNotMaster";
      RelativeLayout rlNotMaster = rootView.findViewById(R.id.rl_not_master);
      if (rlNotMaster == null) {
        break missingId;
      }

      missingId = "rlNotStudy";
      RelativeLayout rlNotStudy = rootView.findViewById(R.id.rl_not_study);
      if (rlNotStudy == null) {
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

      missingId = "tvKnowledgeTips";
      TextView tvKnowledgeTips = rootView.findViewById(R.id.tv_knowledge_tips);
      if (tvKnowledgeTips == null) {
        break missingId;
      }

      missingId = "tvTodayKnowledgeLabel";
      TextView tvTodayKnowledgeLabel = rootView.findViewById(R.id.tv_today_knowledge_label);
      if (tvTodayKnowledgeLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast requires the root itself to be a
      // CardView and throws ClassCastException otherwise.
      return new CsproIncludeTodayStudyReportKnowledgeCardviewBinding((CardView) rootView,
          cardViewTodayStudyKnowledge, constraintKnowledgeMasterRateContainer, csproTaskRecycleView,
          guideLine1, ivLeftDotGray, ivLine2, ivRightDotGray, pieChartView, rlImproving, rlMastery,
          rlNotMaster, rlNotStudy, tvKnowledgeCount, tvKnowledgeMaster, tvKnowledgeTips,
          tvTodayKnowledgeLabel);
    }
    // Only a break reaches this line, so missingId always holds a field name and the message reads
    // like "Missing required view with ID: pieChartView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

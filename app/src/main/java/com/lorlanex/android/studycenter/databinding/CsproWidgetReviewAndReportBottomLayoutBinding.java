/*
 * Exposes the twelve child views of the cspro_widget_review_and_report_bottom_layout layout, under
 * a ConstraintLayout root, as public final typed fields. inflate creates the layout and optionally
 * attaches it to a parent. It then passes the result to bind, which performs all lookups and is
 * also used alone for views inflated elsewhere. The constructor runs only after every lookup has
 * succeeded. A missing view therefore ends bind with a NullPointerException naming it, and no
 * partly filled binding is ever created.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproWidgetReviewAndReportBottomLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under R.id.btn_bottom must be a TextView or subclass for bind's
   * assignment to succeed.
   */
  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final ConstraintLayout constraintReportLayout;

  @NonNull
  public final LinearLayout knowledgeBottomLayout;

  @NonNull
  public final LinearLayout knowledgeTopLayout;

  @NonNull
  public final FrameLayout layoutKnowledge;

  @NonNull
  public final TextView tvHomeworkAccuracy;

  @NonNull
  public final TextView tvHomeworkFinishRate;

  @NonNull
  public final TextView tvKnowledgeDetail;

  @NonNull
  public final TextView tvKnowledgeLabel;

  @NonNull
  public final TextView tvMasteryknowledgerate;

  @NonNull
  public final TextView tvStudyLength;

  @NonNull
  public final TextView tvTotalknowledgecount;

  /**
   * Private and reached only from bind, which supplies non-null references for every argument.
   */
  private CsproWidgetReviewAndReportBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottom, @NonNull ConstraintLayout constraintReportLayout,
      @NonNull LinearLayout knowledgeBottomLayout, @NonNull LinearLayout knowledgeTopLayout,
      @NonNull FrameLayout layoutKnowledge, @NonNull TextView tvHomeworkAccuracy,
      @NonNull TextView tvHomeworkFinishRate, @NonNull TextView tvKnowledgeDetail,
      @NonNull TextView tvKnowledgeLabel, @NonNull TextView tvMasteryknowledgerate,
      @NonNull TextView tvStudyLength, @NonNull TextView tvTotalknowledgecount) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.constraintReportLayout = constraintReportLayout;
    this.knowledgeBottomLayout = knowledgeBottomLayout;
    this.knowledgeTopLayout = knowledgeTopLayout;
    this.layoutKnowledge = layoutKnowledge;
    this.tvHomeworkAccuracy = tvHomeworkAccuracy;
    this.tvHomeworkFinishRate = tvHomeworkFinishRate;
    this.tvKnowledgeDetail = tvKnowledgeDetail;
    this.tvKnowledgeLabel = tvKnowledgeLabel;
    this.tvMasteryknowledgerate = tvMasteryknowledgerate;
    this.tvStudyLength = tvStudyLength;
    this.tvTotalknowledgecount = tvTotalknowledgecount;
  }

  /**
   * Returns the ConstraintLayout passed to bind; already a child of the parent when inflate ran
   * with attachToParent true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout params are not applied and
   * the caller must add getRoot to a container.
   */
  @NonNull
  public static CsproWidgetReviewAndReportBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproWidgetReviewAndReportBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lets the inflater create matching layout params, while the false flag
    // keeps the returned view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.cspro_widget_review_and_report_bottom_layout, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproWidgetReviewAndReportBottomLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched; missingId receives the field name used in the failure
    // message.
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labeled block, skipping the
    // remaining searches and the constructor.
    missingId: {
      id = R.id.btn_bottom;
      TextView btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        missingId = "btnBottom";
        break missingId;
      }

      id = R.id.constraint_report_layout;
      ConstraintLayout constraintReportLayout = rootView.findViewById(id);
      if (constraintReportLayout == null) {
        missingId = "constraintReportLayout";
        break missingId;
      }

      id = R.id.knowledge_bottom_layout;
      LinearLayout knowledgeBottomLayout = rootView.findViewById(id);
      if (knowledgeBottomLayout == null) {
        missingId = "knowledgeBottomLayout";
        break missingId;
      }

      id = R.id.knowledge_top_layout;
      LinearLayout knowledgeTopLayout = rootView.findViewById(id);
      if (knowledgeTopLayout == null) {
        missingId = "knowledgeTopLayout";
        break missingId;
      }

      id = R.id.layout_knowledge;
      FrameLayout layoutKnowledge = rootView.findViewById(id);
      if (layoutKnowledge == null) {
        missingId = "layoutKnowledge";
        break missingId;
      }

      // Resource names here mix camelCase and underscores, but missingId uses the field name, so a
      // missing tv_homeworkAccuracy is reported as "tvHomeworkAccuracy".
      id = R.id.tv_homeworkAccuracy;
      TextView tvHomeworkAccuracy = rootView.findViewById(id);
      if (tvHomeworkAccuracy == null) {
        missingId = "tvHomeworkAccuracy";
        break missingId;
      }

      id = R.id.tv_homeworkFinishRate;
      TextView tvHomeworkFinishRate = rootView.findViewById(id);
      if (tvHomeworkFinishRate == null) {
        missingId = "tvHomeworkFinishRate";
        break missingId;
      }

      id = R.id.tv_knowledge_detail;
      TextView tvKnowledgeDetail = rootView.findViewById(id);
      if (tvKnowledgeDetail == null) {
        missingId = "tvKnowledgeDetail";
        break missingId;
      }

      id = R.id.tv_knowledge_label;
      TextView tvKnowledgeLabel = rootView.findViewById(id);
      if (tvKnowledgeLabel == null) {
        missingId = "tvKnowledgeLabel";
        break missingId;
      }

      id = R.id.tv_masteryknowledgerate;
      TextView tvMasteryknowledgerate = rootView.findViewById(id);
      if (tvMasteryknowledgerate == null) {
        missingId = "tvMasteryknowledgerate";
        break missingId;
      }

      id = R.id.tv_study_length;
      TextView tvStudyLength = rootView.findViewById(id);
      if (tvStudyLength == null) {
        missingId = "tvStudyLength";
        break missingId;
      }

      id = R.id.tv_totalknowledgecount;
      TextView tvTotalknowledgecount = rootView.findViewById(id);
      if (tvTotalknowledgecount == null) {
        missingId = "tvTotalknowledgecount";
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CsproWidgetReviewAndReportBottomLayoutBinding((ConstraintLayout) rootView, btnBottom,
          constraintReportLayout, knowledgeBottomLayout, knowledgeTopLayout, layoutKnowledge,
          tvHomeworkAccuracy, tvHomeworkFinishRate, tvKnowledgeDetail, tvKnowledgeLabel,
          tvMasteryknowledgerate, tvStudyLength, tvTotalknowledgecount);
    }
    // Reached only through a break, so exactly one name appears, e.g. "Missing required view with
    // ID: btnBottom" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

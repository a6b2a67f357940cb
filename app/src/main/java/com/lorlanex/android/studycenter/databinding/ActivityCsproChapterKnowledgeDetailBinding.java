/*
 * Binds the views of R.layout.activity_cspro_chapter_knowledge_detail to public final fields typed
 * as the layout declares them, including the platform widgets FliterLayout, FilterView and
 * LoadingDataStatusView. Both inflate overloads inflate the layout unattached and delegate to
 * bind. bind resolves seventeen child views in a fixed order and only then runs the private
 * constructor. Any absent id aborts with a NullPointerException naming the field, so callers never
 * receive a partly filled binding. The root is the ConstraintLayout returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.dropdownmenu.FliterLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproChapterKnowledgeDetailBinding implements ViewBinding {
  /**
   * Outer view handed to bind; distinct from constraintLayoutData, which is a ConstraintLayout
   * found inside it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutData;

  /**
   * Typed as FliterLayout, the widget class the layout uses, while the field itself is named
   * filterLayout; code that names the type must use that spelling.
   */
  @NonNull
  public final FliterLayout filterLayout;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final LinearLayout studyDataLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvHomeworkAccuracy;

  @NonNull
  public final TextView tvHomeworkFinishRate;

  @NonNull
  public final TextView tvImproving;

  @NonNull
  public final TextView tvListLabel;

  @NonNull
  public final TextView tvMastery;

  @NonNull
  public final TextView tvMasteryknowledgerate;

  @NonNull
  public final TextView tvNotMaster;

  @NonNull
  public final TextView tvNotStudy;

  @NonNull
  public final TextView tvStudyLength;

  @NonNull
  public final TextView tvTotalknowledgecount;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is assigned once
   * with a real view.
   */
  private ActivityCsproChapterKnowledgeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutData, @NonNull FliterLayout filterLayout,
      @NonNull FilterView filterView, @NonNull RecyclerView recycleView,
      @NonNull LoadingDataStatusView statusView, @NonNull LinearLayout studyDataLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvHomeworkAccuracy,
      @NonNull TextView tvHomeworkFinishRate, @NonNull TextView tvImproving,
      @NonNull TextView tvListLabel, @NonNull TextView tvMastery,
      @NonNull TextView tvMasteryknowledgerate, @NonNull TextView tvNotMaster,
      @NonNull TextView tvNotStudy, @NonNull TextView tvStudyLength,
      @NonNull TextView tvTotalknowledgecount) {
    this.rootView = rootView;
    this.constraintLayoutData = constraintLayoutData;
    this.filterLayout = filterLayout;
    this.filterView = filterView;
    this.recycleView = recycleView;
    this.statusView = statusView;
    this.studyDataLayout = studyDataLayout;
    this.topLayout = topLayout;
    this.tvHomeworkAccuracy = tvHomeworkAccuracy;
    this.tvHomeworkFinishRate = tvHomeworkFinishRate;
    this.tvImproving = tvImproving;
    this.tvListLabel = tvListLabel;
    this.tvMastery = tvMastery;
    this.tvMasteryknowledgerate = tvMasteryknowledgerate;
    this.tvNotMaster = tvNotMaster;
    this.tvNotStudy = tvNotStudy;
    this.tvStudyLength = tvStudyLength;
    this.tvTotalknowledgecount = tvTotalknowledgecount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and the root stays detached until
   * the caller adds getRoot somewhere.
   */
  @NonNull
  public static ActivityCsproChapterKnowledgeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, because inflation passes false for attaching. When
   * attachToParent is true, addView is called on the parent, so it must not be null in that case,
   * and the root is added before bind can throw.
   */
  @NonNull
  public static ActivityCsproChapterKnowledgeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_chapter_knowledge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the layout's ConstraintLayout root, because it is cast to that type.
   * Views are resolved from constraintLayoutData through tvTotalknowledgecount. For example, if
   * R.id.tv_list_label is missing, the ten lookups before it succeed, the remaining six are
   * skipped, and the exception message ends with tvListLabel.
   */
  @NonNull
  public static ActivityCsproChapterKnowledgeDetailBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // missingId is updated before every lookup, so breaking out of this labeled block leaves the
    // failing field's name for the throw; the block otherwise returns.
    missingId: {
      id = R.id.constraint_layout_data;
      missingId = "constraintLayoutData";
      ConstraintLayout constraintLayoutData = rootView.findViewById(id);
      if (constraintLayoutData == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      missingId = "filterLayout";
      FliterLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_view;
      missingId = "filterView";
      FilterView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      // This id is in camel case, R.id.recycleView, unlike the snake_case ids around it, and the
      // lookup must use it exactly as declared.
      id = R.id.recycleView;
      missingId = "recycleView";
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.study_data_layout;
      missingId = "studyDataLayout";
      LinearLayout studyDataLayout = rootView.findViewById(id);
      if (studyDataLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      missingId = "topLayout";
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_homeworkAccuracy;
      missingId = "tvHomeworkAccuracy";
      TextView tvHomeworkAccuracy = rootView.findViewById(id);
      if (tvHomeworkAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_homeworkFinishRate;
      missingId = "tvHomeworkFinishRate";
      TextView tvHomeworkFinishRate = rootView.findViewById(id);
      if (tvHomeworkFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_improving;
      missingId = "tvImproving";
      TextView tvImproving = rootView.findViewById(id);
      if (tvImproving == null) {
        break missingId;
      }

      id = R.id.tv_list_label;
      missingId = "tvListLabel";
      TextView tvListLabel = rootView.findViewById(id);
      if (tvListLabel == null) {
        break missingId;
      }

      id = R.id.tv_mastery;
      missingId = "tvMastery";
      TextView tvMastery = rootView.findViewById(id);
      if (tvMastery == null) {
        break missingId;
      }

      id = R.id.tv_masteryknowledgerate;
      missingId = "tvMasteryknowledgerate";
      TextView tvMasteryknowledgerate = rootView.findViewById(id);
      if (tvMasteryknowledgerate == null) {
        break missingId;
      }

      id = R.id.tv_not_master;
      missingId = "tvNotMaster";
      TextView tvNotMaster = rootView.findViewById(id);
      if (tvNotMaster == null) {
        break missingId;
      }

      id = R.id.tv_not_study;
      missingId = "tvNotStudy";
      TextView tvNotStudy = rootView.findViewById(id);
      if (tvNotStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_length;
      missingId = "tvStudyLength";
      TextView tvStudyLength = rootView.findViewById(id);
      if (tvStudyLength == null) {
        break missingId;
      }

      id = R.id.tv_totalknowledgecount;
      missingId = "tvTotalknowledgecount";
      TextView tvTotalknowledgecount = rootView.findViewById(id);
      if (tvTotalknowledgecount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as two of the TextViews, would still compile but bind the wrong views.
      return new ActivityCsproChapterKnowledgeDetailBinding((ConstraintLayout) rootView,
          constraintLayoutData, filterLayout, filterView, recycleView, statusView, studyDataLayout,
          topLayout, tvHomeworkAccuracy, tvHomeworkFinishRate, tvImproving, tvListLabel,
          tvMastery, tvMasteryknowledgerate, tvNotMaster, tvNotStudy, tvStudyLength,
          tvTotalknowledgecount);
    }
    // Reached only by a break; the message names the field rather than the numeric id, which
    // identifies the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

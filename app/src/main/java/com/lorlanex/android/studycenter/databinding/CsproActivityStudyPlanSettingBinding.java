/*
 * Binds the views of the study plan setting layout to typed fields so callers can reach each child
 * without their own lookups. Either inflate overload turns the layout resource into a view tree
 * and hands its root to bind. bind looks up each of the 33 child IDs in a fixed order and passes
 * the results to the private constructor. The binding keeps no state beyond these final
 * references, which are set once. A missing child stops construction with an exception naming the
 * first absent field, and the root must be a RelativeLayout for the cast in bind to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Holds the root and one final, non-null reference per required child. Instances come only from
 * bind, since the constructor is private, so every field is guaranteed to be set.
 */
public final class CsproActivityStudyPlanSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintlayoutDaysChoosed;

  @NonNull
  public final ConstraintLayout constraintlayoutEffectiveTime;

  @NonNull
  public final ConstraintLayout constraintlayoutStudyLength;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references rather than
   * laying out children itself, so hiding it hides those referenced views.
   */
  @NonNull
  public final Group groupTopLabel;

  /**
   * Typed as plain View, so a caller that needs a more specific class must cast it.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final View guideLine2;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivResultStatus;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEffectiveImmediately;

  @NonNull
  public final TextView tvEffectiveNextweek;

  @NonNull
  public final TextView tvEffectiveTimeLabel;

  @NonNull
  public final TextView tvHourLabel;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvPerweekStudyDays;

  @NonNull
  public final TextView tvPerweekStudyDaysLabel;

  @NonNull
  public final TextView tvPlanPreviewLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResultStatus;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvSettingLabel;

  @NonNull
  public final TextView tvStudyLength;

  @NonNull
  public final TextView tvStudyLengthLabel;

  @NonNull
  public final TextView tvStudyPlanName;

  @NonNull
  public final TextView tvToHomePanel;

  @NonNull
  public final TextView tvToStudyPlan;

  @NonNull
  public final TextView tvTooFewDays;

  @NonNull
  public final TextView tvTotalStudyLength;

  @NonNull
  public final TextView tvTotalStudyLengthLabel;

  /**
   * Only stores references; bind has already null-checked every argument, so no field here can be
   * null.
   */
  private CsproActivityStudyPlanSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout constraintlayoutDaysChoosed,
      @NonNull ConstraintLayout constraintlayoutEffectiveTime,
      @NonNull ConstraintLayout constraintlayoutStudyLength, @NonNull Group groupTopLabel,
      @NonNull View guideLine1, @NonNull View guideLine2, @NonNull ImageView iconBack,
      @NonNull ImageView ivProgress, @NonNull ImageView ivResultStatus,
      @NonNull ConstraintLayout layoutData, @NonNull ConstraintLayout layoutResult,
      @NonNull TextView tvComplete, @NonNull TextView tvEffectiveImmediately,
      @NonNull TextView tvEffectiveNextweek, @NonNull TextView tvEffectiveTimeLabel,
      @NonNull TextView tvHourLabel, @NonNull TextView tvModeName,
      @NonNull TextView tvPerweekStudyDays, @NonNull TextView tvPerweekStudyDaysLabel,
      @NonNull TextView tvPlanPreviewLabel, @NonNull TextView tvReset,
      @NonNull TextView tvResultStatus, @NonNull TextView tvResultTips,
      @NonNull TextView tvSettingLabel, @NonNull TextView tvStudyLength,
      @NonNull TextView tvStudyLengthLabel, @NonNull TextView tvStudyPlanName,
      @NonNull TextView tvToHomePanel, @NonNull TextView tvToStudyPlan,
      @NonNull TextView tvTooFewDays, @NonNull TextView tvTotalStudyLength,
      @NonNull TextView tvTotalStudyLengthLabel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.constraintlayoutDaysChoosed = constraintlayoutDaysChoosed;
    this.constraintlayoutEffectiveTime = constraintlayoutEffectiveTime;
    this.constraintlayoutStudyLength = constraintlayoutStudyLength;
    this.groupTopLabel = groupTopLabel;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.iconBack = iconBack;
    this.ivProgress = ivProgress;
    this.ivResultStatus = ivResultStatus;
    this.layoutData = layoutData;
    this.layoutResult = layoutResult;
    this.tvComplete = tvComplete;
    this.tvEffectiveImmediately = tvEffectiveImmediately;
    this.tvEffectiveNextweek = tvEffectiveNextweek;
    this.tvEffectiveTimeLabel = tvEffectiveTimeLabel;
    this.tvHourLabel = tvHourLabel;
    this.tvModeName = tvModeName;
    this.tvPerweekStudyDays = tvPerweekStudyDays;
    this.tvPerweekStudyDaysLabel = tvPerweekStudyDaysLabel;
    this.tvPlanPreviewLabel = tvPlanPreviewLabel;
    this.tvReset = tvReset;
    this.tvResultStatus = tvResultStatus;
    this.tvResultTips = tvResultTips;
    this.tvSettingLabel = tvSettingLabel;
    this.tvStudyLength = tvStudyLength;
    this.tvStudyLengthLabel = tvStudyLengthLabel;
    this.tvStudyPlanName = tvStudyPlanName;
    this.tvToHomePanel = tvToHomePanel;
    this.tvToStudyPlan = tvToStudyPlan;
    this.tvTooFewDays = tvTooFewDays;
    this.tvTotalStudyLength = tvTotalStudyLength;
    this.tvTotalStudyLengthLabel = tvTotalStudyLengthLabel;
  }

  /**
   * Returns the same object passed to bind, narrowed from View to RelativeLayout so callers get
   * the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
   * tree is left unattached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CsproActivityStudyPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build LayoutParams for the root.
   */
  @NonNull
  public static CsproActivityStudyPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent rather
    // than the inflated view when it attaches. Adding the view by hand keeps root pointing at the
    // layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.cspro_activity_study_plan_setting, parent, false);
    // Attaching needs a non-null parent; the parent is optional only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind the same way whether or not the view was attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree carries the required IDs, not only one inflated by this class, so
   * it can wrap a view that is already in a hierarchy; the view passed in must itself be a
   * RelativeLayout.
   */
  @NonNull
  public static CsproActivityStudyPlanSettingBinding bind(@NonNull View rootView) {
    // Reassigned together with missingId before each lookup, so at any break both describe the
    // view that was just searched for.
    int id;
    // Field name of the first view that could not be found.
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw below, and only a full
    // pass reaches the return. Because checks run in field order, the reported name is the first
    // missing one: if tv_complete and tv_reset were both absent, the message would name
    // tvComplete.
    missingId: {
      id = R.id.bottom_layout;
      missingId = "bottomLayout";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. Assigning the result to a ConstraintLayout variable inserts a cast, so a view of an
      // unrelated class under this ID throws ClassCastException rather than being reported as
      // missing.
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout_days_choosed;
      missingId = "constraintlayoutDaysChoosed";
      ConstraintLayout constraintlayoutDaysChoosed = rootView.findViewById(id);
      if (constraintlayoutDaysChoosed == null) {
        break missingId;
      }

      id = R.id.constraintlayout_effective_time;
      missingId = "constraintlayoutEffectiveTime";
      ConstraintLayout constraintlayoutEffectiveTime = rootView.findViewById(id);
      if (constraintlayoutEffectiveTime == null) {
        break missingId;
      }

      id = R.id.constraintlayout_study_length;
      missingId = "constraintlayoutStudyLength";
      ConstraintLayout constraintlayoutStudyLength = rootView.findViewById(id);
      if (constraintlayoutStudyLength == null) {
        break missingId;
      }

      id = R.id.group_top_label;
      missingId = "groupTopLabel";
      // A Group is looked up like any other view, so it must exist in the tree as a real child
      // carrying this ID.
      Group groupTopLabel = rootView.findViewById(id);
      if (groupTopLabel == null) {
        break missingId;
      }

      id = R.id.guide_line_1;
      missingId = "guideLine1";
      // Only presence is checked here; any view class with this ID passes, because the variable is
      // a plain View.
      View guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line_2;
      missingId = "guideLine2";
      View guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.icon_back;
      missingId = "iconBack";
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      missingId = "ivProgress";
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_result_status;
      missingId = "ivResultStatus";
      ImageView ivResultStatus = rootView.findViewById(id);
      if (ivResultStatus == null) {
        break missingId;
      }

      id = R.id.layout_data;
      missingId = "layoutData";
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_result;
      missingId = "layoutResult";
      ConstraintLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_effective_immediately;
      missingId = "tvEffectiveImmediately";
      TextView tvEffectiveImmediately = rootView.findViewById(id);
      if (tvEffectiveImmediately == null) {
        break missingId;
      }

      id = R.id.tv_effective_nextweek;
      missingId = "tvEffectiveNextweek";
      TextView tvEffectiveNextweek = rootView.findViewById(id);
      if (tvEffectiveNextweek == null) {
        break missingId;
      }

      id = R.id.tv_effective_time_label;
      missingId = "tvEffectiveTimeLabel";
      TextView tvEffectiveTimeLabel = rootView.findViewById(id);
      if (tvEffectiveTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_hour_label;
      missingId = "tvHourLabel";
      TextView tvHourLabel = rootView.findViewById(id);
      if (tvHourLabel == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      missingId = "tvModeName";
      TextView tvModeName = rootView.findViewById(id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tv_perweek_study_days;
      missingId = "tvPerweekStudyDays";
      TextView tvPerweekStudyDays = rootView.findViewById(id);
      if (tvPerweekStudyDays == null) {
        break missingId;
      }

      id = R.id.tv_perweek_study_days_label;
      missingId = "tvPerweekStudyDaysLabel";
      TextView tvPerweekStudyDaysLabel = rootView.findViewById(id);
      if (tvPerweekStudyDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_plan_preview_label;
      missingId = "tvPlanPreviewLabel";
      TextView tvPlanPreviewLabel = rootView.findViewById(id);
      if (tvPlanPreviewLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      missingId = "tvReset";
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_result_status;
      missingId = "tvResultStatus";
      TextView tvResultStatus = rootView.findViewById(id);
      if (tvResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      missingId = "tvResultTips";
      TextView tvResultTips = rootView.findViewById(id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tv_setting_label;
      missingId = "tvSettingLabel";
      TextView tvSettingLabel = rootView.findViewById(id);
      if (tvSettingLabel == null) {
        break missingId;
      }

      id = R.id.tv_study_length;
      missingId = "tvStudyLength";
      TextView tvStudyLength = rootView.findViewById(id);
      if (tvStudyLength == null) {
        break missingId;
      }

      id = R.id.tv_study_length_label;
      missingId = "tvStudyLengthLabel";
      TextView tvStudyLengthLabel = rootView.findViewById(id);
      if (tvStudyLengthLabel == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_name;
      missingId = "tvStudyPlanName";
      TextView tvStudyPlanName = rootView.findViewById(id);
      if (tvStudyPlanName == null) {
        break missingId;
      }

      id = R.id.tv_to_home_panel;
      missingId = "tvToHomePanel";
      TextView tvToHomePanel = rootView.findViewById(id);
      if (tvToHomePanel == null) {
        break missingId;
      }

      id = R.id.tv_to_study_plan;
      missingId = "tvToStudyPlan";
      TextView tvToStudyPlan = rootView.findViewById(id);
      if (tvToStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_too_few_days;
      missingId = "tvTooFewDays";
      TextView tvTooFewDays = rootView.findViewById(id);
      if (tvTooFewDays == null) {
        break missingId;
      }

      id = R.id.tv_total_study_length;
      missingId = "tvTotalStudyLength";
      TextView tvTotalStudyLength = rootView.findViewById(id);
      if (tvTotalStudyLength == null) {
        break missingId;
      }

      // Last check; getting past it means all 33 lookups found a view.
      id = R.id.tv_total_study_length_label;
      missingId = "tvTotalStudyLengthLabel";
      TextView tvTotalStudyLengthLabel = rootView.findViewById(id);
      if (tvTotalStudyLengthLabel == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs only after every child has been found, so a
      // wrong root type shows up as ClassCastException and not as a missing-view error.
      return new CsproActivityStudyPlanSettingBinding((RelativeLayout) rootView, bottomLayout,
          constraintlayoutDaysChoosed, constraintlayoutEffectiveTime, constraintlayoutStudyLength,
          groupTopLabel, guideLine1, guideLine2, iconBack, ivProgress, ivResultStatus, layoutData,
          layoutResult, tvComplete, tvEffectiveImmediately, tvEffectiveNextweek,
          tvEffectiveTimeLabel, tvHourLabel, tvModeName, tvPerweekStudyDays,
          tvPerweekStudyDaysLabel, tvPlanPreviewLabel, tvReset, tvResultStatus, tvResultTips,
          tvSettingLabel, tvStudyLength, tvStudyLengthLabel, tvStudyPlanName, tvToHomePanel,
          tvToStudyPlan, tvTooFewDays, tvTotalStudyLength, tvTotalStudyLengthLabel);
    }
    // Reached only through a break. The message uses the field name, not the resource name: a
    // missing tv_reset gives "Missing required view with ID: tvReset".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

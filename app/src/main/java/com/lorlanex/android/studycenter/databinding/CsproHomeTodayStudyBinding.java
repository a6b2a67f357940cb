/*
 * Binds the today-study card layout. The inflate methods create the view tree and pass its root to
 * bind. bind looks up the eleven child views by resource ID under that root, and the private
 * constructor stores them in final public fields. A caller can instead hand an already inflated
 * root straight to bind, so the same ID checks run on both paths. Once built, the object only
 * holds references and does no further lookup.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * 今日学习信息展示
 * 对应[cspro_home_today_study.xml]
 */
public final class CsproHomeTodayStudyBinding implements ViewBinding {
  /**
   * The root must be a CardView, because bind casts the passed view to it. Any other root type
   * fails with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final CardView rootView;

  /**
   * 学习按钮
   */
  @NonNull
  public final TextView btnStudy;

  /**
   * 学习计划
   */
  @NonNull
  public final TextView btnStudyPlan;

  /**
   * 今日学习区域分割线
   */
  @NonNull
  public final View dividerTodayStudy;

  /**
   * 进度条
   */
  @NonNull
  public final ProgressBar studyProgressBar;

  /**
   * 连续学习天数
   */
  @NonNull
  public final TextView tvContinuousStudyDays;

  /**
   * 已完成知识点
   */
  @NonNull
  public final TextView tvFinishedKnowledgeCount;

  /**
   * 当前进度
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * 目标掌握知识点
   */
  @NonNull
  public final TextView tvTargetKnowledgeCount;

  /**
   * 今日学习标题
   */
  @NonNull
  public final TextView tvTitleTodayStudy;

  /**
   * 今日已学习时长
   */
  @NonNull
  public final TextView tvTodayStudyDuration;

  /**
   * 今日目标时长
   */
  @NonNull
  public final TextView tvTodayTargetDuration;

  /**
   * Only bind calls this, after every lookup returned a non-null view, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private CsproHomeTodayStudyBinding(@NonNull CardView rootView, @NonNull TextView btnStudy,
                                     @NonNull TextView btnStudyPlan, @NonNull View dividerTodayStudy,
      @NonNull ProgressBar studyProgressBar, @NonNull TextView tvContinuousStudyDays,
      @NonNull TextView tvFinishedKnowledgeCount, @NonNull TextView tvProgress,
      @NonNull TextView tvTargetKnowledgeCount, @NonNull TextView tvTitleTodayStudy,
      @NonNull TextView tvTodayStudyDuration, @NonNull TextView tvTodayTargetDuration) {
    this.rootView = rootView;
    this.btnStudy = btnStudy;
    this.btnStudyPlan = btnStudyPlan;
    this.dividerTodayStudy = dividerTodayStudy;
    this.studyProgressBar = studyProgressBar;
    this.tvContinuousStudyDays = tvContinuousStudyDays;
    this.tvFinishedKnowledgeCount = tvFinishedKnowledgeCount;
    this.tvProgress = tvProgress;
    this.tvTargetKnowledgeCount = tvTargetKnowledgeCount;
    this.tvTitleTodayStudy = tvTitleTodayStudy;
    this.tvTodayStudyDuration = tvTodayStudyDuration;
    this.tvTodayTargetDuration = tvTodayTargetDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CsproHomeTodayStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off even when a parent is given, so the parent still supplies layout
   * params, then adds the root by hand. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static CsproHomeTodayStudyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_home_today_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field order and stops at the first absent one, so each failure reports exactly
   * one name even when several views are absent.
   */
  @NonNull
  public static CsproHomeTodayStudyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup so that a break leaves it naming the view that failed.
    // Control never falls off the end of the block, since its last step returns.
    missingId: {
      missingId = "btnStudy";
      TextView btnStudy = rootView.findViewById(R.id.btn_study);
      if (btnStudy == null) {
        break missingId;
      }

      missingId = "btnStudyPlan";
      TextView btnStudyPlan = rootView.findViewById(R.id.btn_study_plan);
      if (btnStudyPlan == null) {
        break missingId;
      }

      missingId = "dividerTodayStudy";
      View dividerTodayStudy = rootView.findViewById(R.id.divider_today_study);
      if (dividerTodayStudy == null) {
        break missingId;
      }

      missingId = "studyProgressBar";
      ProgressBar studyProgressBar = rootView.findViewById(R.id.study_progress_bar);
      if (studyProgressBar == null) {
        break missingId;
      }

      missingId = "tvContinuousStudyDays";
      TextView tvContinuousStudyDays = rootView.findViewById(R.id.tv_continuous_study_days);
      if (tvContinuousStudyDays == null) {
        break missingId;
      }

      missingId = "tvFinishedKnowledgeCount";
      TextView tvFinishedKnowledgeCount = rootView.findViewById(R.id.tv_finished_knowledge_count);
      if (tvFinishedKnowledgeCount == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvTargetKnowledgeCount";
      TextView tvTargetKnowledgeCount = rootView.findViewById(R.id.tv_target_knowledge_count);
      if (tvTargetKnowledgeCount == null) {
        break missingId;
      }

      missingId = "tvTitleTodayStudy";
      TextView tvTitleTodayStudy = rootView.findViewById(R.id.tv_title_today_study);
      if (tvTitleTodayStudy == null) {
        break missingId;
      }

      missingId = "tvTodayStudyDuration";
      TextView tvTodayStudyDuration = rootView.findViewById(R.id.tv_today_study_duration);
      if (tvTodayStudyDuration == null) {
        break missingId;
      }

      missingId = "tvTodayTargetDuration";
      TextView tvTodayTargetDuration = rootView.findViewById(R.id.tv_today_target_duration);
      if (tvTodayTargetDuration == null) {
        break missingId;
      }

      return new CsproHomeTodayStudyBinding((CardView) rootView, btnStudy, btnStudyPlan,
          dividerTodayStudy, studyProgressBar, tvContinuousStudyDays, tvFinishedKnowledgeCount,
          tvProgress, tvTargetKnowledgeCount, tvTitleTodayStudy, tvTodayStudyDuration,
          tvTodayTargetDuration);
    }
    // Reached only through a break. For example, if tv_progress is absent but the six earlier
    // views exist, the message ends with tvProgress, the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

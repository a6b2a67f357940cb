/*
 * Binds the views of the cspro_item_study_detail_task layout to typed fields, so callers reach
 * each child without repeating ID lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up all 26
 * child views by ID in a fixed order. It builds the instance only when every one is found;
 * otherwise it throws, naming the first missing field. After construction nothing changes, because
 * every field is final and is set once by the private constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Keeps the layout root plus a direct reference to each child; the ViewBinding contract itself
 * only requires getRoot.
 */
public final class CsproItemStudyDetailTaskBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; the cast in bind guarantees it really is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references, so views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierStatus;

  /**
   * Setting a ConstraintLayout Group's visibility applies it to every view the group references,
   * so toggling member views one by one can be overridden by the group.
   */
  @NonNull
  public final Group groupCsproStudyStatus;

  @NonNull
  public final Group groupLivingStatus;

  @NonNull
  public final ImageView ivCsproStudyStatus;

  @NonNull
  public final ImageView ivLiveGif;

  @NonNull
  public final ImageView ivPunchCardBtn;

  @NonNull
  public final ImageView ivPunchCardSuccess;

  @NonNull
  public final ImageView ivTaskRightArrow;

  /**
   * The three line views are held as plain View, so callers get only generic View methods on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCsproStudyStatus;

  @NonNull
  public final TextView tvDownloadMaterial;

  @NonNull
  public final TextView tvEnterHomework;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartStudy;

  @NonNull
  public final TextView tvStudyHomeWork;

  @NonNull
  public final TextView tvStudyState;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvTaskKeepStudy;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final View vCsproStudyStatus;

  @NonNull
  public final View vTaskTopLine;

  @NonNull
  public final View viewBottomLine;

  private CsproItemStudyDetailTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStatus, @NonNull Group groupCsproStudyStatus,
      @NonNull Group groupLivingStatus, @NonNull ImageView ivCsproStudyStatus,
      @NonNull ImageView ivLiveGif, @NonNull ImageView ivPunchCardBtn,
      @NonNull ImageView ivPunchCardSuccess, @NonNull ImageView ivTaskRightArrow,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView tvCsproStudyStatus, @NonNull TextView tvDownloadMaterial,
      @NonNull TextView tvEnterHomework, @NonNull TextView tvLiveName, @NonNull TextView tvName,
      @NonNull TextView tvStartStudy, @NonNull TextView tvStudyHomeWork,
      @NonNull TextView tvStudyState, @NonNull TextView tvStudyTime,
      @NonNull TextView tvTaskKeepStudy, @NonNull TextView tvTaskType,
      @NonNull TextView tvTimeLength, @NonNull View vCsproStudyStatus, @NonNull View vTaskTopLine,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.barrierStatus = barrierStatus;
    this.groupCsproStudyStatus = groupCsproStudyStatus;
    this.groupLivingStatus = groupLivingStatus;
    this.ivCsproStudyStatus = ivCsproStudyStatus;
    this.ivLiveGif = ivLiveGif;
    this.ivPunchCardBtn = ivPunchCardBtn;
    this.ivPunchCardSuccess = ivPunchCardSuccess;
    this.ivTaskRightArrow = ivTaskRightArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCsproStudyStatus = tvCsproStudyStatus;
    this.tvDownloadMaterial = tvDownloadMaterial;
    this.tvEnterHomework = tvEnterHomework;
    this.tvLiveName = tvLiveName;
    this.tvName = tvName;
    this.tvStartStudy = tvStartStudy;
    this.tvStudyHomeWork = tvStudyHomeWork;
    this.tvStudyState = tvStudyState;
    this.tvStudyTime = tvStudyTime;
    this.tvTaskKeepStudy = tvTaskKeepStudy;
    this.tvTaskType = tvTaskType;
    this.tvTimeLength = tvTimeLength;
    this.vCsproStudyStatus = vCsproStudyStatus;
    this.vTaskTopLine = vTaskTopLine;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemStudyDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemStudyDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams of the parent's type, but false is passed
    // so inflate returns the layout root rather than the parent. Attaching is done by hand below,
    // so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.cspro_item_study_detail_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemStudyDetailTaskBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: missingId is set to a field name just before each lookup, so a break skips
    // the return and lands on the throw with the name of the lookup that failed.
    missingId: {
      missingId = "barrierStatus";
      // findViewById checks rootView itself and then its descendants, so these IDs must sit inside
      // this root's subtree.
      Barrier barrierStatus = rootView.findViewById(R.id.barrier_status);
      if (barrierStatus == null) {
        break missingId;
      }

      missingId = "groupCsproStudyStatus";
      Group groupCsproStudyStatus = rootView.findViewById(R.id.group_cspro_study_status);
      if (groupCsproStudyStatus == null) {
        break missingId;
      }

      missingId = "groupLivingStatus";
      Group groupLivingStatus = rootView.findViewById(R.id.group_living_status);
      if (groupLivingStatus == null) {
        break missingId;
      }

      missingId = "ivCsproStudyStatus";
      ImageView ivCsproStudyStatus = rootView.findViewById(R.id.iv_cspro_study_status);
      if (ivCsproStudyStatus == null) {
        break missingId;
      }

      missingId = "ivLiveGif";
      ImageView ivLiveGif = rootView.findViewById(R.id.iv_live_gif);
      if (ivLiveGif == null) {
        break missingId;
      }

      missingId = "ivPunchCardBtn";
      ImageView ivPunchCardBtn = rootView.findViewById(R.id.iv_punch_card_btn);
      if (ivPunchCardBtn == null) {
        break missingId;
      }

      missingId = "ivPunchCardSuccess";
      ImageView ivPunchCardSuccess = rootView.findViewById(R.id.iv_punch_card_success);
      if (ivPunchCardSuccess == null) {
        break missingId;
      }

      missingId = "ivTaskRightArrow";
      ImageView ivTaskRightArrow = rootView.findViewById(R.id.iv_task_right_arrow);
      if (ivTaskRightArrow == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line_1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line_2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "line3";
      View line3 = rootView.findViewById(R.id.line_3);
      if (line3 == null) {
        break missingId;
      }

      missingId = "tvCsproStudyStatus";
      TextView tvCsproStudyStatus = rootView.findViewById(R.id.tv_cspro_study_status);
      if (tvCsproStudyStatus == null) {
        break missingId;
      }

      missingId = "tvDownloadMaterial";
      TextView tvDownloadMaterial = rootView.findViewById(R.id.tv_download_material);
      if (tvDownloadMaterial == null) {
        break missingId;
      }

      missingId = "tvEnterHomework";
      TextView tvEnterHomework = rootView.findViewById(R.id.tv_enter_homework);
      if (tvEnterHomework == null) {
        break missingId;
      }

      missingId = "tvLiveName";
      TextView tvLiveName = rootView.findViewById(R.id.tv_live_name);
      if (tvLiveName == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvStartStudy";
      TextView tvStartStudy = rootView.findViewById(R.id.tv_start_study);
      if (tvStartStudy == null) {
        break missingId;
      }

      missingId = "tvStudyHomeWork";
      TextView tvStudyHomeWork = rootView.findViewById(R.id.tv_study_home_work);
      if (tvStudyHomeWork == null) {
        break missingId;
      }

      missingId = "tvStudyState";
      TextView tvStudyState = rootView.findViewById(R.id.tv_study_state);
      if (tvStudyState == null) {
        break missingId;
      }

      missingId = "tvStudyTime";
      TextView tvStudyTime = rootView.findViewById(R.id.tv_study_time);
      if (tvStudyTime == null) {
        break missingId;
      }

      missingId = "tvTaskKeepStudy";
      TextView tvTaskKeepStudy = rootView.findViewById(R.id.tv_task_keep_study);
      if (tvTaskKeepStudy == null) {
        break missingId;
      }

      missingId = "tvTaskType";
      TextView tvTaskType = rootView.findViewById(R.id.tv_task_type);
      if (tvTaskType == null) {
        break missingId;
      }

      missingId = "tvTimeLength";
      TextView tvTimeLength = rootView.findViewById(R.id.tv_time_length);
      if (tvTimeLength == null) {
        break missingId;
      }

      missingId = "vCsproStudyStatus";
      View vCsproStudyStatus = rootView.findViewById(R.id.v_cspro_study_status);
      if (vCsproStudyStatus == null) {
        break missingId;
      }

      missingId = "vTaskTopLine";
      View vTaskTopLine = rootView.findViewById(R.id.v_task_top_line);
      if (vTaskTopLine == null) {
        break missingId;
      }

      missingId = "viewBottomLine";
      View viewBottomLine = rootView.findViewById(R.id.view_bottom_line);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast relies on the layout root
      // being a ConstraintLayout.
      return new CsproItemStudyDetailTaskBinding((ConstraintLayout) rootView, barrierStatus,
          groupCsproStudyStatus, groupLivingStatus, ivCsproStudyStatus, ivLiveGif, ivPunchCardBtn,
          ivPunchCardSuccess, ivTaskRightArrow, line1, line2, line3, tvCsproStudyStatus,
          tvDownloadMaterial, tvEnterHomework, tvLiveName, tvName, tvStartStudy, tvStudyHomeWork,
          tvStudyState, tvStudyTime, tvTaskKeepStudy, tvTaskType, tvTimeLength, vCsproStudyStatus,
          vTaskTopLine, viewBottomLine);
    }
    // Only the first missing view is reported, because later IDs are never looked up. For example,
    // if the layout lacks tv_study_time but all earlier IDs exist, the message ends in
    // "tvStudyTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cspro_item_study_detail_live layout: a
 * ConstraintLayout root plus twenty-three named children. These include a Group, a Barrier, text
 * and image views, and plain View lines. inflate builds the view tree and hands its root to bind.
 * bind resolves every child by ID in a fixed order and constructs the holder only if all of them
 * exist. The first missing view aborts binding with an exception that names it. Once built,
 * callers reach each view directly through the public final fields instead of repeating lookups.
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

public final class CsproItemStudyDetailLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group forwards its visibility to every view it references. Changing it can
   * therefore override visibility set on those member views one by one.
   */
  @NonNull
  public final Group groupCsproStudyStatus;

  @NonNull
  public final ImageView ivCsproStudyStatus;

  @NonNull
  public final ImageView ivLiveGif;

  @NonNull
  public final ImageView ivTaskRightArrow;

  /**
   * Both lines are held as plain View, so only generic View operations are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A Barrier takes its position from the outermost edge of the views it references. It is held so
   * callers can read or adjust that constraint.
   */
  @NonNull
  public final Barrier liveBarrierBottom;

  @NonNull
  public final TextView tvCsproStudyStatus;

  @NonNull
  public final TextView tvDownloadMaterial;

  @NonNull
  public final TextView tvEnterHomework;

  @NonNull
  public final TextView tvEnterLive;

  @NonNull
  public final TextView tvLiveMsg;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveSortMsg;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvStudyHomeWork;

  @NonNull
  public final TextView tvStudyState;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final View vCsproStudyStatus;

  @NonNull
  public final View vTaskTopLine;

  private CsproItemStudyDetailLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupCsproStudyStatus,
      @NonNull ImageView ivCsproStudyStatus, @NonNull ImageView ivLiveGif,
      @NonNull ImageView ivTaskRightArrow, @NonNull View line1, @NonNull View line2,
      @NonNull Barrier liveBarrierBottom, @NonNull TextView tvCsproStudyStatus,
      @NonNull TextView tvDownloadMaterial, @NonNull TextView tvEnterHomework,
      @NonNull TextView tvEnterLive, @NonNull TextView tvLiveMsg, @NonNull TextView tvLiveName,
      @NonNull TextView tvLiveSortMsg, @NonNull TextView tvLiveTag, @NonNull TextView tvLiveTime,
      @NonNull TextView tvStudyHomeWork, @NonNull TextView tvStudyState,
      @NonNull TextView tvTaskType, @NonNull TextView tvTeacherName, @NonNull View vCsproStudyStatus,
      @NonNull View vTaskTopLine) {
    this.rootView = rootView;
    this.container = container;
    this.groupCsproStudyStatus = groupCsproStudyStatus;
    this.ivCsproStudyStatus = ivCsproStudyStatus;
    this.ivLiveGif = ivLiveGif;
    this.ivTaskRightArrow = ivTaskRightArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.liveBarrierBottom = liveBarrierBottom;
    this.tvCsproStudyStatus = tvCsproStudyStatus;
    this.tvDownloadMaterial = tvDownloadMaterial;
    this.tvEnterHomework = tvEnterHomework;
    this.tvEnterLive = tvEnterLive;
    this.tvLiveMsg = tvLiveMsg;
    this.tvLiveName = tvLiveName;
    this.tvLiveSortMsg = tvLiveSortMsg;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTime = tvLiveTime;
    this.tvStudyHomeWork = tvStudyHomeWork;
    this.tvStudyState = tvStudyState;
    this.tvTaskType = tvTaskType;
    this.tvTeacherName = tvTeacherName;
    this.vCsproStudyStatus = vCsproStudyStatus;
    this.vTaskTopLine = vTaskTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static CsproItemStudyDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and its layout_ attributes
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemStudyDetailLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root, which bind
    // needs. Adding it to the parent is done afterwards.
    View root = inflater.inflate(R.layout.cspro_item_study_detail_live, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemStudyDetailLiveBinding bind(@NonNull View rootView) {
    String missingId;
    // The label scopes a block that is left by break as soon as a lookup fails. missingId is
    // assigned before each search, so after a break it holds the name of the view that was not
    // found.
    missingId: {
      missingId = "container";
      // findViewById also tests the root view itself. If the root carries this ID, container is
      // the same object as rootView.
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      // The recorded names are field names, not XML IDs. A missing R.id.group_cspro_study_status
      // is reported as "groupCsproStudyStatus".
      missingId = "groupCsproStudyStatus";
      Group groupCsproStudyStatus = rootView.findViewById(R.id.group_cspro_study_status);
      if (groupCsproStudyStatus == null) {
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

      missingId = "liveBarrierBottom";
      Barrier liveBarrierBottom = rootView.findViewById(R.id.live_barrier_bottom);
      if (liveBarrierBottom == null) {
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

      missingId = "tvEnterLive";
      TextView tvEnterLive = rootView.findViewById(R.id.tv_enter_live);
      if (tvEnterLive == null) {
        break missingId;
      }

      missingId = "tvLiveMsg";
      TextView tvLiveMsg = rootView.findViewById(R.id.tv_live_msg);
      if (tvLiveMsg == null) {
        break missingId;
      }

      missingId = "tvLiveName";
      TextView tvLiveName = rootView.findViewById(R.id.tv_live_name);
      if (tvLiveName == null) {
        break missingId;
      }

      missingId = "tvLiveSortMsg";
      TextView tvLiveSortMsg = rootView.findViewById(R.id.tv_live_sort_msg);
      if (tvLiveSortMsg == null) {
        break missingId;
      }

      missingId = "tvLiveTag";
      TextView tvLiveTag = rootView.findViewById(R.id.tv_live_tag);
      if (tvLiveTag == null) {
        break missingId;
      }

      missingId = "tvLiveTime";
      TextView tvLiveTime = rootView.findViewById(R.id.tv_live_time);
      if (tvLiveTime == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap. If both tv_study_home_work and
      // tv_teacher_name were absent, the message would name only tvStudyHomeWork.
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

      missingId = "tvTaskType";
      TextView tvTaskType = rootView.findViewById(R.id.tv_task_type);
      if (tvTaskType == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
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

      // Reached only when all twenty-three lookups succeeded. The cast requires the layout root to
      // be a ConstraintLayout.
      return new CsproItemStudyDetailLiveBinding((ConstraintLayout) rootView, container,
          groupCsproStudyStatus, ivCsproStudyStatus, ivLiveGif, ivTaskRightArrow, line1, line2,
          liveBarrierBottom, tvCsproStudyStatus, tvDownloadMaterial, tvEnterHomework, tvEnterLive,
          tvLiveMsg, tvLiveName, tvLiveSortMsg, tvLiveTag, tvLiveTime, tvStudyHomeWork, tvStudyState,
          tvTaskType, tvTeacherName, vCsproStudyStatus, vTaskTopLine);
    }
    // Reached only through a break. For example, a layout without tv_live_tag produces the message
    // "Missing required view with ID: tvLiveTag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

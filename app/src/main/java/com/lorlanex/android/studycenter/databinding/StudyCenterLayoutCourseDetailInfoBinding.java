/*
 * Finds ten required child views of the course detail info layout once and holds them in final
 * fields, so callers reach each view without searching the tree again. Both inflate overloads
 * build the tree from R.layout.study_center_layout_course_detail_info and hand its root to bind.
 * bind can also take a tree inflated elsewhere. bind either finds every required view and returns
 * a fully populated instance, or throws before any instance exists, so a returned binding never
 * holds a null field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterLayoutCourseDetailInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipLine liveInfoCcNoticeContainer;

  @NonNull
  public final ImageView liveInfoIvNotice;

  @NonNull
  public final TextView liveInfoTvLiveStatus;

  @NonNull
  public final TextView liveInfoTvLiveTime;

  @NonNull
  public final TextView liveInfoTvNotice;

  @NonNull
  public final ImageView liveVideoControllerBackImg;

  @NonNull
  public final ConstraintLayout liveVideoControllerRootView;

  @NonNull
  public final TextView liveVideoControllerStatusView;

  @NonNull
  public final TextView liveVideoControllerTitleView;

  @NonNull
  public final TextView recordVideoNotUpdateTips;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup has returned
   * a non-null view.
   */
  private StudyCenterLayoutCourseDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipLine liveInfoCcNoticeContainer, @NonNull ImageView liveInfoIvNotice,
      @NonNull TextView liveInfoTvLiveStatus, @NonNull TextView liveInfoTvLiveTime,
      @NonNull TextView liveInfoTvNotice, @NonNull ImageView liveVideoControllerBackImg,
      @NonNull ConstraintLayout liveVideoControllerRootView,
      @NonNull TextView liveVideoControllerStatusView,
      @NonNull TextView liveVideoControllerTitleView, @NonNull TextView recordVideoNotUpdateTips) {
    this.rootView = rootView;
    this.liveInfoCcNoticeContainer = liveInfoCcNoticeContainer;
    this.liveInfoIvNotice = liveInfoIvNotice;
    this.liveInfoTvLiveStatus = liveInfoTvLiveStatus;
    this.liveInfoTvLiveTime = liveInfoTvLiveTime;
    this.liveInfoTvNotice = liveInfoTvNotice;
    this.liveVideoControllerBackImg = liveVideoControllerBackImg;
    this.liveVideoControllerRootView = liveVideoControllerRootView;
    this.liveVideoControllerStatusView = liveVideoControllerStatusView;
    this.liveVideoControllerTitleView = liveVideoControllerTitleView;
    this.recordVideoNotUpdateTips = recordVideoNotUpdateTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterLayoutCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterLayoutCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with true LayoutInflater returns the parent rather than the new
    // root, and bind needs the layout's own root; the parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.study_center_layout_course_detail_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id in declaration order.
   */
  @NonNull
  public static StudyCenterLayoutCourseDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the error reports the first missing view.
    String missingId;
    // A break from any null check skips the return below, so the throw runs only after a lookup
    // has come back null.
    missingId: {
      missingId = "liveInfoCcNoticeContainer";
      CanvasClipLine liveInfoCcNoticeContainer = rootView.findViewById(R.id.live_info_cc_notice_container);
      if (liveInfoCcNoticeContainer == null) {
        break missingId;
      }

      missingId = "liveInfoIvNotice";
      ImageView liveInfoIvNotice = rootView.findViewById(R.id.live_info_iv_notice);
      if (liveInfoIvNotice == null) {
        break missingId;
      }

      missingId = "liveInfoTvLiveStatus";
      TextView liveInfoTvLiveStatus = rootView.findViewById(R.id.live_info_tv_live_status);
      if (liveInfoTvLiveStatus == null) {
        break missingId;
      }

      missingId = "liveInfoTvLiveTime";
      TextView liveInfoTvLiveTime = rootView.findViewById(R.id.live_info_tv_live_time);
      if (liveInfoTvLiveTime == null) {
        break missingId;
      }

      missingId = "liveInfoTvNotice";
      TextView liveInfoTvNotice = rootView.findViewById(R.id.live_info_tv_notice);
      if (liveInfoTvNotice == null) {
        break missingId;
      }

      missingId = "liveVideoControllerBackImg";
      ImageView liveVideoControllerBackImg = rootView.findViewById(R.id.live_video_controller_back_img);
      if (liveVideoControllerBackImg == null) {
        break missingId;
      }

      missingId = "liveVideoControllerRootView";
      ConstraintLayout liveVideoControllerRootView = rootView.findViewById(R.id.live_video_controller_root_view);
      if (liveVideoControllerRootView == null) {
        break missingId;
      }

      missingId = "liveVideoControllerStatusView";
      TextView liveVideoControllerStatusView = rootView.findViewById(R.id.live_video_controller_status_view);
      if (liveVideoControllerStatusView == null) {
        break missingId;
      }

      missingId = "liveVideoControllerTitleView";
      TextView liveVideoControllerTitleView = rootView.findViewById(R.id.live_video_controller_title_view);
      if (liveVideoControllerTitleView == null) {
        break missingId;
      }

      missingId = "recordVideoNotUpdateTips";
      TextView recordVideoNotUpdateTips = rootView.findViewById(R.id.record_video_not_update_tips);
      if (recordVideoNotUpdateTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new StudyCenterLayoutCourseDetailInfoBinding((ConstraintLayout) rootView,
          liveInfoCcNoticeContainer, liveInfoIvNotice, liveInfoTvLiveStatus, liveInfoTvLiveTime,
          liveInfoTvNotice, liveVideoControllerBackImg, liveVideoControllerRootView,
          liveVideoControllerStatusView, liveVideoControllerTitleView, recordVideoNotUpdateTips);
    }
    // For example, if R.id.live_info_tv_notice is absent, four lookups pass, missingId holds
    // "liveInfoTvNotice" and the message reads "Missing required view with ID: liveInfoTvNotice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

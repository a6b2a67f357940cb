/*
 * Builds typed references to the views of the sc_video_bottom_vertial_layout resource. The shorter
 * inflate passes a null parent to the longer one, and the longer one inflates the layout and
 * always ends in bind. bind looks up all seventeen child ids below the root and calls the private
 * constructor only when every one is found. Because the constructor is private and only bind calls
 * it, every instance holds a full, non-null set of views. Callers then reach the views through the
 * public final fields and reach the root through getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Holds no state beyond the views captured at bind time, so one instance stays tied to one
 * inflated view tree and never refreshes its references.
 */
public final class ScVideoBottomVertialLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, so these two fields are only meaningful while the root
   * is the ConstraintLayout that bind casts it to.
   */
  @NonNull
  public final Barrier barrierPlayBottom;

  @NonNull
  public final Barrier barrierPlayTop;

  @NonNull
  public final ImageView btnToggleScreen;

  @NonNull
  public final ImageView iconPortraitPauseBtn;

  @NonNull
  public final ImageView ivBarrageText;

  @NonNull
  public final ImageView ivPortraitPip;

  @NonNull
  public final FrameLayout paragraphPortraitView;

  @NonNull
  public final TextView pcTvSendMsg;

  @NonNull
  public final ImageView portraitControllerReplayView;

  /**
   * Typed as SeekBar rather than View because bind casts the found view, so a view with this id
   * but another class fails at bind time with a ClassCastException.
   */
  @NonNull
  public final SeekBar sbarPortraitController;

  @NonNull
  public final TextView tvPortraitControllerCurrentTime;

  @NonNull
  public final TextView tvPortraitControllerDefinitionView;

  @NonNull
  public final TextView tvPortraitControllerPlaySpeedView;

  @NonNull
  public final TextView tvPortraitControllerTotalTime;

  /**
   * These three are held as plain View, so bind performs no cast on them and any view class with
   * the matching id is accepted.
   */
  @NonNull
  public final View vLocation;

  @NonNull
  public final View vSendBg;

  @NonNull
  public final View vSendTextBg;

  /**
   * Assigns the arguments unchanged; it checks nothing, because bind has already rejected null
   * lookups before calling it.
   */
  private ScVideoBottomVertialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPlayBottom, @NonNull Barrier barrierPlayTop,
      @NonNull ImageView btnToggleScreen, @NonNull ImageView iconPortraitPauseBtn,
      @NonNull ImageView ivBarrageText, @NonNull ImageView ivPortraitPip,
      @NonNull FrameLayout paragraphPortraitView, @NonNull TextView pcTvSendMsg,
      @NonNull ImageView portraitControllerReplayView, @NonNull SeekBar sbarPortraitController,
      @NonNull TextView tvPortraitControllerCurrentTime,
      @NonNull TextView tvPortraitControllerDefinitionView,
      @NonNull TextView tvPortraitControllerPlaySpeedView,
      @NonNull TextView tvPortraitControllerTotalTime, @NonNull View vLocation,
      @NonNull View vSendBg, @NonNull View vSendTextBg) {
    this.rootView = rootView;
    this.barrierPlayBottom = barrierPlayBottom;
    this.barrierPlayTop = barrierPlayTop;
    this.btnToggleScreen = btnToggleScreen;
    this.iconPortraitPauseBtn = iconPortraitPauseBtn;
    this.ivBarrageText = ivBarrageText;
    this.ivPortraitPip = ivPortraitPip;
    this.paragraphPortraitView = paragraphPortraitView;
    this.pcTvSendMsg = pcTvSendMsg;
    this.portraitControllerReplayView = portraitControllerReplayView;
    this.sbarPortraitController = sbarPortraitController;
    this.tvPortraitControllerCurrentTime = tvPortraitControllerCurrentTime;
    this.tvPortraitControllerDefinitionView = tvPortraitControllerDefinitionView;
    this.tvPortraitControllerPlaySpeedView = tvPortraitControllerPlaySpeedView;
    this.tvPortraitControllerTotalTime = tvPortraitControllerTotalTime;
    this.vLocation = vLocation;
    this.vSendBg = vSendBg;
    this.vSendTextBg = vSendTextBg;
  }

  /**
   * Returns the same object on every call, so adding or removing it from a parent affects every
   * holder of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and its root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ScVideoBottomVertialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ScVideoBottomVertialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.sc_video_bottom_vertial_layout, parent, false);
    // Adding the root after inflation gives the same end state as attachToRoot true, but keeps
    // root as the value passed on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScVideoBottomVertialLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // A break anywhere inside this labelled block skips the constructor call and lands on the
    // throw, so the code after the block runs only on failure.
    missingId: {
      missingId = "barrierPlayBottom";
      Barrier barrierPlayBottom = (Barrier) rootView.findViewById(R.id.barrier_play_bottom);
      if (barrierPlayBottom == null) {
        break missingId;
      }

      missingId = "barrierPlayTop";
      Barrier barrierPlayTop = (Barrier) rootView.findViewById(R.id.barrier_play_top);
      if (barrierPlayTop == null) {
        break missingId;
      }

      missingId = "btnToggleScreen";
      ImageView btnToggleScreen = (ImageView) rootView.findViewById(R.id.btn_toggle_screen);
      if (btnToggleScreen == null) {
        break missingId;
      }

      missingId = "iconPortraitPauseBtn";
      ImageView iconPortraitPauseBtn = (ImageView) rootView.findViewById(R.id.icon_portrait_pause_btn);
      if (iconPortraitPauseBtn == null) {
        break missingId;
      }

      missingId = "ivBarrageText";
      ImageView ivBarrageText = (ImageView) rootView.findViewById(R.id.iv_barrage_text);
      if (ivBarrageText == null) {
        break missingId;
      }

      missingId = "ivPortraitPip";
      ImageView ivPortraitPip = (ImageView) rootView.findViewById(R.id.iv_portrait_pip);
      if (ivPortraitPip == null) {
        break missingId;
      }

      missingId = "paragraphPortraitView";
      FrameLayout paragraphPortraitView = (FrameLayout) rootView.findViewById(R.id.paragraph_portrait_view);
      if (paragraphPortraitView == null) {
        break missingId;
      }

      missingId = "pcTvSendMsg";
      TextView pcTvSendMsg = (TextView) rootView.findViewById(R.id.pc_tv_send_msg);
      if (pcTvSendMsg == null) {
        break missingId;
      }

      missingId = "portraitControllerReplayView";
      ImageView portraitControllerReplayView = (ImageView) rootView.findViewById(R.id.portrait_controller_replay_view);
      if (portraitControllerReplayView == null) {
        break missingId;
      }

      missingId = "sbarPortraitController";
      SeekBar sbarPortraitController = (SeekBar) rootView.findViewById(R.id.sbar_portrait_controller);
      if (sbarPortraitController == null) {
        break missingId;
      }

      missingId = "tvPortraitControllerCurrentTime";
      TextView tvPortraitControllerCurrentTime = (TextView) rootView.findViewById(R.id.tv_portrait_controller_current_time);
      if (tvPortraitControllerCurrentTime == null) {
        break missingId;
      }

      missingId = "tvPortraitControllerDefinitionView";
      TextView tvPortraitControllerDefinitionView = (TextView) rootView.findViewById(R.id.tv_portrait_controller_definition_view);
      if (tvPortraitControllerDefinitionView == null) {
        break missingId;
      }

      missingId = "tvPortraitControllerPlaySpeedView";
      TextView tvPortraitControllerPlaySpeedView = (TextView) rootView.findViewById(R.id.tv_portrait_controller_play_speed_view);
      if (tvPortraitControllerPlaySpeedView == null) {
        break missingId;
      }

      missingId = "tvPortraitControllerTotalTime";
      TextView tvPortraitControllerTotalTime = (TextView) rootView.findViewById(R.id.tv_portrait_controller_total_time);
      if (tvPortraitControllerTotalTime == null) {
        break missingId;
      }

      missingId = "vLocation";
      // Lookups run in field order, so if both v_send_bg and v_location were absent, the exception
      // would name vLocation, the earlier one.
      View vLocation = rootView.findViewById(R.id.v_location);
      if (vLocation == null) {
        break missingId;
      }

      missingId = "vSendBg";
      View vSendBg = rootView.findViewById(R.id.v_send_bg);
      if (vSendBg == null) {
        break missingId;
      }

      missingId = "vSendTextBg";
      View vSendTextBg = rootView.findViewById(R.id.v_send_text_bg);
      if (vSendTextBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException even when all seventeen children exist.
      return new ScVideoBottomVertialLayoutBinding((ConstraintLayout) rootView, barrierPlayBottom,
          barrierPlayTop, btnToggleScreen, iconPortraitPauseBtn, ivBarrageText, ivPortraitPip,
          paragraphPortraitView, pcTvSendMsg, portraitControllerReplayView, sbarPortraitController,
          tvPortraitControllerCurrentTime, tvPortraitControllerDefinitionView,
          tvPortraitControllerPlaySpeedView, tvPortraitControllerTotalTime, vLocation, vSendBg,
          vSendTextBg);
    }
    // The message carries the field name, not the resource id; a missing iv_portrait_pip gives
    // "Missing required view with ID: ivPortraitPip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

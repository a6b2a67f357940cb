/*
 * Gives typed access to seventeen child views of a horizontal control layout: image views, a
 * CheckedTextView, a SeekBar, several text labels, and several container layouts. The two inflate
 * overloads load the layout and pass it to bind, which can also be used on a view inflated
 * elsewhere. bind finds every child by id and calls the private constructor only if all of them
 * are found. Callers therefore either hold a binding whose public fields are all non-null, or get
 * an exception naming the first child that could not be found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScVideoBottomHorizontalLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so bind throws ClassCastException if the layout's view with this id is
   * some other class.
   */
  @NonNull
  public final ImageView chkHorizontalControllerNextLesson;

  @NonNull
  public final ImageView chkHorizontalControllerStart;

  /**
   * Unlike the two ImageView fields before it, this one is a CheckedTextView, so it carries both a
   * checked state and text.
   */
  @NonNull
  public final CheckedTextView chkHorizontalControllerVideos;

  /**
   * Like the root, this is a RelativeLayout, so views added to it at runtime take
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout controllButtonView;

  @NonNull
  public final ImageView horizontalControllerReplayView;

  @NonNull
  public final ImageView iconHorizontalTopPlayWindow;

  @NonNull
  public final LinearLayout llytModeGoods;

  @NonNull
  public final FrameLayout paragraphView;

  /**
   * Held as a plain View, so callers can change its visibility or listeners but must cast it for
   * anything type-specific.
   */
  @NonNull
  public final View pcClBarrage;

  @NonNull
  public final LinearLayout pcLlPlayTime;

  @NonNull
  public final RelativeLayout rlytControllerBottom;

  /**
   * The only SeekBar among the fields; callers attach progress listeners to it directly.
   */
  @NonNull
  public final SeekBar sbarController;

  @NonNull
  public final TextView tvHorizontalControllerCurrentTime;

  @NonNull
  public final TextView tvHorizontalControllerDefinition;

  @NonNull
  public final TextView tvHorizontalControllerSpeed;

  @NonNull
  public final TextView tvHorizontalControllerTotalTime;

  @NonNull
  public final TextView tvHorizontalControllerWatchTxt;

  /**
   * Private, so every instance comes from bind, which passes only views it has already
   * null-checked; all eighteen fields are therefore non-null.
   */
  private ScVideoBottomHorizontalLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chkHorizontalControllerNextLesson,
      @NonNull ImageView chkHorizontalControllerStart,
      @NonNull CheckedTextView chkHorizontalControllerVideos,
      @NonNull RelativeLayout controllButtonView, @NonNull ImageView horizontalControllerReplayView,
      @NonNull ImageView iconHorizontalTopPlayWindow, @NonNull LinearLayout llytModeGoods,
      @NonNull FrameLayout paragraphView, @NonNull View pcClBarrage,
      @NonNull LinearLayout pcLlPlayTime, @NonNull RelativeLayout rlytControllerBottom,
      @NonNull SeekBar sbarController, @NonNull TextView tvHorizontalControllerCurrentTime,
      @NonNull TextView tvHorizontalControllerDefinition,
      @NonNull TextView tvHorizontalControllerSpeed,
      @NonNull TextView tvHorizontalControllerTotalTime,
      @NonNull TextView tvHorizontalControllerWatchTxt) {
    this.rootView = rootView;
    this.chkHorizontalControllerNextLesson = chkHorizontalControllerNextLesson;
    this.chkHorizontalControllerStart = chkHorizontalControllerStart;
    this.chkHorizontalControllerVideos = chkHorizontalControllerVideos;
    this.controllButtonView = controllButtonView;
    this.horizontalControllerReplayView = horizontalControllerReplayView;
    this.iconHorizontalTopPlayWindow = iconHorizontalTopPlayWindow;
    this.llytModeGoods = llytModeGoods;
    this.paragraphView = paragraphView;
    this.pcClBarrage = pcClBarrage;
    this.pcLlPlayTime = pcLlPlayTime;
    this.rlytControllerBottom = rlytControllerBottom;
    this.sbarController = sbarController;
    this.tvHorizontalControllerCurrentTime = tvHorizontalControllerCurrentTime;
    this.tvHorizontalControllerDefinition = tvHorizontalControllerDefinition;
    this.tvHorizontalControllerSpeed = tvHorizontalControllerSpeed;
    this.tvHorizontalControllerTotalTime = tvHorizontalControllerTotalTime;
    this.tvHorizontalControllerWatchTxt = tvHorizontalControllerWatchTxt;
  }

  /**
   * Returns the same RelativeLayout that bind received; the narrower return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScVideoBottomHorizontalLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScVideoBottomHorizontalLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses the parent only for layout params. Attaching
    // happens below and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.sc_video_bottom_horizontal_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScVideoBottomHorizontalLayout1Binding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup searches rootView and its descendants in the order the fields are declared, and
    // the first null stores its field name and breaks out, skipping every later lookup. For
    // example, if sbar_controller is absent, the eleven lookups before it succeed, the twelfth
    // fails, and the last five never run.
    missingId: {
      ImageView chkHorizontalControllerNextLesson =
          rootView.findViewById(R.id.chk_horizontal_controller_next_lesson);
      if (chkHorizontalControllerNextLesson == null) {
        missingId = "chkHorizontalControllerNextLesson";
        break missingId;
      }

      ImageView chkHorizontalControllerStart =
          rootView.findViewById(R.id.chk_horizontal_controller_start);
      if (chkHorizontalControllerStart == null) {
        missingId = "chkHorizontalControllerStart";
        break missingId;
      }

      CheckedTextView chkHorizontalControllerVideos =
          rootView.findViewById(R.id.chk_horizontal_controller_videos);
      if (chkHorizontalControllerVideos == null) {
        missingId = "chkHorizontalControllerVideos";
        break missingId;
      }

      RelativeLayout controllButtonView = rootView.findViewById(R.id.controll_button_view);
      if (controllButtonView == null) {
        missingId = "controllButtonView";
        break missingId;
      }

      ImageView horizontalControllerReplayView =
          rootView.findViewById(R.id.horizontal_controller_replay_view);
      if (horizontalControllerReplayView == null) {
        missingId = "horizontalControllerReplayView";
        break missingId;
      }

      ImageView iconHorizontalTopPlayWindow =
          rootView.findViewById(R.id.icon_horizontal_top_play_window);
      if (iconHorizontalTopPlayWindow == null) {
        missingId = "iconHorizontalTopPlayWindow";
        break missingId;
      }

      LinearLayout llytModeGoods = rootView.findViewById(R.id.llyt_mode_goods);
      if (llytModeGoods == null) {
        missingId = "llytModeGoods";
        break missingId;
      }

      FrameLayout paragraphView = rootView.findViewById(R.id.paragraph_view);
      if (paragraphView == null) {
        missingId = "paragraphView";
        break missingId;
      }

      View pcClBarrage = rootView.findViewById(R.id.pc_cl_barrage);
      if (pcClBarrage == null) {
        missingId = "pcClBarrage";
        break missingId;
      }

      LinearLayout pcLlPlayTime = rootView.findViewById(R.id.pc_ll_play_time);
      if (pcLlPlayTime == null) {
        missingId = "pcLlPlayTime";
        break missingId;
      }

      RelativeLayout rlytControllerBottom = rootView.findViewById(R.id.rlyt_controller_bottom);
      if (rlytControllerBottom == null) {
        missingId = "rlytControllerBottom";
        break missingId;
      }

      SeekBar sbarController = rootView.findViewById(R.id.sbar_controller);
      if (sbarController == null) {
        missingId = "sbarController";
        break missingId;
      }

      TextView tvHorizontalControllerCurrentTime =
          rootView.findViewById(R.id.tv_horizontal_controller_current_time);
      if (tvHorizontalControllerCurrentTime == null) {
        missingId = "tvHorizontalControllerCurrentTime";
        break missingId;
      }

      TextView tvHorizontalControllerDefinition =
          rootView.findViewById(R.id.tv_horizontal_controller_definition);
      if (tvHorizontalControllerDefinition == null) {
        missingId = "tvHorizontalControllerDefinition";
        break missingId;
      }

      TextView tvHorizontalControllerSpeed =
          rootView.findViewById(R.id.tv_horizontal_controller_speed);
      if (tvHorizontalControllerSpeed == null) {
        missingId = "tvHorizontalControllerSpeed";
        break missingId;
      }

      TextView tvHorizontalControllerTotalTime =
          rootView.findViewById(R.id.tv_horizontal_controller_total_time);
      if (tvHorizontalControllerTotalTime == null) {
        missingId = "tvHorizontalControllerTotalTime";
        break missingId;
      }

      // The missingId strings are field names, not resource names, so a missing
      // tv_horizontal_controller_watchTxt is reported as tvHorizontalControllerWatchTxt.
      TextView tvHorizontalControllerWatchTxt =
          rootView.findViewById(R.id.tv_horizontal_controller_watchTxt);
      if (tvHorizontalControllerWatchTxt == null) {
        missingId = "tvHorizontalControllerWatchTxt";
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong class shows up as
      // ClassCastException rather than as the missing-id error.
      return new ScVideoBottomHorizontalLayout1Binding((RelativeLayout) rootView,
          chkHorizontalControllerNextLesson, chkHorizontalControllerStart,
          chkHorizontalControllerVideos, controllButtonView, horizontalControllerReplayView,
          iconHorizontalTopPlayWindow, llytModeGoods, paragraphView, pcClBarrage, pcLlPlayTime,
          rlytControllerBottom, sbarController, tvHorizontalControllerCurrentTime,
          tvHorizontalControllerDefinition, tvHorizontalControllerSpeed,
          tvHorizontalControllerTotalTime, tvHorizontalControllerWatchTxt);
    }
    // The field name is appended to a fixed prefix, for example: Missing required view with ID:
    // sbarController. Only one name is ever reported, even when several ids are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

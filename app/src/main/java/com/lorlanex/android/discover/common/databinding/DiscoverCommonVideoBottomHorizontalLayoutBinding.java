/*
 * Maps the horizontal video-control bar layout onto 23 typed final fields so player code can reach
 * its buttons, labels, seek bar, switch and containers without searching the tree each time.
 * Construction goes only through bind: both inflate overloads create the view and pass it on. bind
 * resolves every child by ID in a fixed order and stops with NullPointerException at the first
 * missing one. On success it casts the root to RelativeLayout and passes all 23 views to the
 * private constructor, which stores them unchanged. Adding a view needs a matching field,
 * constructor parameter, lookup and argument, each kept in the same order.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

/**
 * A view binding class for the layout {@code discover_common_video_bottom_horizontal_layout}.
 */
public final class DiscoverCommonVideoBottomHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chkHorizontalControllerNextLesson;

  @NonNull
  public final ImageView chkHorizontalControllerStart;

  /**
   * A CheckedTextView rather than a plain TextView, so it also carries a checked state through
   * setChecked and isChecked.
   */
  @NonNull
  public final CheckedTextView chkHorizontalControllerVideos;

  @NonNull
  public final ConstraintLayout controllButtonView;

  @NonNull
  public final ImageView horizontalControllerReplayView;

  @NonNull
  public final ImageView iconHorizontalTopPlayWindow;

  @NonNull
  public final LinearLayout llBulletQuestion;

  @NonNull
  public final LinearLayout llytModeGoods;

  @NonNull
  public final FrameLayout paragraphView;

  /**
   * Typed as plain View, so only the View API is reachable without a cast, and any view class in
   * the layout satisfies the lookup.
   */
  @NonNull
  public final View pcClBarrage;

  @NonNull
  public final LinearLayout pcLlPlayTime;

  /**
   * Found inside rootView, which is itself a RelativeLayout; if the root carried
   * rlyt_controller_bottom, findViewById would return the root and both fields would hold it.
   */
  @NonNull
  public final RelativeLayout rlytControllerBottom;

  /**
   * A SeekBar, so its position is read and set through the ProgressBar progress methods, measured
   * against its max.
   */
  @NonNull
  public final SeekBar sbarController;

  /**
   * A Switch, so its on or off state comes from isChecked and changes arrive through a
   * compound-button listener.
   */
  @NonNull
  public final Switch switchBulletQuestion;

  @NonNull
  public final TextView textBulletQuestion;

  @NonNull
  public final TextView textFaqQuestion;

  @NonNull
  public final TextView textNexTask;

  @NonNull
  public final TextView tvHorizontalControllerCurrentTime;

  @NonNull
  public final TextView tvHorizontalControllerDefinition;

  @NonNull
  public final TextView tvHorizontalControllerEvaluate;

  @NonNull
  public final TextView tvHorizontalControllerHomework;

  @NonNull
  public final TextView tvHorizontalControllerSpeed;

  @NonNull
  public final TextView tvHorizontalControllerTotalTime;

  /**
   * Private and called only from bind, after every argument has passed its null check. Many
   * neighbouring parameters share the TextView or ImageView type, so an argument moved out of
   * place still compiles but stores the wrong view in a field.
   */
  private DiscoverCommonVideoBottomHorizontalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chkHorizontalControllerNextLesson,
      @NonNull ImageView chkHorizontalControllerStart,
      @NonNull CheckedTextView chkHorizontalControllerVideos,
      @NonNull ConstraintLayout controllButtonView,
      @NonNull ImageView horizontalControllerReplayView,
      @NonNull ImageView iconHorizontalTopPlayWindow, @NonNull LinearLayout llBulletQuestion,
      @NonNull LinearLayout llytModeGoods, @NonNull FrameLayout paragraphView,
      @NonNull View pcClBarrage, @NonNull LinearLayout pcLlPlayTime,
      @NonNull RelativeLayout rlytControllerBottom, @NonNull SeekBar sbarController,
      @NonNull Switch switchBulletQuestion, @NonNull TextView textBulletQuestion,
      @NonNull TextView textFaqQuestion, @NonNull TextView textNexTask,
      @NonNull TextView tvHorizontalControllerCurrentTime,
      @NonNull TextView tvHorizontalControllerDefinition,
      @NonNull TextView tvHorizontalControllerEvaluate,
      @NonNull TextView tvHorizontalControllerHomework,
      @NonNull TextView tvHorizontalControllerSpeed,
      @NonNull TextView tvHorizontalControllerTotalTime) {
    this.rootView = rootView;
    this.chkHorizontalControllerNextLesson = chkHorizontalControllerNextLesson;
    this.chkHorizontalControllerStart = chkHorizontalControllerStart;
    this.chkHorizontalControllerVideos = chkHorizontalControllerVideos;
    this.controllButtonView = controllButtonView;
    this.horizontalControllerReplayView = horizontalControllerReplayView;
    this.iconHorizontalTopPlayWindow = iconHorizontalTopPlayWindow;
    this.llBulletQuestion = llBulletQuestion;
    this.llytModeGoods = llytModeGoods;
    this.paragraphView = paragraphView;
    this.pcClBarrage = pcClBarrage;
    this.pcLlPlayTime = pcLlPlayTime;
    this.rlytControllerBottom = rlytControllerBottom;
    this.sbarController = sbarController;
    this.switchBulletQuestion = switchBulletQuestion;
    this.textBulletQuestion = textBulletQuestion;
    this.textFaqQuestion = textFaqQuestion;
    this.textNexTask = textNexTask;
    this.tvHorizontalControllerCurrentTime = tvHorizontalControllerCurrentTime;
    this.tvHorizontalControllerDefinition = tvHorizontalControllerDefinition;
    this.tvHorizontalControllerEvaluate = tvHorizontalControllerEvaluate;
    this.tvHorizontalControllerHomework = tvHorizontalControllerHomework;
    this.tvHorizontalControllerSpeed = tvHorizontalControllerSpeed;
    this.tvHorizontalControllerTotalTime = tvHorizontalControllerTotalTime;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, the view a caller places into a
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommonVideoBottomHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false return the view detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommonVideoBottomHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the control-bar root that bind needs;
    // with attach true the inflater would return parent instead. addView then attaches the root,
    // and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.discover_common_video_bottom_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommonVideoBottomHorizontalLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // Twenty-three checks run in field order. If sbar_controller is absent, the twelve lookups
    // before it succeed, missingId stays sbarController, and the ten after it never run.
    missingId: {
      missingId = "chkHorizontalControllerNextLesson";
      // findViewById is generic, so a matching ID on a view of another class fails with
      // ClassCastException at this assignment instead of being reported through missingId. The
      // same holds for every typed lookup below.
      ImageView chkHorizontalControllerNextLesson = rootView.findViewById(R.id.chk_horizontal_controller_next_lesson);
      if (chkHorizontalControllerNextLesson == null) {
        break missingId;
      }

      missingId = "chkHorizontalControllerStart";
      ImageView chkHorizontalControllerStart = rootView.findViewById(R.id.chk_horizontal_controller_start);
      if (chkHorizontalControllerStart == null) {
        break missingId;
      }

      missingId = "chkHorizontalControllerVideos";
      CheckedTextView chkHorizontalControllerVideos = rootView.findViewById(R.id.chk_horizontal_controller_videos);
      if (chkHorizontalControllerVideos == null) {
        break missingId;
      }

      missingId = "controllButtonView";
      ConstraintLayout controllButtonView = rootView.findViewById(R.id.controll_button_view);
      if (controllButtonView == null) {
        break missingId;
      }

      missingId = "horizontalControllerReplayView";
      ImageView horizontalControllerReplayView = rootView.findViewById(R.id.horizontal_controller_replay_view);
      if (horizontalControllerReplayView == null) {
        break missingId;
      }

      missingId = "iconHorizontalTopPlayWindow";
      ImageView iconHorizontalTopPlayWindow = rootView.findViewById(R.id.icon_horizontal_top_play_window);
      if (iconHorizontalTopPlayWindow == null) {
        break missingId;
      }

      missingId = "llBulletQuestion";
      LinearLayout llBulletQuestion = rootView.findViewById(R.id.ll_bullet_question);
      if (llBulletQuestion == null) {
        break missingId;
      }

      missingId = "llytModeGoods";
      LinearLayout llytModeGoods = rootView.findViewById(R.id.llyt_mode_goods);
      if (llytModeGoods == null) {
        break missingId;
      }

      missingId = "paragraphView";
      FrameLayout paragraphView = rootView.findViewById(R.id.paragraph_view);
      if (paragraphView == null) {
        break missingId;
      }

      missingId = "pcClBarrage";
      // Any view class passes this lookup, since the variable is a plain View; only a null result
      // stops the bind.
      View pcClBarrage = rootView.findViewById(R.id.pc_cl_barrage);
      if (pcClBarrage == null) {
        break missingId;
      }

      missingId = "pcLlPlayTime";
      LinearLayout pcLlPlayTime = rootView.findViewById(R.id.pc_ll_play_time);
      if (pcLlPlayTime == null) {
        break missingId;
      }

      missingId = "rlytControllerBottom";
      RelativeLayout rlytControllerBottom = rootView.findViewById(R.id.rlyt_controller_bottom);
      if (rlytControllerBottom == null) {
        break missingId;
      }

      missingId = "sbarController";
      SeekBar sbarController = rootView.findViewById(R.id.sbar_controller);
      if (sbarController == null) {
        break missingId;
      }

      missingId = "switchBulletQuestion";
      Switch switchBulletQuestion = rootView.findViewById(R.id.switch_bullet_question);
      if (switchBulletQuestion == null) {
        break missingId;
      }

      missingId = "textBulletQuestion";
      TextView textBulletQuestion = rootView.findViewById(R.id.text_bullet_question);
      if (textBulletQuestion == null) {
        break missingId;
      }

      missingId = "textFaqQuestion";
      TextView textFaqQuestion = rootView.findViewById(R.id.text_faq_question);
      if (textFaqQuestion == null) {
        break missingId;
      }

      missingId = "textNexTask";
      TextView textNexTask = rootView.findViewById(R.id.text_nex_task);
      if (textNexTask == null) {
        break missingId;
      }

      missingId = "tvHorizontalControllerCurrentTime";
      TextView tvHorizontalControllerCurrentTime = rootView.findViewById(R.id.tv_horizontal_controller_current_time);
      if (tvHorizontalControllerCurrentTime == null) {
        break missingId;
      }

      missingId = "tvHorizontalControllerDefinition";
      TextView tvHorizontalControllerDefinition = rootView.findViewById(R.id.tv_horizontal_controller_definition);
      if (tvHorizontalControllerDefinition == null) {
        break missingId;
      }

      missingId = "tvHorizontalControllerEvaluate";
      TextView tvHorizontalControllerEvaluate = rootView.findViewById(R.id.tv_horizontal_controller_evaluate);
      if (tvHorizontalControllerEvaluate == null) {
        break missingId;
      }

      missingId = "tvHorizontalControllerHomework";
      TextView tvHorizontalControllerHomework = rootView.findViewById(R.id.tv_horizontal_controller_homework);
      if (tvHorizontalControllerHomework == null) {
        break missingId;
      }

      missingId = "tvHorizontalControllerSpeed";
      TextView tvHorizontalControllerSpeed = rootView.findViewById(R.id.tv_horizontal_controller_speed);
      if (tvHorizontalControllerSpeed == null) {
        break missingId;
      }

      missingId = "tvHorizontalControllerTotalTime";
      TextView tvHorizontalControllerTotalTime = rootView.findViewById(R.id.tv_horizontal_controller_total_time);
      if (tvHorizontalControllerTotalTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise. The
      // arguments must follow the constructor's parameter order exactly.
      return new DiscoverCommonVideoBottomHorizontalLayoutBinding((RelativeLayout) rootView,
          chkHorizontalControllerNextLesson, chkHorizontalControllerStart,
          chkHorizontalControllerVideos, controllButtonView, horizontalControllerReplayView,
          iconHorizontalTopPlayWindow, llBulletQuestion, llytModeGoods, paragraphView, pcClBarrage,
          pcLlPlayTime, rlytControllerBottom, sbarController, switchBulletQuestion,
          textBulletQuestion, textFaqQuestion, textNexTask, tvHorizontalControllerCurrentTime,
          tvHorizontalControllerDefinition, tvHorizontalControllerEvaluate,
          tvHorizontalControllerHomework, tvHorizontalControllerSpeed,
          tvHorizontalControllerTotalTime);
    }
    // Only a break reaches here, and the message holds the field name rather than the resource ID,
    // for example textNexTask rather than text_nex_task.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

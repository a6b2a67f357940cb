/*
 * Holds typed references to the views of the video_media_bottom_horizontal_layout layout so
 * callers can reach them without doing their own lookups. Either inflate overload turns the layout
 * resource into a view tree and hands it to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind resolves twenty-three child views by resource id in a fixed order. It
 * builds the object only after every lookup has returned a non-null view, so every public field of
 * a finished binding is set. The object keeps no other state: its fields are final and point into
 * the same tree that getRoot returns.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Instances come only from bind, since the constructor is private, and each pairs the root
 * RelativeLayout with twenty-three child views found under it.
 */
public final class VideoMediaBottomHorizontalLayoutBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to RelativeLayout; getRoot returns it
   * unchanged, so callers attach this view itself to their hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chkHorizontalControllerNextLesson;

  @NonNull
  public final ImageView chkHorizontalControllerStart;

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
   * Typed as plain View, so any widget carrying the pc_cl_barrage id satisfies the lookup; callers
   * must cast it themselves to use subclass methods.
   */
  @NonNull
  public final View pcClBarrage;

  @NonNull
  public final LinearLayout pcLlPlayTime;

  /**
   * Shares the RelativeLayout type with the root, and because findViewById also tests the view it
   * is called on, this would be the root object itself if the root carried the
   * rlyt_controller_bottom id.
   */
  @NonNull
  public final RelativeLayout rlytControllerBottom;

  @NonNull
  public final SeekBar sbarController;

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

  private VideoMediaBottomHorizontalLayoutBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView tvHorizontalControllerEvaluate, @NonNull TextView tvHorizontalControllerHomework,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater has no container to build layout params from, so
   * the root's layout_ attributes are not applied and the view stays detached until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static VideoMediaBottomHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static VideoMediaBottomHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent is used only to build the root's layout params. With
    // true, LayoutInflater would return parent instead of the inflated view, and bind would then
    // search and cast the wrong view. Attaching happens in the next step when asked.
    View root = inflater.inflate(R.layout.video_media_bottom_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose ids match, not only one from inflate. The view passed in must
   * itself be a RelativeLayout, or the final cast throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static VideoMediaBottomHorizontalLayoutBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress. missingId is assigned only on a failed
    // lookup, and the throw after the block is reachable only through a break that follows such an
    // assignment.
    int id;
    String missingId;
    // The labeled block lets every failed lookup jump to the single throw below; the block itself
    // can only end in a return.
    missingView: {
      // Lookups run in field order and stop at the first miss, so a layout lacking several ids
      // reports only the earliest one.
      id = R.id.chk_horizontal_controller_next_lesson;
      ImageView chkHorizontalControllerNextLesson = rootView.findViewById(id);
      if (chkHorizontalControllerNextLesson == null) {
        missingId = "chkHorizontalControllerNextLesson";
        break missingView;
      }

      id = R.id.chk_horizontal_controller_start;
      ImageView chkHorizontalControllerStart = rootView.findViewById(id);
      if (chkHorizontalControllerStart == null) {
        missingId = "chkHorizontalControllerStart";
        break missingView;
      }

      id = R.id.chk_horizontal_controller_videos;
      CheckedTextView chkHorizontalControllerVideos = rootView.findViewById(id);
      if (chkHorizontalControllerVideos == null) {
        missingId = "chkHorizontalControllerVideos";
        break missingView;
      }

      id = R.id.controll_button_view;
      ConstraintLayout controllButtonView = rootView.findViewById(id);
      if (controllButtonView == null) {
        missingId = "controllButtonView";
        break missingView;
      }

      id = R.id.horizontal_controller_replay_view;
      ImageView horizontalControllerReplayView = rootView.findViewById(id);
      if (horizontalControllerReplayView == null) {
        missingId = "horizontalControllerReplayView";
        break missingView;
      }

      id = R.id.icon_horizontal_top_play_window;
      ImageView iconHorizontalTopPlayWindow = rootView.findViewById(id);
      if (iconHorizontalTopPlayWindow == null) {
        missingId = "iconHorizontalTopPlayWindow";
        break missingView;
      }

      id = R.id.ll_bullet_question;
      LinearLayout llBulletQuestion = rootView.findViewById(id);
      if (llBulletQuestion == null) {
        missingId = "llBulletQuestion";
        break missingView;
      }

      id = R.id.llyt_mode_goods;
      LinearLayout llytModeGoods = rootView.findViewById(id);
      if (llytModeGoods == null) {
        missingId = "llytModeGoods";
        break missingView;
      }

      id = R.id.paragraph_view;
      FrameLayout paragraphView = rootView.findViewById(id);
      if (paragraphView == null) {
        missingId = "paragraphView";
        break missingView;
      }

      id = R.id.pc_cl_barrage;
      View pcClBarrage = rootView.findViewById(id);
      if (pcClBarrage == null) {
        missingId = "pcClBarrage";
        break missingView;
      }

      id = R.id.pc_ll_play_time;
      LinearLayout pcLlPlayTime = rootView.findViewById(id);
      if (pcLlPlayTime == null) {
        missingId = "pcLlPlayTime";
        break missingView;
      }

      id = R.id.rlyt_controller_bottom;
      RelativeLayout rlytControllerBottom = rootView.findViewById(id);
      if (rlytControllerBottom == null) {
        missingId = "rlytControllerBottom";
        break missingView;
      }

      id = R.id.sbar_controller;
      SeekBar sbarController = rootView.findViewById(id);
      if (sbarController == null) {
        missingId = "sbarController";
        break missingView;
      }

      id = R.id.switch_bullet_question;
      Switch switchBulletQuestion = rootView.findViewById(id);
      if (switchBulletQuestion == null) {
        missingId = "switchBulletQuestion";
        break missingView;
      }

      id = R.id.text_bullet_question;
      TextView textBulletQuestion = rootView.findViewById(id);
      if (textBulletQuestion == null) {
        missingId = "textBulletQuestion";
        break missingView;
      }

      id = R.id.text_faq_question;
      TextView textFaqQuestion = rootView.findViewById(id);
      if (textFaqQuestion == null) {
        missingId = "textFaqQuestion";
        break missingView;
      }

      id = R.id.text_nex_task;
      TextView textNexTask = rootView.findViewById(id);
      if (textNexTask == null) {
        missingId = "textNexTask";
        break missingView;
      }

      id = R.id.tv_horizontal_controller_current_time;
      TextView tvHorizontalControllerCurrentTime = rootView.findViewById(id);
      if (tvHorizontalControllerCurrentTime == null) {
        missingId = "tvHorizontalControllerCurrentTime";
        break missingView;
      }

      id = R.id.tv_horizontal_controller_definition;
      TextView tvHorizontalControllerDefinition = rootView.findViewById(id);
      if (tvHorizontalControllerDefinition == null) {
        missingId = "tvHorizontalControllerDefinition";
        break missingView;
      }

      id = R.id.tv_horizontal_controller_evaluate;
      TextView tvHorizontalControllerEvaluate = rootView.findViewById(id);
      if (tvHorizontalControllerEvaluate == null) {
        missingId = "tvHorizontalControllerEvaluate";
        break missingView;
      }

      id = R.id.tv_horizontal_controller_homework;
      TextView tvHorizontalControllerHomework = rootView.findViewById(id);
      if (tvHorizontalControllerHomework == null) {
        missingId = "tvHorizontalControllerHomework";
        break missingView;
      }

      id = R.id.tv_horizontal_controller_speed;
      TextView tvHorizontalControllerSpeed = rootView.findViewById(id);
      if (tvHorizontalControllerSpeed == null) {
        missingId = "tvHorizontalControllerSpeed";
        break missingView;
      }

      id = R.id.tv_horizontal_controller_total_time;
      TextView tvHorizontalControllerTotalTime = rootView.findViewById(id);
      if (tvHorizontalControllerTotalTime == null) {
        missingId = "tvHorizontalControllerTotalTime";
        break missingView;
      }

      // Reached only when all twenty-three lookups succeeded. Arguments must follow the
      // constructor's parameter order exactly, because many neighbours share the TextView or
      // ImageView type and a swapped pair would still compile.
      return new VideoMediaBottomHorizontalLayoutBinding((RelativeLayout) rootView,
          chkHorizontalControllerNextLesson, chkHorizontalControllerStart,
          chkHorizontalControllerVideos, controllButtonView, horizontalControllerReplayView,
          iconHorizontalTopPlayWindow, llBulletQuestion, llytModeGoods, paragraphView, pcClBarrage,
          pcLlPlayTime, rlytControllerBottom, sbarController, switchBulletQuestion,
          textBulletQuestion, textFaqQuestion, textNexTask, tvHorizontalControllerCurrentTime,
          tvHorizontalControllerDefinition, tvHorizontalControllerEvaluate,
          tvHorizontalControllerHomework, tvHorizontalControllerSpeed,
          tvHorizontalControllerTotalTime);
    }
    // Runs only after a break, and the message names the Java field, not the XML id. For example,
    // if the layout lacks text_faq_question, the first fifteen lookups pass, the sixteenth fails,
    // and the message reads "Missing required view with ID: textFaqQuestion".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

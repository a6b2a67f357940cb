/*
 * Gives typed, non-null references to the views of the sc_play_setting_dialog layout, so callers
 * reach each control through a field instead of repeated id lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every required view by id in a
 * fixed order and throws on the first one that is absent. Only when all lookups succeed does bind
 * call the private constructor, which stores each reference once. The fields are final, so a
 * binding always points at the tree it was built from, and inflating again yields a new,
 * independent binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Instances come only from bind, since the constructor is private. getRoot is the ViewBinding
 * method that hands the whole tree to whoever displays it.
 */
public final class ScPlaySettingDialogBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout and returned by getRoot. It is kept
   * apart from scPlaySettingRoot, which is found by id; because findViewById also checks the view
   * it is called on, the two are the same object if the root itself carries that id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier takes its position from the views it references in the layout, so changing the size
   * or position of those views shifts whatever is constrained to the barrier.
   */
  @NonNull
  public final Barrier barrierScBackPlay;

  @NonNull
  public final Barrier barrierScBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout clCsproTopToolbar;

  @NonNull
  public final ConstraintLayout clScEvaluate;

  @NonNull
  public final ConstraintLayout clScPlayFeedback;

  /**
   * A Group applies its visibility to every view it references, so toggling one of these groups
   * shows or hides a whole set of controls at once. Visibility set directly on a single member can
   * be overridden by the group on the next layout pass.
   */
  @NonNull
  public final Group csproSettingFaq;

  @NonNull
  public final Group groupBottomBt;

  @NonNull
  public final Group groupPlaySettingTitle;

  @NonNull
  public final Group groupScBackPlay;

  @NonNull
  public final Group groupScClarity;

  @NonNull
  public final Group groupScLight;

  @NonNull
  public final Group groupScLoop;

  @NonNull
  public final ImageView ivCsproBulletQuestion;

  @NonNull
  public final ImageView ivCsproCast;

  @NonNull
  public final ImageView ivCsproFaq;

  @NonNull
  public final ImageView ivCsproFeedback;

  @NonNull
  public final LinearLayout llScSettingDelete;

  /**
   * A ScrollView holds only one direct child, so everything inside it scrolls as a unit and new
   * settings rows have to go inside that child.
   */
  @NonNull
  public final ScrollView playSettingScrollView;

  /**
   * The SeekBar range and starting progress come from the layout; this binding sets neither, so
   * code that reads progress must go by the max defined there.
   */
  @NonNull
  public final SeekBar sbScLight;

  @NonNull
  public final SeekBar sbScVoice;

  @NonNull
  public final ConstraintLayout scPlaySettingRoot;

  /**
   * Typed as the platform android.widget.Switch. The layout's view with this id must be that class
   * or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchScBackgroundPlay;

  @NonNull
  public final TextView tvFaqMsg;

  @NonNull
  public final TextView tvScClarityHd;

  @NonNull
  public final TextView tvScClaritySd;

  @NonNull
  public final TextView tvScClarityUltraClear;

  @NonNull
  public final TextView tvScEvaluate;

  @NonNull
  public final TextView tvScLoopAgain;

  @NonNull
  public final TextView tvScLoopOne;

  @NonNull
  public final TextView tvScSettingBackgroundPlay;

  @NonNull
  public final TextView tvScSettingBackgroundPlayMsg;

  @NonNull
  public final TextView tvScSettingClarity;

  @NonNull
  public final TextView tvScSettingLight;

  @NonNull
  public final TextView tvScSettingLoop;

  @NonNull
  public final TextView tvScSettingSpeed;

  @NonNull
  public final TextView tvScSettingTitle;

  @NonNull
  public final TextView tvScSettingVoice;

  /**
   * This binding holds no selection state for the six speed labels; it only exposes them.
   */
  @NonNull
  public final TextView tvScSpeed05;

  @NonNull
  public final TextView tvScSpeed10;

  @NonNull
  public final TextView tvScSpeed15;

  @NonNull
  public final TextView tvScSpeed20;

  @NonNull
  public final TextView tvScSpeed25;

  @NonNull
  public final TextView tvScSpeed30;

  private ScPlaySettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierScBackPlay, @NonNull Barrier barrierScBottom,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout clCsproTopToolbar,
      @NonNull ConstraintLayout clScEvaluate, @NonNull ConstraintLayout clScPlayFeedback,
      @NonNull Group csproSettingFaq, @NonNull Group groupBottomBt,
      @NonNull Group groupPlaySettingTitle, @NonNull Group groupScBackPlay,
      @NonNull Group groupScClarity, @NonNull Group groupScLight, @NonNull Group groupScLoop,
      @NonNull ImageView ivCsproBulletQuestion, @NonNull ImageView ivCsproCast,
      @NonNull ImageView ivCsproFaq, @NonNull ImageView ivCsproFeedback,
      @NonNull LinearLayout llScSettingDelete, @NonNull ScrollView playSettingScrollView,
      @NonNull SeekBar sbScLight, @NonNull SeekBar sbScVoice,
      @NonNull ConstraintLayout scPlaySettingRoot, @NonNull Switch switchScBackgroundPlay,
      @NonNull TextView tvFaqMsg, @NonNull TextView tvScClarityHd, @NonNull TextView tvScClaritySd,
      @NonNull TextView tvScClarityUltraClear, @NonNull TextView tvScEvaluate,
      @NonNull TextView tvScLoopAgain, @NonNull TextView tvScLoopOne,
      @NonNull TextView tvScSettingBackgroundPlay, @NonNull TextView tvScSettingBackgroundPlayMsg,
      @NonNull TextView tvScSettingClarity, @NonNull TextView tvScSettingLight,
      @NonNull TextView tvScSettingLoop, @NonNull TextView tvScSettingSpeed,
      @NonNull TextView tvScSettingTitle, @NonNull TextView tvScSettingVoice,
      @NonNull TextView tvScSpeed05, @NonNull TextView tvScSpeed10, @NonNull TextView tvScSpeed15,
      @NonNull TextView tvScSpeed20, @NonNull TextView tvScSpeed25, @NonNull TextView tvScSpeed30) {
    this.rootView = rootView;
    this.barrierScBackPlay = barrierScBackPlay;
    this.barrierScBottom = barrierScBottom;
    this.barrierTop = barrierTop;
    this.clCsproTopToolbar = clCsproTopToolbar;
    this.clScEvaluate = clScEvaluate;
    this.clScPlayFeedback = clScPlayFeedback;
    this.csproSettingFaq = csproSettingFaq;
    this.groupBottomBt = groupBottomBt;
    this.groupPlaySettingTitle = groupPlaySettingTitle;
    this.groupScBackPlay = groupScBackPlay;
    this.groupScClarity = groupScClarity;
    this.groupScLight = groupScLight;
    this.groupScLoop = groupScLoop;
    this.ivCsproBulletQuestion = ivCsproBulletQuestion;
    this.ivCsproCast = ivCsproCast;
    this.ivCsproFaq = ivCsproFaq;
    this.ivCsproFeedback = ivCsproFeedback;
    this.llScSettingDelete = llScSettingDelete;
    this.playSettingScrollView = playSettingScrollView;
    this.sbScLight = sbScLight;
    this.sbScVoice = sbScVoice;
    this.scPlaySettingRoot = scPlaySettingRoot;
    this.switchScBackgroundPlay = switchScBackgroundPlay;
    this.tvFaqMsg = tvFaqMsg;
    this.tvScClarityHd = tvScClarityHd;
    this.tvScClaritySd = tvScClaritySd;
    this.tvScClarityUltraClear = tvScClarityUltraClear;
    this.tvScEvaluate = tvScEvaluate;
    this.tvScLoopAgain = tvScLoopAgain;
    this.tvScLoopOne = tvScLoopOne;
    this.tvScSettingBackgroundPlay = tvScSettingBackgroundPlay;
    this.tvScSettingBackgroundPlayMsg = tvScSettingBackgroundPlayMsg;
    this.tvScSettingClarity = tvScSettingClarity;
    this.tvScSettingLight = tvScSettingLight;
    this.tvScSettingLoop = tvScSettingLoop;
    this.tvScSettingSpeed = tvScSettingSpeed;
    this.tvScSettingTitle = tvScSettingTitle;
    this.tvScSettingVoice = tvScSettingVoice;
    this.tvScSpeed05 = tvScSpeed05;
    this.tvScSpeed10 = tvScSpeed10;
    this.tvScSpeed15 = tvScSpeed15;
    this.tvScSpeed20 = tvScSpeed20;
    this.tvScSpeed25 = tvScSpeed25;
    this.tvScSpeed30 = tvScSpeed30;
  }

  /**
   * Returns the same object that was passed to bind, not scPlaySettingRoot; this is the view to
   * display or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to build
   * LayoutParams for and are dropped. The caller must add the returned root somewhere to show it.
   */
  @NonNull
  public static ScPlaySettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPlaySettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Passing parent only lets
    // the inflater build LayoutParams from the root's layout_ attributes, and the return value
    // stays the inflated root rather than parent. Attaching is then done by addView, so parent
    // must be non-null whenever attachToParent is true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.sc_play_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, but the lookups search only the inflated subtree, not the
    // rest of parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final step casts it; any other type gives
   * ClassCastException even when every id is found. Each findViewById searches rootView and all
   * its descendants, so bind also works on a tree that was inflated elsewhere.
   */
  @NonNull
  public static ScPlaySettingDialogBinding bind(@NonNull View rootView) {
    // missingId is overwritten with a field name just before each lookup, so when a lookup fails
    // and breaks out, it still names the view that failed.
    String missingId;
    // The labeled block acts as an early exit. A null lookup breaks out past the return to the
    // throw below; success on every lookup reaches the return, and the throw never runs. Checks
    // stop at the first missing view, so one absent id can hide others further down that are also
    // absent.
    missingId: {
      missingId = "barrierScBackPlay";
      // Lookups run in field declaration order. For example, if barrier_sc_back_play is present
      // but barrier_sc_bottom is not, the block exits at the second check with missingId equal to
      // barrierScBottom.
      Barrier barrierScBackPlay = rootView.findViewById(R.id.barrier_sc_back_play);
      if (barrierScBackPlay == null) {
        break missingId;
      }

      missingId = "barrierScBottom";
      Barrier barrierScBottom = rootView.findViewById(R.id.barrier_sc_bottom);
      if (barrierScBottom == null) {
        break missingId;
      }

      missingId = "barrierTop";
      Barrier barrierTop = rootView.findViewById(R.id.barrier_top);
      if (barrierTop == null) {
        break missingId;
      }

      missingId = "clCsproTopToolbar";
      ConstraintLayout clCsproTopToolbar = rootView.findViewById(R.id.cl_cspro_top_toolbar);
      if (clCsproTopToolbar == null) {
        break missingId;
      }

      missingId = "clScEvaluate";
      ConstraintLayout clScEvaluate = rootView.findViewById(R.id.cl_sc_evaluate);
      if (clScEvaluate == null) {
        break missingId;
      }

      missingId = "clScPlayFeedback";
      ConstraintLayout clScPlayFeedback = rootView.findViewById(R.id.cl_sc_play_feedback);
      if (clScPlayFeedback == null) {
        break missingId;
      }

      missingId = "csproSettingFaq";
      Group csproSettingFaq = rootView.findViewById(R.id.cspro_setting_faq);
      if (csproSettingFaq == null) {
        break missingId;
      }

      missingId = "groupBottomBt";
      Group groupBottomBt = rootView.findViewById(R.id.group_bottom_bt);
      if (groupBottomBt == null) {
        break missingId;
      }

      missingId = "groupPlaySettingTitle";
      Group groupPlaySettingTitle = rootView.findViewById(R.id.group_play_setting_title);
      if (groupPlaySettingTitle == null) {
        break missingId;
      }

      missingId = "groupScBackPlay";
      Group groupScBackPlay = rootView.findViewById(R.id.group_sc_back_play);
      if (groupScBackPlay == null) {
        break missingId;
      }

      missingId = "groupScClarity";
      Group groupScClarity = rootView.findViewById(R.id.group_sc_clarity);
      if (groupScClarity == null) {
        break missingId;
      }

      missingId = "groupScLight";
      Group groupScLight = rootView.findViewById(R.id.group_sc_light);
      if (groupScLight == null) {
        break missingId;
      }

      missingId = "groupScLoop";
      Group groupScLoop = rootView.findViewById(R.id.group_sc_loop);
      if (groupScLoop == null) {
        break missingId;
      }

      missingId = "ivCsproBulletQuestion";
      ImageView ivCsproBulletQuestion = rootView.findViewById(R.id.iv_cspro_bullet_question);
      if (ivCsproBulletQuestion == null) {
        break missingId;
      }

      missingId = "ivCsproCast";
      ImageView ivCsproCast = rootView.findViewById(R.id.iv_cspro_cast);
      if (ivCsproCast == null) {
        break missingId;
      }

      missingId = "ivCsproFaq";
      ImageView ivCsproFaq = rootView.findViewById(R.id.iv_cspro_faq);
      if (ivCsproFaq == null) {
        break missingId;
      }

      missingId = "ivCsproFeedback";
      ImageView ivCsproFeedback = rootView.findViewById(R.id.iv_cspro_feedback);
      if (ivCsproFeedback == null) {
        break missingId;
      }

      missingId = "llScSettingDelete";
      LinearLayout llScSettingDelete = rootView.findViewById(R.id.ll_sc_setting_delete);
      if (llScSettingDelete == null) {
        break missingId;
      }

      missingId = "playSettingScrollView";
      ScrollView playSettingScrollView = rootView.findViewById(R.id.play_setting_scroll_view);
      if (playSettingScrollView == null) {
        break missingId;
      }

      missingId = "sbScLight";
      SeekBar sbScLight = rootView.findViewById(R.id.sb_sc_light);
      if (sbScLight == null) {
        break missingId;
      }

      missingId = "sbScVoice";
      SeekBar sbScVoice = rootView.findViewById(R.id.sb_sc_voice);
      if (sbScVoice == null) {
        break missingId;
      }

      missingId = "scPlaySettingRoot";
      ConstraintLayout scPlaySettingRoot = rootView.findViewById(R.id.sc_play_setting_root);
      if (scPlaySettingRoot == null) {
        break missingId;
      }

      missingId = "switchScBackgroundPlay";
      Switch switchScBackgroundPlay = rootView.findViewById(R.id.switch_sc_background_play);
      if (switchScBackgroundPlay == null) {
        break missingId;
      }

      missingId = "tvFaqMsg";
      TextView tvFaqMsg = rootView.findViewById(R.id.tv_faq_msg);
      if (tvFaqMsg == null) {
        break missingId;
      }

      missingId = "tvScClarityHd";
      TextView tvScClarityHd = rootView.findViewById(R.id.tv_sc_clarity_hd);
      if (tvScClarityHd == null) {
        break missingId;
      }

      missingId = "tvScClaritySd";
      TextView tvScClaritySd = rootView.findViewById(R.id.tv_sc_clarity_sd);
      if (tvScClaritySd == null) {
        break missingId;
      }

      missingId = "tvScClarityUltraClear";
      TextView tvScClarityUltraClear = rootView.findViewById(R.id.tv_sc_clarity_ultra_clear);
      if (tvScClarityUltraClear == null) {
        break missingId;
      }

      missingId = "tvScEvaluate";
      TextView tvScEvaluate = rootView.findViewById(R.id.tv_sc_evaluate);
      if (tvScEvaluate == null) {
        break missingId;
      }

      missingId = "tvScLoopAgain";
      TextView tvScLoopAgain = rootView.findViewById(R.id.tv_sc_loop_again);
      if (tvScLoopAgain == null) {
        break missingId;
      }

      missingId = "tvScLoopOne";
      TextView tvScLoopOne = rootView.findViewById(R.id.tv_sc_loop_one);
      if (tvScLoopOne == null) {
        break missingId;
      }

      missingId = "tvScSettingBackgroundPlay";
      TextView tvScSettingBackgroundPlay = rootView.findViewById(R.id.tv_sc_setting_background_play);
      if (tvScSettingBackgroundPlay == null) {
        break missingId;
      }

      missingId = "tvScSettingBackgroundPlayMsg";
      TextView tvScSettingBackgroundPlayMsg = rootView.findViewById(R.id.tv_sc_setting_background_play_msg);
      if (tvScSettingBackgroundPlayMsg == null) {
        break missingId;
      }

      missingId = "tvScSettingClarity";
      TextView tvScSettingClarity = rootView.findViewById(R.id.tv_sc_setting_clarity);
      if (tvScSettingClarity == null) {
        break missingId;
      }

      missingId = "tvScSettingLight";
      TextView tvScSettingLight = rootView.findViewById(R.id.tv_sc_setting_light);
      if (tvScSettingLight == null) {
        break missingId;
      }

      missingId = "tvScSettingLoop";
      TextView tvScSettingLoop = rootView.findViewById(R.id.tv_sc_setting_loop);
      if (tvScSettingLoop == null) {
        break missingId;
      }

      missingId = "tvScSettingSpeed";
      TextView tvScSettingSpeed = rootView.findViewById(R.id.tv_sc_setting_speed);
      if (tvScSettingSpeed == null) {
        break missingId;
      }

      missingId = "tvScSettingTitle";
      TextView tvScSettingTitle = rootView.findViewById(R.id.tv_sc_setting_title);
      if (tvScSettingTitle == null) {
        break missingId;
      }

      missingId = "tvScSettingVoice";
      TextView tvScSettingVoice = rootView.findViewById(R.id.tv_sc_setting_voice);
      if (tvScSettingVoice == null) {
        break missingId;
      }

      missingId = "tvScSpeed05";
      TextView tvScSpeed05 = rootView.findViewById(R.id.tv_sc_speed_05);
      if (tvScSpeed05 == null) {
        break missingId;
      }

      missingId = "tvScSpeed10";
      TextView tvScSpeed10 = rootView.findViewById(R.id.tv_sc_speed_10);
      if (tvScSpeed10 == null) {
        break missingId;
      }

      missingId = "tvScSpeed15";
      TextView tvScSpeed15 = rootView.findViewById(R.id.tv_sc_speed_15);
      if (tvScSpeed15 == null) {
        break missingId;
      }

      missingId = "tvScSpeed20";
      TextView tvScSpeed20 = rootView.findViewById(R.id.tv_sc_speed_20);
      if (tvScSpeed20 == null) {
        break missingId;
      }

      missingId = "tvScSpeed25";
      TextView tvScSpeed25 = rootView.findViewById(R.id.tv_sc_speed_25);
      if (tvScSpeed25 == null) {
        break missingId;
      }

      missingId = "tvScSpeed30";
      TextView tvScSpeed30 = rootView.findViewById(R.id.tv_sc_speed_30);
      if (tvScSpeed30 == null) {
        break missingId;
      }

      // Reached only with every view found; the arguments follow the constructor's parameter order
      // exactly.
      return new ScPlaySettingDialogBinding((ConstraintLayout) rootView, barrierScBackPlay,
          barrierScBottom, barrierTop, clCsproTopToolbar, clScEvaluate, clScPlayFeedback,
          csproSettingFaq, groupBottomBt, groupPlaySettingTitle, groupScBackPlay, groupScClarity,
          groupScLight, groupScLoop, ivCsproBulletQuestion, ivCsproCast, ivCsproFaq,
          ivCsproFeedback, llScSettingDelete, playSettingScrollView, sbScLight, sbScVoice,
          scPlaySettingRoot, switchScBackgroundPlay, tvFaqMsg, tvScClarityHd, tvScClaritySd,
          tvScClarityUltraClear, tvScEvaluate, tvScLoopAgain, tvScLoopOne, tvScSettingBackgroundPlay,
          tvScSettingBackgroundPlayMsg, tvScSettingClarity, tvScSettingLight, tvScSettingLoop,
          tvScSettingSpeed, tvScSettingTitle, tvScSettingVoice, tvScSpeed05, tvScSpeed10,
          tvScSpeed15, tvScSpeed20, tvScSpeed25, tvScSpeed30);
    }
    // The message carries the Java field name, not the resource id: a missing tv_faq_msg with all
    // earlier views present produces "Missing required view with ID: tvFaqMsg". The exception type
    // is NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

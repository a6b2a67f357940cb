/*
 * Wraps a view tree from R.layout.cspro_video_bottom_horizontal_layout in an object whose final
 * fields point straight at its child views, so callers skip repeated findViewById lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * child by ID. It throws a NullPointerException naming the first child it cannot find, or else
 * hands the root and all children to the private constructor. The object keeps no state beyond
 * these references, and getRoot returns the ConstraintLayout root that the caller attaches when
 * inflate did not attach it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.privateclass.CSProVideoPunchCardView;
import com.lorlanex.android.studycenter.R;

/**
 * The constructor is private, so instances come only from bind, either called directly or through
 * inflate. Every field is final and non-null, so a binding refers to one complete set of views
 * taken from the single root passed to bind.
 */
public final class CsproVideoBottomHorizontalLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from the
     * ViewBinding's View to ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chkHorizontalControllerNextLesson;

    @NonNull
    public final ImageView chkHorizontalControllerStart;

    @NonNull
    public final CheckedTextView chkHorizontalControllerVideos;

    @NonNull
    public final ConstraintLayout clSeekBar;

    @NonNull
    public final ConstraintLayout controllButtonView;

    @NonNull
    public final CSProVideoPunchCardView csproVideoPunchCard;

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
     * Declared as plain View, so a view of any class under pc_cl_barrage binds without a cast
     * error, but callers reach only View methods unless they cast it themselves.
     */
    @NonNull
    public final View pcClBarrage;

    @NonNull
    public final LinearLayout pcLlPlayTime;

    @NonNull
    public final ConstraintLayout rlytControllerBottom;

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

    /**
     * Only stores references; no lookup or validation happens here, because bind has already
     * checked each argument for null before calling in.
     */
    private CsproVideoBottomHorizontalLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chkHorizontalControllerNextLesson,
            @NonNull ImageView chkHorizontalControllerStart,
            @NonNull CheckedTextView chkHorizontalControllerVideos,
            @NonNull ConstraintLayout clSeekBar, @NonNull ConstraintLayout controllButtonView,
            @NonNull CSProVideoPunchCardView csproVideoPunchCard,
            @NonNull ImageView horizontalControllerReplayView,
            @NonNull ImageView iconHorizontalTopPlayWindow, @NonNull LinearLayout llBulletQuestion,
            @NonNull LinearLayout llytModeGoods, @NonNull FrameLayout paragraphView,
            @NonNull View pcClBarrage, @NonNull LinearLayout pcLlPlayTime,
            @NonNull ConstraintLayout rlytControllerBottom, @NonNull SeekBar sbarController,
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
        this.clSeekBar = clSeekBar;
        this.controllButtonView = controllButtonView;
        this.csproVideoPunchCard = csproVideoPunchCard;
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
     * Returns the same root for the whole life of the binding, the view that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
     * the caller must attach getRoot() itself, for example via setContentView or addView.
     */
    @NonNull
    public static CsproVideoBottomHorizontalLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsproVideoBottomHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed so the inflater can build LayoutParams for the root from its layout_
        // attributes. Attaching is always false here, because an attaching inflate would return
        // the parent instead of the layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.cspro_video_bottom_horizontal_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; the root is then added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all the required IDs, not only one built by inflate.
     * rootView itself must be a ConstraintLayout, or the cast at the return throws
     * ClassCastException.
     */
    @NonNull
    public static CsproVideoBottomHorizontalLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, naming it in the exception below.
        String missingId;
        missingId: {
            // missingId is set to the field name, not the resource ID, just before each lookup, so
            // a break leaves it naming the view that was not found. For example, if
            // chk_horizontal_controller_next_lesson is absent, the message reads "Missing required
            // view with ID: chkHorizontalControllerNextLesson".
            missingId = "chkHorizontalControllerNextLesson";
            // findViewById searches rootView and its descendants and returns the first match. The
            // generic result is cast to the local's declared type, so a view of another class
            // under this ID throws ClassCastException here instead of being reported as missing.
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

            missingId = "clSeekBar";
            ConstraintLayout clSeekBar = rootView.findViewById(R.id.cl_seekBar);
            if (clSeekBar == null) {
                break missingId;
            }

            missingId = "controllButtonView";
            ConstraintLayout controllButtonView = rootView.findViewById(R.id.controll_button_view);
            if (controllButtonView == null) {
                break missingId;
            }

            missingId = "csproVideoPunchCard";
            // The lookup needs a CSProVideoPunchCardView under this ID; a plain View or another
            // widget class fails the cast here.
            CSProVideoPunchCardView csproVideoPunchCard = rootView.findViewById(R.id.cspro_video_punch_card);
            if (csproVideoPunchCard == null) {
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
            // Any View subclass satisfies this lookup, matching the field's plain View type, so
            // only absence can stop the bind at this step.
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
            ConstraintLayout rlytControllerBottom = rootView.findViewById(R.id.rlyt_controller_bottom);
            if (rlytControllerBottom == null) {
                break missingId;
            }

            missingId = "sbarController";
            SeekBar sbarController = rootView.findViewById(R.id.sbar_controller);
            if (sbarController == null) {
                break missingId;
            }

            missingId = "switchBulletQuestion";
            // Assigned to android.widget.Switch, so the view under switch_bullet_question must be
            // that class or a subclass of it.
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

            // This is the last check; reaching the return below means every lookup found a view.
            missingId = "tvHorizontalControllerTotalTime";
            TextView tvHorizontalControllerTotalTime = rootView.findViewById(R.id.tv_horizontal_controller_total_time);
            if (tvHorizontalControllerTotalTime == null) {
                break missingId;
            }

            // Lookup order has no dependencies; it only decides which view is named when several
            // are missing. The arguments follow the field order. The root is cast only here, so a
            // root that is not a ConstraintLayout fails after all of its children were already
            // found.
            return new CsproVideoBottomHorizontalLayoutBinding((ConstraintLayout) rootView,
                    chkHorizontalControllerNextLesson, chkHorizontalControllerStart,
                    chkHorizontalControllerVideos, clSeekBar, controllButtonView,
                    csproVideoPunchCard, horizontalControllerReplayView, iconHorizontalTopPlayWindow,
                    llBulletQuestion, llytModeGoods, paragraphView, pcClBarrage, pcLlPlayTime,
                    rlytControllerBottom, sbarController, switchBulletQuestion, textBulletQuestion,
                    textFaqQuestion, textNexTask, tvHorizontalControllerCurrentTime,
                    tvHorizontalControllerDefinition, tvHorizontalControllerEvaluate,
                    tvHorizontalControllerHomework, tvHorizontalControllerSpeed,
                    tvHorizontalControllerTotalTime);
        }
        // Only a break reaches this line, so missingId holds the name of the first view that was
        // not found, in lookup order. The exception type matches the null that the lookup
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the window_homework_setting layout to thirteen typed fields. The inflate overloads create
 * the view tree and pass its root to bind, which looks up each view by id in declaration order and
 * builds the binding only after every lookup succeeds. The root is kept privately for getRoot. The
 * private constructor stores the views without further checks, and bind is its only caller, so
 * bind is the only path that validates them. Several ids and field types match those of the
 * error-setting binding, but each lookup searches only the tree it is given.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class WindowHomeworkSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout autoQuestionView;

  @NonNull
  public final Switch autoQusetionSwitch;

  @NonNull
  public final TextView autoTitleTv;

  @NonNull
  public final TextView autoTitleTv1;

  @NonNull
  public final TextView backgroundDescTv;

  @NonNull
  public final TextView backgroundTv;

  @NonNull
  public final LinearLayout backgroundView;

  /**
   * Typed as plain View, so whatever class the line_view element is, the lookup never fails on
   * type; only its absence is checked.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout modelView;

  @NonNull
  public final TextView questionDescTv;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final LinearLayout questionView;

  @NonNull
  public final TextView titleView;

  private WindowHomeworkSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout autoQuestionView, @NonNull Switch autoQusetionSwitch,
      @NonNull TextView autoTitleTv, @NonNull TextView autoTitleTv1,
      @NonNull TextView backgroundDescTv, @NonNull TextView backgroundTv,
      @NonNull LinearLayout backgroundView, @NonNull View lineView, @NonNull LinearLayout modelView,
      @NonNull TextView questionDescTv, @NonNull TextView questionTv,
      @NonNull LinearLayout questionView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.autoQuestionView = autoQuestionView;
    this.autoQusetionSwitch = autoQusetionSwitch;
    this.autoTitleTv = autoTitleTv;
    this.autoTitleTv1 = autoTitleTv1;
    this.backgroundDescTv = backgroundDescTv;
    this.backgroundTv = backgroundTv;
    this.backgroundView = backgroundView;
    this.lineView = lineView;
    this.modelView = modelView;
    this.questionDescTv = questionDescTv;
    this.questionTv = questionTv;
    this.questionView = questionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHomeworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHomeworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params while attachToRoot stays
    // false. The addView below then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.window_homework_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHomeworkSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A failed lookup breaks out of this block past the return, so later ids are never searched
    // once one is missing.
    missingId: {
      RelativeLayout autoQuestionView = rootView.findViewById(R.id.auto_question_view);
      if (autoQuestionView == null) {
        missingId = "autoQuestionView";
        break missingId;
      }

      Switch autoQusetionSwitch = rootView.findViewById(R.id.auto_qusetion_switch);
      if (autoQusetionSwitch == null) {
        missingId = "autoQusetionSwitch";
        break missingId;
      }

      TextView autoTitleTv = rootView.findViewById(R.id.auto_title_tv);
      if (autoTitleTv == null) {
        missingId = "autoTitleTv";
        break missingId;
      }

      TextView autoTitleTv1 = rootView.findViewById(R.id.auto_title_tv1);
      if (autoTitleTv1 == null) {
        missingId = "autoTitleTv1";
        break missingId;
      }

      TextView backgroundDescTv = rootView.findViewById(R.id.background_desc_tv);
      if (backgroundDescTv == null) {
        missingId = "backgroundDescTv";
        break missingId;
      }

      TextView backgroundTv = rootView.findViewById(R.id.background_tv);
      if (backgroundTv == null) {
        missingId = "backgroundTv";
        break missingId;
      }

      LinearLayout backgroundView = rootView.findViewById(R.id.background_view);
      if (backgroundView == null) {
        missingId = "backgroundView";
        break missingId;
      }

      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        missingId = "lineView";
        break missingId;
      }

      LinearLayout modelView = rootView.findViewById(R.id.model_view);
      if (modelView == null) {
        missingId = "modelView";
        break missingId;
      }

      TextView questionDescTv = rootView.findViewById(R.id.question_desc_tv);
      if (questionDescTv == null) {
        missingId = "questionDescTv";
        break missingId;
      }

      TextView questionTv = rootView.findViewById(R.id.question_tv);
      if (questionTv == null) {
        missingId = "questionTv";
        break missingId;
      }

      LinearLayout questionView = rootView.findViewById(R.id.question_view);
      if (questionView == null) {
        missingId = "questionView";
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Most arguments are TextView
      // or LinearLayout, so swapping two of the same type would compile yet bind the wrong views.
      return new WindowHomeworkSettingBinding((RelativeLayout) rootView, autoQuestionView,
          autoQusetionSwitch, autoTitleTv, autoTitleTv1, backgroundDescTv, backgroundTv,
          backgroundView, lineView, modelView, questionDescTv, questionTv, questionView, titleView);
    }
    // Reached only through a break. For example, if question_tv and title_view are both absent,
    // the questionDescTv lookup succeeds, questionTv fails, and the message ends with questionTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the window_homework_error_setting layout to six typed fields. Inflating passes the new
 * root to bind, which resolves the views in declaration order and only then calls the private
 * constructor. Every public field of a returned binding therefore refers to a view of that tree.
 * If any id is absent, bind throws a NullPointerException naming the first absent field, and no
 * binding is created.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class WindowHomeworkErrorSettingBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; the cast in bind requires the layout's root element to
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout autoQuestionView;

  /**
   * Typed as android.widget.Switch, so the view under auto_qusetion_switch must be that class or a
   * subclass, or the lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final Switch autoQusetionSwitch;

  @NonNull
  public final TextView autoTitleTv;

  @NonNull
  public final TextView autoTitleTv1;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleView;

  private WindowHomeworkErrorSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout autoQuestionView, @NonNull Switch autoQusetionSwitch,
      @NonNull TextView autoTitleTv, @NonNull TextView autoTitleTv1, @NonNull ImageView closeIv,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.autoQuestionView = autoQuestionView;
    this.autoQusetionSwitch = autoQusetionSwitch;
    this.autoTitleTv = autoTitleTv;
    this.autoTitleTv1 = autoTitleTv1;
    this.closeIv = closeIv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHomeworkErrorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHomeworkErrorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.window_homework_error_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHomeworkErrorSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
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

      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        missingId = "closeIv";
        break missingId;
      }

      // title_view is the same R.id constant the card and general setting layouts use. The lookup
      // searches only this root's tree, so views from those layouts are never matched here.
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      return new WindowHomeworkErrorSettingBinding((RelativeLayout) rootView, autoQuestionView,
          autoQusetionSwitch, autoTitleTv, autoTitleTv1, closeIv, titleView);
    }
    // Only reachable by a break. If close_iv alone were absent, the message would end with closeIv
    // and the four views already found would be discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

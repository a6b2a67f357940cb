/*
 * Binds the subject block of the evaluation report, which follows the basic block's pattern of
 * button, icon, robot image, card and suggestion text and adds a RadarView. inflate creates the
 * layout and passes its root to bind. bind finds the six child views by ID and throws on the first
 * one absent. Otherwise it hands them to the private constructor along with the root cast to
 * CardView.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.radarview.RadarView;
import com.lorlanex.android.studycenter.R;

/**
 * 测评报告学科信息区块：对应cspro_include_evaluate_report_basic_subject.xml
 */
public final class CsproIncludeEvaluateReportBasicSubjectBinding implements ViewBinding {
  /**
   * Set from the view given to bind; a root that is not a CardView fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * 学科下一步测评
   */
  @NonNull
  public final Button btnBasicSubjectNextTest;

  /**
   * 学科信息icon
   */
  @NonNull
  public final ImageView iconBasicSubject;

  /**
   * 学科机器人图片
   */
  @NonNull
  public final ImageView ivRobotBasicSubject;

  /**
   * 学科信息卡片
   */
  @NonNull
  public final CardView layoutBasicSubject;

  /**
   * 学科雷达
   */
  @NonNull
  public final RadarView radarView;

  /**
   * 基础学科评语
   */
  @NonNull
  public final TextView tvBasicSubjectSuggestion;

  /**
   * Only reached from bind once all six lookups succeeded.
   */
  private CsproIncludeEvaluateReportBasicSubjectBinding(@NonNull CardView rootView,
                                                        @NonNull Button btnBasicSubjectNextTest, @NonNull ImageView iconBasicSubject,
                                                        @NonNull ImageView ivRobotBasicSubject, @NonNull CardView layoutBasicSubject,
                                                        @NonNull RadarView radarView, @NonNull TextView tvBasicSubjectSuggestion) {
    this.rootView = rootView;
    this.btnBasicSubjectNextTest = btnBasicSubjectNextTest;
    this.iconBasicSubject = iconBasicSubject;
    this.ivRobotBasicSubject = ivRobotBasicSubject;
    this.layoutBasicSubject = layoutBasicSubject;
    this.radarView = radarView;
    this.tvBasicSubjectSuggestion = tvBasicSubjectSuggestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CsproIncludeEvaluateReportBasicSubjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so addView here is the only attach. When attachToParent is true,
   * parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static CsproIncludeEvaluateReportBasicSubjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_evaluate_report_basic_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the field name first, so a break reports the right view. For example, with
   * radarView absent, the four earlier views have been found and the message ends with radarView.
   */
  @NonNull
  public static CsproIncludeEvaluateReportBasicSubjectBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnBasicSubjectNextTest";
      Button btnBasicSubjectNextTest = rootView.findViewById(R.id.btn_basic_subject_next_test);
      if (btnBasicSubjectNextTest == null) {
        break missingId;
      }

      missingId = "iconBasicSubject";
      ImageView iconBasicSubject = rootView.findViewById(R.id.icon_basic_subject);
      if (iconBasicSubject == null) {
        break missingId;
      }

      missingId = "ivRobotBasicSubject";
      ImageView ivRobotBasicSubject = rootView.findViewById(R.id.iv_robot_basic_subject);
      if (ivRobotBasicSubject == null) {
        break missingId;
      }

      missingId = "layoutBasicSubject";
      CardView layoutBasicSubject = rootView.findViewById(R.id.layout_basic_subject);
      if (layoutBasicSubject == null) {
        break missingId;
      }

      missingId = "radarView";
      RadarView radarView = rootView.findViewById(R.id.radarView);
      if (radarView == null) {
        break missingId;
      }

      missingId = "tvBasicSubjectSuggestion";
      TextView tvBasicSubjectSuggestion = rootView.findViewById(R.id.tv_basic_subject_suggestion);
      if (tvBasicSubjectSuggestion == null) {
        break missingId;
      }

      return new CsproIncludeEvaluateReportBasicSubjectBinding((CardView) rootView,
          btnBasicSubjectNextTest, iconBasicSubject, ivRobotBasicSubject, layoutBasicSubject,
          radarView, tvBasicSubjectSuggestion);
    }
    // Thrown only when a lookup fails; the message carries the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

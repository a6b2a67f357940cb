/*
 * Binds the basic-info block of the evaluation report. inflate builds the layout and hands its
 * root to bind, which finds seven child views by resource ID and passes them with the root to the
 * private constructor. The fields then give callers direct access to the next-test button, tips
 * area, icons, inner card and suggestion texts without further lookups. bind can also take a root
 * inflated elsewhere, as long as it is a CardView containing all seven IDs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * 测评报告基本信息区块：对应cspro_include_evaluate_report_basic.xml
 */
public final class CsproIncludeEvaluateReportBasicBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to CardView. layoutBasic is a separate lookup and
   * may be a nested card, or the root itself if the root carries that ID.
   */
  @NonNull
  private final CardView rootView;

  /**
   * 下一步测评
   */
  @NonNull
  public final Button btnBasicNextTest;

  /**
   * 基本信息提示
   */
  @NonNull
  public final ConstraintLayout contraintLayoutTypeBasicTips;

  /**
   * 基本信息icon
   */
  @NonNull
  public final ImageView iconBasic;

  /**
   * 机器人图片
   */
  @NonNull
  public final ImageView ivRobotBasic;

  /**
   * 基本信息卡片
   */
  @NonNull
  public final CardView layoutBasic;

  /**
   * 基础建议
   */
  @NonNull
  public final TextView tvBasicSuggestion;

  /**
   * 基础建议标签
   */
  @NonNull
  public final TextView tvBasicSuggestionLabel;

  /**
   * Stores the references as given; bind has checked all of them non-null before this runs.
   */
  private CsproIncludeEvaluateReportBasicBinding(@NonNull CardView rootView,
                                                 @NonNull Button btnBasicNextTest, @NonNull ConstraintLayout contraintLayoutTypeBasicTips,
                                                 @NonNull ImageView iconBasic, @NonNull ImageView ivRobotBasic, @NonNull CardView layoutBasic,
                                                 @NonNull TextView tvBasicSuggestion, @NonNull TextView tvBasicSuggestionLabel) {
    this.rootView = rootView;
    this.btnBasicNextTest = btnBasicNextTest;
    this.contraintLayoutTypeBasicTips = contraintLayoutTypeBasicTips;
    this.iconBasic = iconBasic;
    this.ivRobotBasic = ivRobotBasic;
    this.layoutBasic = layoutBasic;
    this.tvBasicSuggestion = tvBasicSuggestion;
    this.tvBasicSuggestionLabel = tvBasicSuggestionLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is detached and built without layout params from a container.
   */
  @NonNull
  public static CsproIncludeEvaluateReportBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView lets the parent supply layout params
   * while keeping the attach step explicit. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static CsproIncludeEvaluateReportBasicBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_evaluate_report_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent view ends the search with a
   * NullPointerException naming that field. For example, a layout lacking tv_basic_suggestion
   * reports tvBasicSuggestion.
   */
  @NonNull
  public static CsproIncludeEvaluateReportBasicBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnBasicNextTest";
      Button btnBasicNextTest = rootView.findViewById(R.id.btn_basic_next_test_);
      if (btnBasicNextTest == null) {
        break missingId;
      }

      missingId = "contraintLayoutTypeBasicTips";
      ConstraintLayout contraintLayoutTypeBasicTips = rootView.findViewById(R.id.contraint_layout_type_basic_tips);
      if (contraintLayoutTypeBasicTips == null) {
        break missingId;
      }

      missingId = "iconBasic";
      ImageView iconBasic = rootView.findViewById(R.id.icon_basic);
      if (iconBasic == null) {
        break missingId;
      }

      missingId = "ivRobotBasic";
      ImageView ivRobotBasic = rootView.findViewById(R.id.iv_robot_basic);
      if (ivRobotBasic == null) {
        break missingId;
      }

      missingId = "layoutBasic";
      CardView layoutBasic = rootView.findViewById(R.id.layout_basic);
      if (layoutBasic == null) {
        break missingId;
      }

      missingId = "tvBasicSuggestion";
      TextView tvBasicSuggestion = rootView.findViewById(R.id.tv_basic_suggestion);
      if (tvBasicSuggestion == null) {
        break missingId;
      }

      missingId = "tvBasicSuggestionLabel";
      TextView tvBasicSuggestionLabel = rootView.findViewById(R.id.tv_basic_suggestion_label);
      if (tvBasicSuggestionLabel == null) {
        break missingId;
      }

      return new CsproIncludeEvaluateReportBasicBinding((CardView) rootView, btnBasicNextTest,
          contraintLayoutTypeBasicTips, iconBasic, ivRobotBasic, layoutBasic, tvBasicSuggestion,
          tvBasicSuggestionLabel);
    }
    // Reached only after a break, so missingId always names a view that was looked up and not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

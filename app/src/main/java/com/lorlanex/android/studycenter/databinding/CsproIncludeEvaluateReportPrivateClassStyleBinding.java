/*
 * Binds the private-class report block, whose root is a CanvasClipConst. inflate builds the layout
 * and hands its root to bind. bind looks up seven child views by resource ID, throws on the first
 * one absent, and passes them with the cast root to the private constructor. Callers then reach
 * the icon, robot and teacher-code images and the three description texts through the public
 * fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.studycenter.R;

/**
 * 测评报告私教班样式信息区块
 * 对应[cspro_include_evaluate_report_private_class_style.xml]
 */
public final class CsproIncludeEvaluateReportPrivateClassStyleBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * Looked up inside the root by ID. Since findViewById also tests the root, this can be the root
   * itself when the root carries cc_private_class_report.
   */
  @NonNull
  public final CanvasClipConst ccPrivateClassReport;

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

  @NonNull
  public final ImageView ivTeacherCode;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  /**
   * Only bind calls this, after all seven lookups returned non-null views.
   */
  private CsproIncludeEvaluateReportPrivateClassStyleBinding(@NonNull CanvasClipConst rootView,
                                                             @NonNull CanvasClipConst ccPrivateClassReport, @NonNull ImageView iconBasic,
                                                             @NonNull ImageView ivRobotBasic, @NonNull ImageView ivTeacherCode, @NonNull TextView tvDesc1,
                                                             @NonNull TextView tvDesc2, @NonNull TextView tvDesc3) {
    this.rootView = rootView;
    this.ccPrivateClassReport = ccPrivateClassReport;
    this.iconBasic = iconBasic;
    this.ivRobotBasic = ivRobotBasic;
    this.ivTeacherCode = ivTeacherCode;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static CsproIncludeEvaluateReportPrivateClassStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachment off and then calling addView keeps the parent's layout params. A
   * true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static CsproIncludeEvaluateReportPrivateClassStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_evaluate_report_private_class_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. With tv_desc2 absent, the five earlier views are found and the
   * message ends with tvDesc2. A root that is not a CanvasClipConst instead fails the final cast.
   */
  @NonNull
  public static CsproIncludeEvaluateReportPrivateClassStyleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ccPrivateClassReport";
      CanvasClipConst ccPrivateClassReport = rootView.findViewById(R.id.cc_private_class_report);
      if (ccPrivateClassReport == null) {
        break missingId;
      }

      // icon_basic and iv_robot_basic are also used by the basic-info block. The search is limited
      // to this root, so the shared IDs resolve to this layout's own views.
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

      missingId = "ivTeacherCode";
      ImageView ivTeacherCode = rootView.findViewById(R.id.iv_teacher_code);
      if (ivTeacherCode == null) {
        break missingId;
      }

      missingId = "tvDesc1";
      TextView tvDesc1 = rootView.findViewById(R.id.tv_desc1);
      if (tvDesc1 == null) {
        break missingId;
      }

      missingId = "tvDesc2";
      TextView tvDesc2 = rootView.findViewById(R.id.tv_desc2);
      if (tvDesc2 == null) {
        break missingId;
      }

      missingId = "tvDesc3";
      TextView tvDesc3 = rootView.findViewById(R.id.tv_desc3);
      if (tvDesc3 == null) {
        break missingId;
      }

      return new CsproIncludeEvaluateReportPrivateClassStyleBinding((CanvasClipConst) rootView,
          ccPrivateClassReport, iconBasic, ivRobotBasic, ivTeacherCode, tvDesc1, tvDesc2, tvDesc3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

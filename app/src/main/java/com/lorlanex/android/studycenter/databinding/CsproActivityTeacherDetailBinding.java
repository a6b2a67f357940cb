/*
 * Binds the teacher-detail layout to typed fields. The root is a RelativeLayout holding tab views,
 * a pager, data, error and single panels, a loading status view and study-plan labels. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent if asked, and
 * then call bind. Callers may also pass an already inflated view straight to bind. bind looks up
 * all twenty-one children by id and reaches the private constructor only when every lookup
 * succeeds, so a returned instance never holds a null field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityTeacherDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot returns it as a RelativeLayout,
   * narrower than the View the ViewBinding interface declares, so callers can use RelativeLayout
   * methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * guideLine1 and guideLine2 are declared as plain View, so only View methods are available on
   * them through this binding.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final View guideLine2;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconBack2;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutSingle;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvCustomStudyPlan;

  @NonNull
  public final TextView tvCustomStudyPlan2;

  @NonNull
  public final TextView tvPlanPreviewLabel;

  @NonNull
  public final TextView tvSingleTabName;

  @NonNull
  public final TextView tvStudyPlanName;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTeacherStudyPlan;

  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor itself checks nothing and just stores the references.
   */
  private CsproActivityTeacherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View guideLine1, @NonNull View guideLine2,
      @NonNull ImageView iconBack, @NonNull ImageView iconBack2, @NonNull ImageView ivProgress,
      @NonNull ConstraintLayout layoutData, @NonNull ConstraintLayout layoutError,
      @NonNull ConstraintLayout layoutSingle, @NonNull LinearLayout llTab,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull TextView tvCountTips,
      @NonNull TextView tvCustomStudyPlan, @NonNull TextView tvCustomStudyPlan2,
      @NonNull TextView tvPlanPreviewLabel, @NonNull TextView tvSingleTabName,
      @NonNull TextView tvStudyPlanName, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTeacherStudyPlan, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.iconBack = iconBack;
    this.iconBack2 = iconBack2;
    this.ivProgress = ivProgress;
    this.layoutData = layoutData;
    this.layoutError = layoutError;
    this.layoutSingle = layoutSingle;
    this.llTab = llTab;
    this.loadingStatusView = loadingStatusView;
    this.tvCountTips = tvCountTips;
    this.tvCustomStudyPlan = tvCustomStudyPlan;
    this.tvCustomStudyPlan2 = tvCustomStudyPlan2;
    this.tvPlanPreviewLabel = tvPlanPreviewLabel;
    this.tvSingleTabName = tvSingleTabName;
    this.tvStudyPlanName = tvStudyPlanName;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTeacherStudyPlan = tvTeacherStudyPlan;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static CsproActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent then only supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is the view
    // bind needs as rootView.
    View root = inflater.inflate(R.layout.cspro_activity_teacher_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, and a RelativeLayout. findViewById searches rootView and
   * all its descendants, so the children may sit at any depth.
   */
  @NonNull
  public static CsproActivityTeacherDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    // Assigned only on a failing path just before a break. That is enough for Java's
    // definite-assignment check, because the throw below is reachable only through a break.
    String missingId;
    // The block ends in a return, so it can never complete normally. Control leaves it either with
    // a new binding or by a break that carries the field name to the throw.
    missingId: {
      // Lookups run in field order, so the error names the first missing view. For example, if
      // layout_error and tv_tab1 are both absent, the message reads "Missing required view with
      // ID: layoutError".
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "bottomLayout";
        break missingId;
      }

      id = R.id.guide_line_1;
      View guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        missingId = "guideLine1";
        break missingId;
      }

      id = R.id.guide_line_2;
      View guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        missingId = "guideLine2";
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        missingId = "iconBack";
        break missingId;
      }

      id = R.id.icon_back2;
      ImageView iconBack2 = rootView.findViewById(id);
      if (iconBack2 == null) {
        missingId = "iconBack2";
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        missingId = "ivProgress";
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        missingId = "layoutData";
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        missingId = "layoutError";
        break missingId;
      }

      id = R.id.layout_single;
      ConstraintLayout layoutSingle = rootView.findViewById(id);
      if (layoutSingle == null) {
        missingId = "layoutSingle";
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        missingId = "llTab";
        break missingId;
      }

      // findViewById returns the first view it finds with this id. If the id appears more than
      // once under rootView, only the first match in the traversal is bound.
      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.tv_count_tips;
      TextView tvCountTips = rootView.findViewById(id);
      if (tvCountTips == null) {
        missingId = "tvCountTips";
        break missingId;
      }

      id = R.id.tv_custom_study_plan;
      TextView tvCustomStudyPlan = rootView.findViewById(id);
      if (tvCustomStudyPlan == null) {
        missingId = "tvCustomStudyPlan";
        break missingId;
      }

      id = R.id.tv_custom_study_plan2;
      TextView tvCustomStudyPlan2 = rootView.findViewById(id);
      if (tvCustomStudyPlan2 == null) {
        missingId = "tvCustomStudyPlan2";
        break missingId;
      }

      id = R.id.tv_plan_preview_label;
      TextView tvPlanPreviewLabel = rootView.findViewById(id);
      if (tvPlanPreviewLabel == null) {
        missingId = "tvPlanPreviewLabel";
        break missingId;
      }

      id = R.id.tv_single_tab_name;
      TextView tvSingleTabName = rootView.findViewById(id);
      if (tvSingleTabName == null) {
        missingId = "tvSingleTabName";
        break missingId;
      }

      id = R.id.tv_study_plan_name;
      TextView tvStudyPlanName = rootView.findViewById(id);
      if (tvStudyPlanName == null) {
        missingId = "tvStudyPlanName";
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        missingId = "tvTab1";
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        missingId = "tvTab2";
        break missingId;
      }

      id = R.id.tv_teacher_study_plan;
      TextView tvTeacherStudyPlan = rootView.findViewById(id);
      if (tvTeacherStudyPlan == null) {
        missingId = "tvTeacherStudyPlan";
        break missingId;
      }

      id = R.id.viewpager;
      HackyViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        missingId = "viewpager";
        break missingId;
      }

      // The cast runs only after all twenty-one lookups succeed. A root of another type therefore
      // fails with a ClassCastException here, not with the missing-view error.
      return new CsproActivityTeacherDetailBinding((RelativeLayout) rootView, bottomLayout,
          guideLine1, guideLine2, iconBack, iconBack2, ivProgress, layoutData, layoutError,
          layoutSingle, llTab, loadingStatusView, tvCountTips, tvCustomStudyPlan,
          tvCustomStudyPlan2, tvPlanPreviewLabel, tvSingleTabName, tvStudyPlanName, tvTab1, tvTab2,
          tvTeacherStudyPlan, viewpager);
    }
    // The message carries the Java field name, such as "tvTab2", not the resource id name
    // "tv_tab2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

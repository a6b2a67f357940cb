/*
 * Binds the cspro_activity_study_plan layout: one root ConstraintLayout plus 23 views looked up by
 * ID, among them scroll and swipe-refresh containers, a status view, the study plan view, six
 * TextViews and seven plain Views. Callers inflate through either inflate overload, which hands
 * the new root to bind. bind resolves every view in a fixed order and returns a binding only when
 * all are present; otherwise it throws before any binding exists. The binding only stores
 * references and adds no behaviour to the views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProFullStudyPlanView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityStudyPlanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, while the views below
   * are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clTopMsg;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LoadingDataStatusView settingStatusView;

  /**
   * studyPlanView and settingStatusView are typed as their own widget classes, so callers get
   * those classes' methods without casting.
   */
  @NonNull
  public final CSProFullStudyPlanView studyPlanView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllPlanMsg;

  @NonNull
  public final TextView tvProgressCount;

  @NonNull
  public final TextView tvProgressMsg;

  @NonNull
  public final TextView tvSettingPlan;

  @NonNull
  public final TextView tvStudyLengthCount;

  @NonNull
  public final TextView tvStudyLengthMsg;

  /**
   * The seven fields from here down are plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vBottomShape;

  @NonNull
  public final View vLeftBottomPoint;

  @NonNull
  public final View vLeftTopPoint;

  @NonNull
  public final View vRightBottomPoint;

  @NonNull
  public final View vRightTopPoint;

  @NonNull
  public final View vTopSrc;

  /**
   * Receives views already checked non-null by bind, its only caller. Arguments are positional and
   * many share a type (six TextViews, seven Views), so a reordering in bind or here would still
   * compile yet wire, for example, the tvProgressMsg view into tvProgressCount.
   */
  private CsproActivityStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clTopMsg,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout header,
      @NonNull CoordinatorLayout mainContent, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingDataStatusView settingStatusView,
      @NonNull CSProFullStudyPlanView studyPlanView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllPlanMsg, @NonNull TextView tvProgressCount,
      @NonNull TextView tvProgressMsg, @NonNull TextView tvSettingPlan,
      @NonNull TextView tvStudyLengthCount, @NonNull TextView tvStudyLengthMsg,
      @NonNull View vBottomBg, @NonNull View vBottomShape, @NonNull View vLeftBottomPoint,
      @NonNull View vLeftTopPoint, @NonNull View vRightBottomPoint, @NonNull View vRightTopPoint,
      @NonNull View vTopSrc) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clTopMsg = clTopMsg;
    this.flContainer = flContainer;
    this.header = header;
    this.mainContent = mainContent;
    this.nestedScrollView = nestedScrollView;
    this.settingStatusView = settingStatusView;
    this.studyPlanView = studyPlanView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tvAllPlanMsg = tvAllPlanMsg;
    this.tvProgressCount = tvProgressCount;
    this.tvProgressMsg = tvProgressMsg;
    this.tvSettingPlan = tvSettingPlan;
    this.tvStudyLengthCount = tvStudyLengthCount;
    this.tvStudyLengthMsg = tvStudyLengthMsg;
    this.vBottomBg = vBottomBg;
    this.vBottomShape = vBottomShape;
    this.vLeftBottomPoint = vLeftBottomPoint;
    this.vLeftTopPoint = vLeftTopPoint;
    this.vRightBottomPoint = vRightBottomPoint;
    this.vRightTopPoint = vRightTopPoint;
    this.vTopSrc = vTopSrc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received as rootView, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CsproActivityStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: the root is inflated unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. attachToRoot stays false so inflate returns the
    // layout root rather than the parent, which is what bind must receive. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.cspro_activity_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityStudyPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    // Each step stores the resource ID in id, looks it up in rootView and its descendants, and
    // breaks out on null. The checks run top to bottom, so the reported name is the first missing
    // view in this order, not every missing one.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.cl_top_msg;
      ConstraintLayout clTopMsg = rootView.findViewById(id);
      if (clTopMsg == null) {
        missingId = "clTopMsg";
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "flContainer";
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        missingId = "nestedScrollView";
        break missingId;
      }

      id = R.id.setting_status_view;
      LoadingDataStatusView settingStatusView = rootView.findViewById(id);
      if (settingStatusView == null) {
        missingId = "settingStatusView";
        break missingId;
      }

      id = R.id.study_plan_view;
      // The lookup result is assigned to CSProFullStudyPlanView through findViewById's generic
      // return type, so a view of another class under this ID fails here with ClassCastException.
      CSProFullStudyPlanView studyPlanView = rootView.findViewById(id);
      if (studyPlanView == null) {
        missingId = "studyPlanView";
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        missingId = "swipeRefreshLayout";
        break missingId;
      }

      // The same title_bar ID is looked up by the other bindings too; this is fine because each
      // search covers only the given root's subtree.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_all_plan_msg;
      TextView tvAllPlanMsg = rootView.findViewById(id);
      if (tvAllPlanMsg == null) {
        missingId = "tvAllPlanMsg";
        break missingId;
      }

      id = R.id.tv_progress_count;
      TextView tvProgressCount = rootView.findViewById(id);
      if (tvProgressCount == null) {
        missingId = "tvProgressCount";
        break missingId;
      }

      id = R.id.tv_progress_msg;
      TextView tvProgressMsg = rootView.findViewById(id);
      if (tvProgressMsg == null) {
        missingId = "tvProgressMsg";
        break missingId;
      }

      id = R.id.tv_setting_plan;
      TextView tvSettingPlan = rootView.findViewById(id);
      if (tvSettingPlan == null) {
        missingId = "tvSettingPlan";
        break missingId;
      }

      id = R.id.tv_study_length_count;
      TextView tvStudyLengthCount = rootView.findViewById(id);
      if (tvStudyLengthCount == null) {
        missingId = "tvStudyLengthCount";
        break missingId;
      }

      id = R.id.tv_study_length_msg;
      TextView tvStudyLengthMsg = rootView.findViewById(id);
      if (tvStudyLengthMsg == null) {
        missingId = "tvStudyLengthMsg";
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = rootView.findViewById(id);
      if (vBottomBg == null) {
        missingId = "vBottomBg";
        break missingId;
      }

      // Example: if the layout lacks v_bottom_shape but has every earlier ID, seventeen lookups
      // succeed and this eighteenth one sets missingId to "vBottomShape", giving the message
      // "Missing required view with ID: vBottomShape".
      id = R.id.v_bottom_shape;
      View vBottomShape = rootView.findViewById(id);
      if (vBottomShape == null) {
        missingId = "vBottomShape";
        break missingId;
      }

      id = R.id.v_left_bottom_point;
      View vLeftBottomPoint = rootView.findViewById(id);
      if (vLeftBottomPoint == null) {
        missingId = "vLeftBottomPoint";
        break missingId;
      }

      id = R.id.v_left_top_point;
      View vLeftTopPoint = rootView.findViewById(id);
      if (vLeftTopPoint == null) {
        missingId = "vLeftTopPoint";
        break missingId;
      }

      id = R.id.v_right_bottom_point;
      View vRightBottomPoint = rootView.findViewById(id);
      if (vRightBottomPoint == null) {
        missingId = "vRightBottomPoint";
        break missingId;
      }

      id = R.id.v_right_top_point;
      View vRightTopPoint = rootView.findViewById(id);
      if (vRightTopPoint == null) {
        missingId = "vRightTopPoint";
        break missingId;
      }

      id = R.id.v_top_src;
      View vTopSrc = rootView.findViewById(id);
      if (vTopSrc == null) {
        missingId = "vTopSrc";
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast assumes the layout's top element is a
      // ConstraintLayout; a root of any other type throws ClassCastException rather than the
      // NullPointerException below.
      return new CsproActivityStudyPlanBinding((ConstraintLayout) rootView, appbar, clTopMsg,
          flContainer, header, mainContent, nestedScrollView, settingStatusView, studyPlanView,
          swipeRefreshLayout, titleBar, tvAllPlanMsg, tvProgressCount, tvProgressMsg, tvSettingPlan,
          tvStudyLengthCount, tvStudyLengthMsg, vBottomBg, vBottomShape, vLeftBottomPoint,
          vLeftTopPoint, vRightBottomPoint, vRightTopPoint, vTopSrc);
    }
    // Reached only through a break, so missingId is always set. The message carries the Java field
    // name, such as "tvSettingPlan", not the XML ID tv_setting_plan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_cspro_home layout, whose root is a SwipeRefreshLayout, to seven typed fields.
 * Four of those fields are bindings of included layouts rather than views: bind finds each
 * include's root by id and passes it to that binding's own bind. The other three are plain view
 * lookups. Both inflate overloads end in bind, which returns a fully populated instance or throws,
 * naming the first id it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProHomeStudyPlanView;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Binding of an included layout, not a view; reach its child views through that binding's own
   * fields.
   */
  @NonNull
  public final CsproIncludeHomeGrowCurveBinding growCurvePanel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CsproHomeStudyDataBinding studyData;

  @NonNull
  public final CsproIncludeHomeStudyLogBinding studyLogPanel;

  /**
   * Custom view type from another package; bind assigns it directly, so the view with this id must
   * be of that class.
   */
  @NonNull
  public final CSProHomeStudyPlanView studyPlan;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries
   * swipe_refresh_layout this is the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CsproHomeStudyToolbarBinding topToolbar;

  private FragmentCsproHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CsproIncludeHomeGrowCurveBinding growCurvePanel,
      @NonNull NestedScrollView nestedScrollView, @NonNull CsproHomeStudyDataBinding studyData,
      @NonNull CsproIncludeHomeStudyLogBinding studyLogPanel,
      @NonNull CSProHomeStudyPlanView studyPlan, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CsproHomeStudyToolbarBinding topToolbar) {
    this.rootView = rootView;
    this.growCurvePanel = growCurvePanel;
    this.nestedScrollView = nestedScrollView;
    this.studyData = studyData;
    this.studyLogPanel = studyLogPanel;
    this.studyPlan = studyPlan;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned rather than parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_cspro_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and the name set before each one is what the exception reports
    // if that lookup breaks out.
    missingId: {
      missingId = "growCurvePanel";
      View growCurvePanel = rootView.findViewById(R.id.grow_curve_panel);
      if (growCurvePanel == null) {
        break missingId;
      }
      // The nested bind runs at once on the found view, before the next lookup. Any exception it
      // raises therefore leaves this method directly instead of reaching the throw below with a
      // name from this class.
      CsproIncludeHomeGrowCurveBinding binding_growCurvePanel = CsproIncludeHomeGrowCurveBinding.bind(growCurvePanel);

      missingId = "nestedScrollView";
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingId = "studyData";
      View studyData = rootView.findViewById(R.id.study_data);
      if (studyData == null) {
        break missingId;
      }
      CsproHomeStudyDataBinding binding_studyData = CsproHomeStudyDataBinding.bind(studyData);

      missingId = "studyLogPanel";
      View studyLogPanel = rootView.findViewById(R.id.study_log_panel);
      if (studyLogPanel == null) {
        break missingId;
      }
      CsproIncludeHomeStudyLogBinding binding_studyLogPanel = CsproIncludeHomeStudyLogBinding.bind(studyLogPanel);

      missingId = "studyPlan";
      CSProHomeStudyPlanView studyPlan = rootView.findViewById(R.id.study_plan);
      if (studyPlan == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "topToolbar";
      View topToolbar = rootView.findViewById(R.id.top_toolbar);
      if (topToolbar == null) {
        break missingId;
      }
      CsproHomeStudyToolbarBinding binding_topToolbar = CsproHomeStudyToolbarBinding.bind(topToolbar);

      // The cast requires the given root to be a SwipeRefreshLayout. Binding a view of any other
      // type fails here with ClassCastException even after every lookup succeeded.
      return new FragmentCsproHomeBinding((SwipeRefreshLayout) rootView, binding_growCurvePanel,
          nestedScrollView, binding_studyData, binding_studyLogPanel, studyPlan, swipeRefreshLayout,
          binding_topToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_cspro_study_plan_pre layout, whose root is a NestedScrollView, to ten typed
 * child fields: a CalendarLayout and CalendarView, a status view paired with a RecyclerView, two
 * ImageViews, a LinearLayout and three TextViews. Each inflate overload inflates the layout
 * without attaching it, optionally adds it to the parent, then hands it to bind. bind resolves the
 * ten children in declaration order before it calls the private constructor. If a child is absent,
 * no binding is built and a NullPointerException names the field whose lookup failed. Instances
 * are immutable and keep only the references found at bind time.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProLoadDataStatusView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.studycenter.R;

/**
 * Every field is final and set once by the private constructor; callers read the views directly
 * and never replace them.
 */
public final class FragmentCsproStudyPlanPreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CSProLoadDataStatusView csproTaskDataStatusView;

  @NonNull
  public final RecyclerView csproTaskRecycleView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final LinearLayout llPeriodContainer;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayBg;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Stores the references with no checks, because bind has already rejected every null lookup
   * before it gets here.
   */
  private FragmentCsproStudyPlanPreBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull CSProLoadDataStatusView csproTaskDataStatusView,
      @NonNull RecyclerView csproTaskRecycleView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreMonth, @NonNull LinearLayout llPeriodContainer,
      @NonNull TextView tvToday, @NonNull TextView tvTodayBg, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.csproTaskDataStatusView = csproTaskDataStatusView;
    this.csproTaskRecycleView = csproTaskRecycleView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.llPeriodContainer = llPeriodContainer;
    this.tvToday = tvToday;
    this.tvTodayBg = tvTodayBg;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll container itself. A fragment can return this from its view-creation step.
    return rootView;
  }

  @NonNull
  public static FragmentCsproStudyPlanPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproStudyPlanPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params come from that
    // parent, while the addView below decides attachment. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.fragment_cspro_study_plan_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproStudyPlanPreBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks out of this labeled block, so later lookups never run. For example,
    // if the first six views exist but ll_period_container does not, missingId holds
    // llPeriodContainer at the break, the message reads "Missing required view with ID:
    // llPeriodContainer", and tvToday through tvYearMonth are never searched.
    missingId: {
      // missingId records the field name, not the resource name. Here the two match, but
      // csproTaskRecycleView is found through cspro_task_recycle_view, so a maintainer must map
      // the message back to the layout ID.
      missingId = "calendarLayout";
      CalendarLayout calendarLayout = rootView.findViewById(R.id.calendarLayout);
      if (calendarLayout == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "csproTaskDataStatusView";
      CSProLoadDataStatusView csproTaskDataStatusView = rootView.findViewById(R.id.cspro_task_data_status_view);
      if (csproTaskDataStatusView == null) {
        break missingId;
      }

      missingId = "csproTaskRecycleView";
      RecyclerView csproTaskRecycleView = rootView.findViewById(R.id.cspro_task_recycle_view);
      if (csproTaskRecycleView == null) {
        break missingId;
      }

      missingId = "ivNextMonth";
      ImageView ivNextMonth = rootView.findViewById(R.id.iv_next_month);
      if (ivNextMonth == null) {
        break missingId;
      }

      missingId = "ivPreMonth";
      ImageView ivPreMonth = rootView.findViewById(R.id.iv_pre_month);
      if (ivPreMonth == null) {
        break missingId;
      }

      missingId = "llPeriodContainer";
      LinearLayout llPeriodContainer = rootView.findViewById(R.id.ll_period_container);
      if (llPeriodContainer == null) {
        break missingId;
      }

      missingId = "tvToday";
      TextView tvToday = rootView.findViewById(R.id.tv_today);
      if (tvToday == null) {
        break missingId;
      }

      missingId = "tvTodayBg";
      TextView tvTodayBg = rootView.findViewById(R.id.tv_today_bg);
      if (tvTodayBg == null) {
        break missingId;
      }

      missingId = "tvYearMonth";
      TextView tvYearMonth = rootView.findViewById(R.id.tv_year_month);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root throws
      // ClassCastException instead of the NullPointerException below.
      return new FragmentCsproStudyPlanPreBinding((NestedScrollView) rootView, calendarLayout,
          calendarView, csproTaskDataStatusView, csproTaskRecycleView, ivNextMonth, ivPreMonth,
          llPeriodContainer, tvToday, tvTodayBg, tvYearMonth);
    }
    // This line is reached only through a break, so missingId always holds the name assigned just
    // before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

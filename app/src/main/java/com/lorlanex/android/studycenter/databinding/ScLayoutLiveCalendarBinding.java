/*
 * Holds direct references to every required view of the sc_layout_live_calendar layout: a
 * TitleBar, the calendar library's CalendarLayout and CalendarView, a FilterView, an
 * HqwxRefreshLayout with a RecyclerView, two LoadingDataStatusView instances, and several
 * ConstraintLayout, ImageView, TextView and plain View children. inflate builds the tree from the
 * layout resource and hands its root to bind. bind looks up all twenty-two children by id, stops
 * at the first one absent, and passes them with the root to the private constructor. Once built,
 * every field is final and non-null, so callers read them without checks; the binding keeps no
 * other state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class ScLayoutLiveCalendarBinding implements ViewBinding {
  /**
   * The top of the inflated tree, cast to ConstraintLayout in bind; scLiveRoot is a separate
   * lookup by id, and bind never compares the two.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarDate;

  /**
   * Comes from the calendar library, as does calendarView. These two are the only children bound
   * by camel-case ids (calendarLayout, calendarView); the rest use snake-case ids. A renamed id
   * must also be changed in the matching R.id reference in bind.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clScCalendarExam;

  @NonNull
  public final ConstraintLayout clScCalendarType;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final ImageView ivScCalendarExamDownArrow;

  @NonNull
  public final ImageView ivScCalendarTypeDownArrow;

  /**
   * One of two LoadingDataStatusView fields: this one is bound from live_data_status_view and
   * statusView from status_view. The two ids are looked up independently, so each must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final LoadingDataStatusView liveDataStatusView;

  @NonNull
  public final RecyclerView liveRecycleView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rvCalendarList;

  @NonNull
  public final FilterView scCalendarFilter;

  @NonNull
  public final ConstraintLayout scLiveRoot;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvScCalendarExamName;

  @NonNull
  public final TextView tvScCalendarTypeName;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final View vCalendarLine;

  /**
   * Private, so bind is the only way to get an instance. Parameter order must match the argument
   * list in bind exactly. Many parameters share a type (five ConstraintLayout including the root,
   * four ImageView, four TextView, two LoadingDataStatusView), so swapping two of them would still
   * compile and wire the wrong views.
   */
  private ScLayoutLiveCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarDate, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clScCalendarExam,
      @NonNull ConstraintLayout clScCalendarType, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreMonth, @NonNull ImageView ivScCalendarExamDownArrow,
      @NonNull ImageView ivScCalendarTypeDownArrow,
      @NonNull LoadingDataStatusView liveDataStatusView, @NonNull RecyclerView liveRecycleView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull RelativeLayout rvCalendarList,
      @NonNull FilterView scCalendarFilter, @NonNull ConstraintLayout scLiveRoot,
      @NonNull LoadingDataStatusView statusView, @NonNull TitleBar titleBar,
      @NonNull TextView tvScCalendarExamName, @NonNull TextView tvScCalendarTypeName,
      @NonNull TextView tvToday, @NonNull TextView tvYearMonth, @NonNull View vCalendarLine) {
    this.rootView = rootView;
    this.calendarDate = calendarDate;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clScCalendarExam = clScCalendarExam;
    this.clScCalendarType = clScCalendarType;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.ivScCalendarExamDownArrow = ivScCalendarExamDownArrow;
    this.ivScCalendarTypeDownArrow = ivScCalendarTypeDownArrow;
    this.liveDataStatusView = liveDataStatusView;
    this.liveRecycleView = liveRecycleView;
    this.refreshLayout = refreshLayout;
    this.rvCalendarList = rvCalendarList;
    this.scCalendarFilter = scCalendarFilter;
    this.scLiveRoot = scLiveRoot;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.tvScCalendarExamName = tvScCalendarExamName;
    this.tvScCalendarTypeName = tvScCalendarTypeName;
    this.tvToday = tvToday;
    this.tvYearMonth = tvYearMonth;
    this.vCalendarLine = vCalendarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the inflater can create layout params of the
    // parent's type without adding the view. Attaching happens next, and addView on a null parent
    // throws if attachToParent is true.
    View root = inflater.inflate(R.layout.sc_layout_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutLiveCalendarBinding bind(@NonNull View rootView) {
    // findViewById is generic, so each result is cast to the declared type at this assignment. A
    // view carrying calendar_date but of another class throws ClassCastException here, not the
    // NullPointerException below. The search covers rootView itself and all its descendants.
    ConstraintLayout calendarDate = rootView.findViewById(R.id.calendar_date);
    // Each check ends bind at the first absent id, and the message uses the field name rather than
    // the resource id; for example, a layout without calendar_date yields "Missing required view
    // with ID: calendarDate".
    if (calendarDate == null) {
      String missingId = "calendarDate";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CalendarLayout calendarLayout = rootView.findViewById(R.id.calendarLayout);
    if (calendarLayout == null) {
      String missingId = "calendarLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CalendarView calendarView = rootView.findViewById(R.id.calendarView);
    if (calendarView == null) {
      String missingId = "calendarView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ConstraintLayout clScCalendarExam = rootView.findViewById(R.id.cl_sc_calendar_exam);
    if (clScCalendarExam == null) {
      String missingId = "clScCalendarExam";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ConstraintLayout clScCalendarType = rootView.findViewById(R.id.cl_sc_calendar_type);
    if (clScCalendarType == null) {
      String missingId = "clScCalendarType";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivNextMonth = rootView.findViewById(R.id.iv_next_month);
    if (ivNextMonth == null) {
      String missingId = "ivNextMonth";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivPreMonth = rootView.findViewById(R.id.iv_pre_month);
    if (ivPreMonth == null) {
      String missingId = "ivPreMonth";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivScCalendarExamDownArrow = rootView.findViewById(R.id.iv_sc_calendar_exam_down_arrow);
    if (ivScCalendarExamDownArrow == null) {
      String missingId = "ivScCalendarExamDownArrow";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivScCalendarTypeDownArrow = rootView.findViewById(R.id.iv_sc_calendar_type_down_arrow);
    if (ivScCalendarTypeDownArrow == null) {
      String missingId = "ivScCalendarTypeDownArrow";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LoadingDataStatusView liveDataStatusView = rootView.findViewById(R.id.live_data_status_view);
    if (liveDataStatusView == null) {
      String missingId = "liveDataStatusView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RecyclerView liveRecycleView = rootView.findViewById(R.id.live_recycle_view);
    if (liveRecycleView == null) {
      String missingId = "liveRecycleView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
    if (refreshLayout == null) {
      String missingId = "refreshLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout rvCalendarList = rootView.findViewById(R.id.rv_calendar_list);
    if (rvCalendarList == null) {
      String missingId = "rvCalendarList";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FilterView scCalendarFilter = rootView.findViewById(R.id.sc_calendar_filter);
    if (scCalendarFilter == null) {
      String missingId = "scCalendarFilter";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Found by id like every other child. findViewById tests rootView itself first, so a root that
    // carries sc_live_root makes this field the same object as rootView; otherwise it is a
    // descendant.
    ConstraintLayout scLiveRoot = rootView.findViewById(R.id.sc_live_root);
    if (scLiveRoot == null) {
      String missingId = "scLiveRoot";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
    if (statusView == null) {
      String missingId = "statusView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TitleBar titleBar = rootView.findViewById(R.id.title_bar);
    if (titleBar == null) {
      String missingId = "titleBar";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvScCalendarExamName = rootView.findViewById(R.id.tv_sc_calendar_exam_name);
    if (tvScCalendarExamName == null) {
      String missingId = "tvScCalendarExamName";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvScCalendarTypeName = rootView.findViewById(R.id.tv_sc_calendar_type_name);
    if (tvScCalendarTypeName == null) {
      String missingId = "tvScCalendarTypeName";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvToday = rootView.findViewById(R.id.tv_today);
    if (tvToday == null) {
      String missingId = "tvToday";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvYearMonth = rootView.findViewById(R.id.tv_year_month);
    if (tvYearMonth == null) {
      String missingId = "tvYearMonth";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Kept as a plain View, so a view of any class carrying v_calendar_line satisfies this lookup.
    // It is the last check, reached only when the other twenty-one children were found.
    View vCalendarLine = rootView.findViewById(R.id.v_calendar_line);
    if (vCalendarLine == null) {
      String missingId = "vCalendarLine";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after all twenty-two lookups pass, so a missing child is always
    // reported before a root of the wrong type; the arguments are listed in the constructor's
    // parameter order.
    return new ScLayoutLiveCalendarBinding((ConstraintLayout) rootView, calendarDate, calendarLayout,
        calendarView, clScCalendarExam, clScCalendarType, ivNextMonth, ivPreMonth,
        ivScCalendarExamDownArrow, ivScCalendarTypeDownArrow, liveDataStatusView, liveRecycleView,
        refreshLayout, rvCalendarList, scCalendarFilter, scLiveRoot, statusView, titleBar,
        tvScCalendarExamName, tvScCalendarTypeName, tvToday, tvYearMonth, vCalendarLine);
  }
}

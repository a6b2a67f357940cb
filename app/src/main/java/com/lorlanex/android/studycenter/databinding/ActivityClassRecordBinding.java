/*
 * Holds typed references to the class record screen's views: two ConstraintLayout rows, two
 * ImageViews, two TextViews, a refresh layout, a FilterView, a loading status view and a title
 * bar. An instance comes from inflate, which inflates the layout and delegates to bind, or from
 * calling bind on an existing view. bind looks up all ten views by id beneath the given root. Only
 * when every one is found does it build a holder whose fields never change afterwards; otherwise
 * it throws.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityClassRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScRecordExam;

  @NonNull
  public final ConstraintLayout clScRecordType;

  @NonNull
  public final ImageView ivScCalendarExamDownArrow;

  @NonNull
  public final ImageView ivScCalendarTypeDownArrow;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar scClassRecordTitleBar;

  @NonNull
  public final FilterView scRecordFilter;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvScRecordExamName;

  @NonNull
  public final TextView tvScRecordTypeName;

  private ActivityClassRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScRecordExam, @NonNull ConstraintLayout clScRecordType,
      @NonNull ImageView ivScCalendarExamDownArrow, @NonNull ImageView ivScCalendarTypeDownArrow,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull TitleBar scClassRecordTitleBar,
      @NonNull FilterView scRecordFilter, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView tvScRecordExamName, @NonNull TextView tvScRecordTypeName) {
    this.rootView = rootView;
    this.clScRecordExam = clScRecordExam;
    this.clScRecordType = clScRecordType;
    this.ivScCalendarExamDownArrow = ivScCalendarExamDownArrow;
    this.ivScCalendarTypeDownArrow = ivScCalendarTypeDownArrow;
    this.refreshLayout = refreshLayout;
    this.scClassRecordTitleBar = scClassRecordTitleBar;
    this.scRecordFilter = scRecordFilter;
    this.statusView = statusView;
    this.tvScRecordExamName = tvScRecordExamName;
    this.tvScRecordTypeName = tvScRecordTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent are not
    // applied, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view itself. This keeps
    // the returned value the layout root rather than parent, which bind needs. A true flag with a
    // null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_class_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_sc_record_exam;
      // findViewById searches rootView and its descendants. Because its return type is generic, a
      // view with this id but a different class fails here with ClassCastException instead of
      // returning null.
      ConstraintLayout clScRecordExam = rootView.findViewById(id);
      if (clScRecordExam == null) {
        missingId = "clScRecordExam";
        // The break jumps past the return to the throw below, so no later lookup runs once one
        // view is missing.
        break missingId;
      }

      id = R.id.cl_sc_record_type;
      ConstraintLayout clScRecordType = rootView.findViewById(id);
      if (clScRecordType == null) {
        missingId = "clScRecordType";
        break missingId;
      }

      id = R.id.iv_sc_calendar_exam_down_arrow;
      ImageView ivScCalendarExamDownArrow = rootView.findViewById(id);
      if (ivScCalendarExamDownArrow == null) {
        missingId = "ivScCalendarExamDownArrow";
        break missingId;
      }

      id = R.id.iv_sc_calendar_type_down_arrow;
      ImageView ivScCalendarTypeDownArrow = rootView.findViewById(id);
      if (ivScCalendarTypeDownArrow == null) {
        missingId = "ivScCalendarTypeDownArrow";
        break missingId;
      }

      id = R.id.refresh_layout;
      HqwxRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.sc_class_record_title_bar;
      TitleBar scClassRecordTitleBar = rootView.findViewById(id);
      if (scClassRecordTitleBar == null) {
        missingId = "scClassRecordTitleBar";
        break missingId;
      }

      id = R.id.sc_record_filter;
      FilterView scRecordFilter = rootView.findViewById(id);
      if (scRecordFilter == null) {
        missingId = "scRecordFilter";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      id = R.id.tv_sc_record_exam_name;
      TextView tvScRecordExamName = rootView.findViewById(id);
      if (tvScRecordExamName == null) {
        missingId = "tvScRecordExamName";
        break missingId;
      }

      id = R.id.tv_sc_record_type_name;
      TextView tvScRecordTypeName = rootView.findViewById(id);
      if (tvScRecordTypeName == null) {
        missingId = "tvScRecordTypeName";
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityClassRecordBinding((ConstraintLayout) rootView, clScRecordExam,
          clScRecordType, ivScCalendarExamDownArrow, ivScCalendarTypeDownArrow, refreshLayout,
          scClassRecordTitleBar, scRecordFilter, statusView, tvScRecordExamName, tvScRecordTypeName);
    }
    // The message carries the field name, not the resource name; for example, a missing
    // R.id.status_view gives "Missing required view with ID: statusView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the study record layout, whose root is a ConstraintLayout, to eleven typed
 * fields. inflate turns the layout resource into a tree and passes its root to bind. bind finds
 * each child in field order and either builds the binding or throws, naming the first absent
 * child. Several children use classes from the platform widgets package, so the layout must
 * declare those classes or subclasses of them under the matching IDs for the typed lookups to
 * succeed.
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

/**
 * All eleven child fields are final and non-null once built; the private constructor means bind is
 * the only way to get an instance.
 */
public final class CsproActivityStudyRecordBinding implements ViewBinding {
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
  public final ImageView ivScRecordDelete;

  /**
   * Typed as HqwxRefreshLayout, so the view under refresh_layout must be that class or a subclass
   * of it.
   */
  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final FilterView scRecordFilter;

  @NonNull
  public final TitleBar scWqsTitleBar;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvScRecordExamName;

  @NonNull
  public final TextView tvScRecordTypeName;

  /**
   * Only stores references; bind has already null-checked each one before calling.
   */
  private CsproActivityStudyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScRecordExam, @NonNull ConstraintLayout clScRecordType,
      @NonNull ImageView ivScCalendarExamDownArrow, @NonNull ImageView ivScCalendarTypeDownArrow,
      @NonNull ImageView ivScRecordDelete, @NonNull HqwxRefreshLayout refreshLayout,
      @NonNull FilterView scRecordFilter, @NonNull TitleBar scWqsTitleBar,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView tvScRecordExamName,
      @NonNull TextView tvScRecordTypeName) {
    this.rootView = rootView;
    this.clScRecordExam = clScRecordExam;
    this.clScRecordType = clScRecordType;
    this.ivScCalendarExamDownArrow = ivScCalendarExamDownArrow;
    this.ivScCalendarTypeDownArrow = ivScCalendarTypeDownArrow;
    this.ivScRecordDelete = ivScRecordDelete;
    this.refreshLayout = refreshLayout;
    this.scRecordFilter = scRecordFilter;
    this.scWqsTitleBar = scWqsTitleBar;
    this.statusView = statusView;
    this.tvScRecordExamName = tvScRecordExamName;
    this.tvScRecordTypeName = tvScRecordTypeName;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout's own root rather than the parent.
   * Attaching is then done by hand, which requires a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static CsproActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_activity_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap any view whose tree holds these IDs, such as one already in a hierarchy; the view
   * passed in must be a ConstraintLayout.
   */
  @NonNull
  public static CsproActivityStudyRecordBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that could not be found.
    String missingId;
    // A failed lookup breaks straight to the throw. Checks run in field order, so if both
    // sc_record_filter and status_view were absent, scRecordFilter is the name reported.
    missingId: {
      id = R.id.cl_sc_record_exam;
      missingId = "clScRecordExam";
      ConstraintLayout clScRecordExam = rootView.findViewById(id);
      if (clScRecordExam == null) {
        break missingId;
      }

      id = R.id.cl_sc_record_type;
      missingId = "clScRecordType";
      ConstraintLayout clScRecordType = rootView.findViewById(id);
      if (clScRecordType == null) {
        break missingId;
      }

      id = R.id.iv_sc_calendar_exam_down_arrow;
      missingId = "ivScCalendarExamDownArrow";
      ImageView ivScCalendarExamDownArrow = rootView.findViewById(id);
      if (ivScCalendarExamDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_sc_calendar_type_down_arrow;
      missingId = "ivScCalendarTypeDownArrow";
      ImageView ivScCalendarTypeDownArrow = rootView.findViewById(id);
      if (ivScCalendarTypeDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_sc_record_delete;
      missingId = "ivScRecordDelete";
      ImageView ivScRecordDelete = rootView.findViewById(id);
      if (ivScRecordDelete == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      missingId = "refreshLayout";
      // The assignment casts the found view, so a view of an unrelated class under this ID raises
      // ClassCastException instead of the missing-view error.
      HqwxRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sc_record_filter;
      missingId = "scRecordFilter";
      FilterView scRecordFilter = rootView.findViewById(id);
      if (scRecordFilter == null) {
        break missingId;
      }

      id = R.id.sc_wqs_title_bar;
      missingId = "scWqsTitleBar";
      TitleBar scWqsTitleBar = rootView.findViewById(id);
      if (scWqsTitleBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_sc_record_exam_name;
      missingId = "tvScRecordExamName";
      TextView tvScRecordExamName = rootView.findViewById(id);
      if (tvScRecordExamName == null) {
        break missingId;
      }

      id = R.id.tv_sc_record_type_name;
      missingId = "tvScRecordTypeName";
      TextView tvScRecordTypeName = rootView.findViewById(id);
      if (tvScRecordTypeName == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all eleven children have been
      // found.
      return new CsproActivityStudyRecordBinding((ConstraintLayout) rootView, clScRecordExam,
          clScRecordType, ivScCalendarExamDownArrow, ivScCalendarTypeDownArrow, ivScRecordDelete,
          refreshLayout, scRecordFilter, scWqsTitleBar, statusView, tvScRecordExamName,
          tvScRecordTypeName);
    }
    // For example, a missing tv_sc_record_type_name gives "Missing required view with ID:
    // tvScRecordTypeName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

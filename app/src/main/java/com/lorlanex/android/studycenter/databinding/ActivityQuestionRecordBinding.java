/*
 * Maps the views of the activity_question_record layout onto typed fields. These include two
 * ConstraintLayout containers, three images, two texts, a refresh layout, a filter view, a title
 * bar and a loading-status view. inflate creates the tree and passes it to bind, and bind is also
 * callable on an existing tree. bind looks up eleven IDs in the same alphabetical order as the
 * fields and constructor parameters, stopping at the first one that is absent. getRoot returns the
 * tree root, which is held apart from the two ConstraintLayout fields found by ID.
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

public final class ActivityQuestionRecordBinding implements ViewBinding {
  /**
   * The root passed to bind. It is distinct from clScRecordExam and clScRecordType, which come
   * from their own ID lookups.
   */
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
   * Stores the given views without any checks. It is private and is called only from bind, after
   * all eleven lookups have returned non-null.
   */
  private ActivityQuestionRecordBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because no parent is given and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. With true, the inflater would return the parent, and
    // bind would then look up IDs in, and cast, the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_question_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionRecordBinding bind(@NonNull View rootView) {
    // Records the field name before each lookup so the break reports the first absent view. For
    // example, if everything up to refreshLayout is found but the R.id.sc_record_filter lookup
    // returns null, the message ends in scRecordFilter, and scWqsTitleBar, statusView and the two
    // texts are never looked up.
    String missingId;
    missingId: {
      missingId = "clScRecordExam";
      ConstraintLayout clScRecordExam = rootView.findViewById(R.id.cl_sc_record_exam);
      if (clScRecordExam == null) {
        break missingId;
      }

      missingId = "clScRecordType";
      ConstraintLayout clScRecordType = rootView.findViewById(R.id.cl_sc_record_type);
      if (clScRecordType == null) {
        break missingId;
      }

      missingId = "ivScCalendarExamDownArrow";
      ImageView ivScCalendarExamDownArrow = rootView.findViewById(R.id.iv_sc_calendar_exam_down_arrow);
      if (ivScCalendarExamDownArrow == null) {
        break missingId;
      }

      missingId = "ivScCalendarTypeDownArrow";
      ImageView ivScCalendarTypeDownArrow = rootView.findViewById(R.id.iv_sc_calendar_type_down_arrow);
      if (ivScCalendarTypeDownArrow == null) {
        break missingId;
      }

      missingId = "ivScRecordDelete";
      ImageView ivScRecordDelete = rootView.findViewById(R.id.iv_sc_record_delete);
      if (ivScRecordDelete == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "scRecordFilter";
      FilterView scRecordFilter = rootView.findViewById(R.id.sc_record_filter);
      if (scRecordFilter == null) {
        break missingId;
      }

      missingId = "scWqsTitleBar";
      TitleBar scWqsTitleBar = rootView.findViewById(R.id.sc_wqs_title_bar);
      if (scWqsTitleBar == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tvScRecordExamName";
      TextView tvScRecordExamName = rootView.findViewById(R.id.tv_sc_record_exam_name);
      if (tvScRecordExamName == null) {
        break missingId;
      }

      missingId = "tvScRecordTypeName";
      TextView tvScRecordTypeName = rootView.findViewById(R.id.tv_sc_record_type_name);
      if (tvScRecordTypeName == null) {
        break missingId;
      }

      // The tree root must be a ConstraintLayout or the cast throws ClassCastException. The
      // arguments are positional and several share a type: two ConstraintLayouts, three ImageViews
      // and two TextViews. Swapping two of the same type compiles but binds the wrong views, so
      // this call and the constructor must change together.
      return new ActivityQuestionRecordBinding((ConstraintLayout) rootView, clScRecordExam,
          clScRecordType, ivScCalendarExamDownArrow, ivScCalendarTypeDownArrow, ivScRecordDelete,
          refreshLayout, scRecordFilter, scWqsTitleBar, statusView, tvScRecordExamName,
          tvScRecordTypeName);
    }
    // Reached only through a break, so missingId always holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.cspro_include_home_study_log under a
 * ConstraintLayout root: four TextViews, a LinearLayout container, an ImageView and a plain View.
 * inflate builds the tree and bind fills the seven final fields. bind fails with a
 * NullPointerException that names the first view it cannot find. titleDivider is typed only as
 * View, so any view class under that ID binds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeHomeStudyLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout studyLogContainer;

  @NonNull
  public final ImageView studyLogIcon;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvStudyLogDate;

  @NonNull
  public final TextView tvTitleStudyLog;

  @NonNull
  public final TextView tvToday;

  private CsproIncludeHomeStudyLogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull LinearLayout studyLogContainer, @NonNull ImageView studyLogIcon,
      @NonNull View titleDivider, @NonNull TextView tvStudyLogDate,
      @NonNull TextView tvTitleStudyLog, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.more = more;
    this.studyLogContainer = studyLogContainer;
    this.studyLogIcon = studyLogIcon;
    this.titleDivider = titleDivider;
    this.tvStudyLogDate = tvStudyLogDate;
    this.tvTitleStudyLog = tvTitleStudyLog;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeHomeStudyLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout parameters and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeHomeStudyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_home_study_log, parent, false);
    // Adding is done here, after inflating with false, so root stays the layout's own
    // ConstraintLayout for bind. parent must be non-null when this runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeHomeStudyLogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        missingId = "more";
        break missingId;
      }

      id = R.id.study_log_container;
      LinearLayout studyLogContainer = rootView.findViewById(id);
      if (studyLogContainer == null) {
        missingId = "studyLogContainer";
        break missingId;
      }

      id = R.id.study_log_icon;
      ImageView studyLogIcon = rootView.findViewById(id);
      if (studyLogIcon == null) {
        missingId = "studyLogIcon";
        break missingId;
      }

      id = R.id.title_divider;
      // The target type here is View, so the generic call needs no narrower cast and cannot throw
      // ClassCastException.
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        missingId = "titleDivider";
        break missingId;
      }

      id = R.id.tv_study_log_date;
      TextView tvStudyLogDate = rootView.findViewById(id);
      if (tvStudyLogDate == null) {
        missingId = "tvStudyLogDate";
        break missingId;
      }

      id = R.id.tv_title_study_log;
      TextView tvTitleStudyLog = rootView.findViewById(id);
      if (tvTitleStudyLog == null) {
        missingId = "tvTitleStudyLog";
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        missingId = "tvToday";
        break missingId;
      }

      // The ConstraintLayout cast is checked last, after every child lookup.
      return new CsproIncludeHomeStudyLogBinding((ConstraintLayout) rootView, more,
          studyLogContainer, studyLogIcon, titleDivider, tvStudyLogDate, tvTitleStudyLog, tvToday);
    }
    // If more is absent the search stops at once and the message is "Missing required view with
    // ID: more".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

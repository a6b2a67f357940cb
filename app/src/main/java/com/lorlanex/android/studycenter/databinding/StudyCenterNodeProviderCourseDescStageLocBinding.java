/*
 * Wraps one inflated course-description layout so callers can reach its text views and top divider
 * through typed fields instead of repeated lookups. A caller either inflates the layout through an
 * inflate overload or passes an existing view to bind. Both paths end in bind, which resolves all
 * twelve children by resource ID and throws a NullPointerException naming the first absent one.
 * Otherwise bind passes every reference to the private constructor, so each field is non-null for
 * the object's whole lifetime.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.studycenter.R;

/**
 * Holds the root plus one final reference per required child; instances come only from bind,
 * because the constructor is private.
 */
public final class StudyCenterNodeProviderCourseDescStageLocBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view that bind received and
   * cast.
   */
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * Each public view field is set once by the constructor, and bind rejects any null lookup, so
   * none of them is ever null.
   */
  @NonNull
  public final TextView scTvClassLocation;

  @NonNull
  public final TextView scTvClassLocationTxt;

  @NonNull
  public final TextView scTvEstimateClassHour;

  @NonNull
  public final TextView scTvEstimateClassHourTxt;

  @NonNull
  public final TextView scTvEstimateLessonNum;

  @NonNull
  public final TextView scTvEstimateLessonNumTxt;

  @NonNull
  public final TextView scTvEstimateTotalClassHours;

  @NonNull
  public final TextView scTvEstimateTotalClassHoursTxt;

  @NonNull
  public final TextView scTvIncludeClassesBasicCourse;

  @NonNull
  public final TextView scTvIncludeClassesSpecialCourse;

  @NonNull
  public final TextView scTvIncludeClassesTxt;

  @NonNull
  public final View scViewTopLine;

  /**
   * Stores the arguments without checks; bind is its only caller and has already verified every
   * one of them.
   */
  private StudyCenterNodeProviderCourseDescStageLocBinding(@NonNull CanvasClipConst rootView,
      @NonNull TextView scTvClassLocation, @NonNull TextView scTvClassLocationTxt,
      @NonNull TextView scTvEstimateClassHour, @NonNull TextView scTvEstimateClassHourTxt,
      @NonNull TextView scTvEstimateLessonNum, @NonNull TextView scTvEstimateLessonNumTxt,
      @NonNull TextView scTvEstimateTotalClassHours,
      @NonNull TextView scTvEstimateTotalClassHoursTxt,
      @NonNull TextView scTvIncludeClassesBasicCourse,
      @NonNull TextView scTvIncludeClassesSpecialCourse, @NonNull TextView scTvIncludeClassesTxt,
      @NonNull View scViewTopLine) {
    this.rootView = rootView;
    this.scTvClassLocation = scTvClassLocation;
    this.scTvClassLocationTxt = scTvClassLocationTxt;
    this.scTvEstimateClassHour = scTvEstimateClassHour;
    this.scTvEstimateClassHourTxt = scTvEstimateClassHourTxt;
    this.scTvEstimateLessonNum = scTvEstimateLessonNum;
    this.scTvEstimateLessonNumTxt = scTvEstimateLessonNumTxt;
    this.scTvEstimateTotalClassHours = scTvEstimateTotalClassHours;
    this.scTvEstimateTotalClassHoursTxt = scTvEstimateTotalClassHoursTxt;
    this.scTvIncludeClassesBasicCourse = scTvIncludeClassesBasicCourse;
    this.scTvIncludeClassesSpecialCourse = scTvIncludeClassesSpecialCourse;
    this.scTvIncludeClassesTxt = scTvIncludeClassesTxt;
    this.scViewTopLine = scViewTopLine;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescStageLocBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescStageLocBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; a given parent only supplies layout params here, and
    // attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.study_center_node_provider_course_desc_stage_loc, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views and existing views both go through bind, so they get the same lookups and
    // checks.
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescStageLocBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any failed lookup jumps straight to the throw after this block with missingId set. The block
    // ends in a return, so the throw is reached only through a break.
    missingId: {
      // findViewById searches rootView and its descendants. The order of these lookups decides
      // which name is reported when several views are absent.
      id = R.id.sc_tv_class_location;
      TextView scTvClassLocation = rootView.findViewById(id);
      if (scTvClassLocation == null) {
        missingId = "scTvClassLocation";
        break missingId;
      }

      id = R.id.sc_tv_class_location_txt;
      TextView scTvClassLocationTxt = rootView.findViewById(id);
      if (scTvClassLocationTxt == null) {
        missingId = "scTvClassLocationTxt";
        break missingId;
      }

      id = R.id.sc_tv_estimate_class_hour;
      TextView scTvEstimateClassHour = rootView.findViewById(id);
      if (scTvEstimateClassHour == null) {
        missingId = "scTvEstimateClassHour";
        break missingId;
      }

      id = R.id.sc_tv_estimate_class_hour_txt;
      TextView scTvEstimateClassHourTxt = rootView.findViewById(id);
      if (scTvEstimateClassHourTxt == null) {
        missingId = "scTvEstimateClassHourTxt";
        break missingId;
      }

      id = R.id.sc_tv_estimate_lesson_num;
      TextView scTvEstimateLessonNum = rootView.findViewById(id);
      if (scTvEstimateLessonNum == null) {
        missingId = "scTvEstimateLessonNum";
        break missingId;
      }

      id = R.id.sc_tv_estimate_lesson_num_txt;
      TextView scTvEstimateLessonNumTxt = rootView.findViewById(id);
      if (scTvEstimateLessonNumTxt == null) {
        missingId = "scTvEstimateLessonNumTxt";
        break missingId;
      }

      id = R.id.sc_tv_estimate_total_class_hours;
      TextView scTvEstimateTotalClassHours = rootView.findViewById(id);
      if (scTvEstimateTotalClassHours == null) {
        missingId = "scTvEstimateTotalClassHours";
        break missingId;
      }

      id = R.id.sc_tv_estimate_total_class_hours_txt;
      TextView scTvEstimateTotalClassHoursTxt = rootView.findViewById(id);
      if (scTvEstimateTotalClassHoursTxt == null) {
        missingId = "scTvEstimateTotalClassHoursTxt";
        break missingId;
      }

      id = R.id.sc_tv_include_classes_basic_course;
      TextView scTvIncludeClassesBasicCourse = rootView.findViewById(id);
      if (scTvIncludeClassesBasicCourse == null) {
        missingId = "scTvIncludeClassesBasicCourse";
        break missingId;
      }

      id = R.id.sc_tv_include_classes_special_course;
      TextView scTvIncludeClassesSpecialCourse = rootView.findViewById(id);
      if (scTvIncludeClassesSpecialCourse == null) {
        missingId = "scTvIncludeClassesSpecialCourse";
        break missingId;
      }

      id = R.id.sc_tv_include_classes_txt;
      TextView scTvIncludeClassesTxt = rootView.findViewById(id);
      if (scTvIncludeClassesTxt == null) {
        missingId = "scTvIncludeClassesTxt";
        break missingId;
      }

      id = R.id.sc_view_top_line;
      View scViewTopLine = rootView.findViewById(id);
      if (scViewTopLine == null) {
        missingId = "scViewTopLine";
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CanvasClipConst, so the
      // layout root and this type must stay in step.
      return new StudyCenterNodeProviderCourseDescStageLocBinding((CanvasClipConst) rootView,
          scTvClassLocation, scTvClassLocationTxt, scTvEstimateClassHour, scTvEstimateClassHourTxt,
          scTvEstimateLessonNum, scTvEstimateLessonNumTxt, scTvEstimateTotalClassHours,
          scTvEstimateTotalClassHoursTxt, scTvIncludeClassesBasicCourse,
          scTvIncludeClassesSpecialCourse, scTvIncludeClassesTxt, scViewTopLine);
    }
    // Only the first missing view is named. If both sc_tv_estimate_lesson_num and sc_view_top_line
    // were absent, the message would end in scTvEstimateLessonNum, because the block is left at
    // that check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of the study_center_node_provider_course_desc_class_loc layout,
 * which is rooted at a CanvasClipConst. The layout supplies seven pairs of TextViews whose names
 * differ only by a Txt suffix, plus one plain View. inflate creates the tree and delegates to
 * bind, which resolves all fifteen ids in a fixed order and throws at the first missing one. Every
 * field is final, so a binding stays tied to the one tree it was built from.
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
 * <pre>
 *     desc   : 课程介绍小班地点
 * </pre>
 */
public final class StudyCenterNodeProviderCourseDescClassLocBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is CanvasClipConst rather than a ConstraintLayout, so bind
   * accepts only trees whose root is that widget.
   */
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * Each field below is looked up under the R.id of the same name in snake case; for example,
   * scTvClassLocationTxt comes from R.id.sc_tv_class_location_txt. The string that bind reports
   * when a lookup fails is the field name, not the id name.
   */
  @NonNull
  public final TextView scTvClassLocation;

  @NonNull
  public final TextView scTvClassLocationTxt;

  @NonNull
  public final TextView scTvCourseForm;

  @NonNull
  public final TextView scTvCourseFormTxt;

  @NonNull
  public final TextView scTvEstimateLessonNum;

  @NonNull
  public final TextView scTvEstimateLessonNumTxt;

  @NonNull
  public final TextView scTvEstimateUpdateCycle;

  @NonNull
  public final TextView scTvEstimateUpdateCycleTxt;

  @NonNull
  public final TextView scTvSingleSubjectHours;

  @NonNull
  public final TextView scTvSingleSubjectHoursTxt;

  @NonNull
  public final TextView scTvStudyTarget;

  @NonNull
  public final TextView scTvStudyTargetTxt;

  @NonNull
  public final TextView scTvTeacher;

  @NonNull
  public final TextView scTvTeacherTxt;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View scViewTopLine;

  /**
   * Private, and bind is its only caller. bind passes the views in the same order as the fields,
   * so adding a view means updating the parameter list, the assignments and the bind call
   * together.
   */
  private StudyCenterNodeProviderCourseDescClassLocBinding(@NonNull CanvasClipConst rootView,
      @NonNull TextView scTvClassLocation, @NonNull TextView scTvClassLocationTxt,
      @NonNull TextView scTvCourseForm, @NonNull TextView scTvCourseFormTxt,
      @NonNull TextView scTvEstimateLessonNum, @NonNull TextView scTvEstimateLessonNumTxt,
      @NonNull TextView scTvEstimateUpdateCycle, @NonNull TextView scTvEstimateUpdateCycleTxt,
      @NonNull TextView scTvSingleSubjectHours, @NonNull TextView scTvSingleSubjectHoursTxt,
      @NonNull TextView scTvStudyTarget, @NonNull TextView scTvStudyTargetTxt,
      @NonNull TextView scTvTeacher, @NonNull TextView scTvTeacherTxt, @NonNull View scViewTopLine) {
    this.rootView = rootView;
    this.scTvClassLocation = scTvClassLocation;
    this.scTvClassLocationTxt = scTvClassLocationTxt;
    this.scTvCourseForm = scTvCourseForm;
    this.scTvCourseFormTxt = scTvCourseFormTxt;
    this.scTvEstimateLessonNum = scTvEstimateLessonNum;
    this.scTvEstimateLessonNumTxt = scTvEstimateLessonNumTxt;
    this.scTvEstimateUpdateCycle = scTvEstimateUpdateCycle;
    this.scTvEstimateUpdateCycleTxt = scTvEstimateUpdateCycleTxt;
    this.scTvSingleSubjectHours = scTvSingleSubjectHours;
    this.scTvSingleSubjectHoursTxt = scTvSingleSubjectHoursTxt;
    this.scTvStudyTarget = scTvStudyTarget;
    this.scTvStudyTargetTxt = scTvStudyTargetTxt;
    this.scTvTeacher = scTvTeacher;
    this.scTvTeacherTxt = scTvTeacherTxt;
    this.scViewTopLine = scViewTopLine;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root layout_ attributes are not turned into LayoutParams and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static StudyCenterNodeProviderCourseDescClassLocBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescClassLocBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching LayoutParams; attaching is done
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_center_node_provider_course_desc_class_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescClassLocBinding bind(@NonNull View rootView) {
    // missingId is updated before each lookup, so a break names the view that failed. Order
    // matters: if both R.id.sc_tv_course_form and R.id.sc_tv_teacher are absent, the search stops
    // at the third lookup and reports only scTvCourseForm.
    String missingId;
    missingId: {
      missingId = "scTvClassLocation";
      TextView scTvClassLocation = rootView.findViewById(R.id.sc_tv_class_location);
      if (scTvClassLocation == null) {
        break missingId;
      }

      missingId = "scTvClassLocationTxt";
      TextView scTvClassLocationTxt = rootView.findViewById(R.id.sc_tv_class_location_txt);
      if (scTvClassLocationTxt == null) {
        break missingId;
      }

      missingId = "scTvCourseForm";
      TextView scTvCourseForm = rootView.findViewById(R.id.sc_tv_course_form);
      if (scTvCourseForm == null) {
        break missingId;
      }

      missingId = "scTvCourseFormTxt";
      TextView scTvCourseFormTxt = rootView.findViewById(R.id.sc_tv_course_form_txt);
      if (scTvCourseFormTxt == null) {
        break missingId;
      }

      missingId = "scTvEstimateLessonNum";
      TextView scTvEstimateLessonNum = rootView.findViewById(R.id.sc_tv_estimate_lesson_num);
      if (scTvEstimateLessonNum == null) {
        break missingId;
      }

      missingId = "scTvEstimateLessonNumTxt";
      TextView scTvEstimateLessonNumTxt = rootView.findViewById(R.id.sc_tv_estimate_lesson_num_txt);
      if (scTvEstimateLessonNumTxt == null) {
        break missingId;
      }

      missingId = "scTvEstimateUpdateCycle";
      TextView scTvEstimateUpdateCycle = rootView.findViewById(R.id.sc_tv_estimate_update_cycle);
      if (scTvEstimateUpdateCycle == null) {
        break missingId;
      }

      missingId = "scTvEstimateUpdateCycleTxt";
      TextView scTvEstimateUpdateCycleTxt = rootView.findViewById(R.id.sc_tv_estimate_update_cycle_txt);
      if (scTvEstimateUpdateCycleTxt == null) {
        break missingId;
      }

      missingId = "scTvSingleSubjectHours";
      TextView scTvSingleSubjectHours = rootView.findViewById(R.id.sc_tv_single_subject_hours);
      if (scTvSingleSubjectHours == null) {
        break missingId;
      }

      missingId = "scTvSingleSubjectHoursTxt";
      TextView scTvSingleSubjectHoursTxt = rootView.findViewById(R.id.sc_tv_single_subject_hours_txt);
      if (scTvSingleSubjectHoursTxt == null) {
        break missingId;
      }

      missingId = "scTvStudyTarget";
      TextView scTvStudyTarget = rootView.findViewById(R.id.sc_tv_study_target);
      if (scTvStudyTarget == null) {
        break missingId;
      }

      missingId = "scTvStudyTargetTxt";
      TextView scTvStudyTargetTxt = rootView.findViewById(R.id.sc_tv_study_target_txt);
      if (scTvStudyTargetTxt == null) {
        break missingId;
      }

      missingId = "scTvTeacher";
      TextView scTvTeacher = rootView.findViewById(R.id.sc_tv_teacher);
      if (scTvTeacher == null) {
        break missingId;
      }

      missingId = "scTvTeacherTxt";
      TextView scTvTeacherTxt = rootView.findViewById(R.id.sc_tv_teacher_txt);
      if (scTvTeacherTxt == null) {
        break missingId;
      }

      missingId = "scViewTopLine";
      View scViewTopLine = rootView.findViewById(R.id.sc_view_top_line);
      if (scViewTopLine == null) {
        break missingId;
      }

      // The cast requires the root to be a CanvasClipConst; a root of any other type throws
      // ClassCastException here.
      return new StudyCenterNodeProviderCourseDescClassLocBinding((CanvasClipConst) rootView,
          scTvClassLocation, scTvClassLocationTxt, scTvCourseForm, scTvCourseFormTxt,
          scTvEstimateLessonNum, scTvEstimateLessonNumTxt, scTvEstimateUpdateCycle,
          scTvEstimateUpdateCycleTxt, scTvSingleSubjectHours, scTvSingleSubjectHoursTxt,
          scTvStudyTarget, scTvStudyTargetTxt, scTvTeacher, scTvTeacherTxt, scViewTopLine);
    }
    // Reached only through a break. For example, a missing R.id.sc_view_top_line yields "Missing
    // required view with ID: scViewTopLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

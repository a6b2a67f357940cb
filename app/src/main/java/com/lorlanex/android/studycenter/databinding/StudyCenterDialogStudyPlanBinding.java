/*
 * Wraps the study_center_dialog_study_plan layout in typed references. inflate builds the view
 * tree from the layout resource, and bind looks up fifteen child views by ID and hands them, with
 * the root, to the private constructor. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root itself must be a
 * CanvasClipConst. Every field is final and set once, so an instance always refers to the single
 * tree it was built from.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterDialogStudyPlanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as CanvasClipConst so callers
   * need no cast.
   */
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView scDialogIvClose;

  @NonNull
  public final TextView scTvEstimateLessonNum;

  @NonNull
  public final TextView scTvEstimateLessonNumTxt;

  @NonNull
  public final TextView scTvEstimateTotalClassHours;

  @NonNull
  public final TextView scTvEstimateTotalClassHoursTxt;

  @NonNull
  public final TextView scTvIncludeCategory;

  @NonNull
  public final TextView scTvIncludeCategoryTxt;

  @NonNull
  public final TextView scTvIncludeClassesBasicCourse;

  @NonNull
  public final TextView scTvIncludeClassesSpecialCourse;

  @NonNull
  public final TextView scTvIncludeClassesTxt;

  @NonNull
  public final TextView scTvIncludeStage;

  @NonNull
  public final TextView scTvIncludeStageTxt;

  @NonNull
  public final TextView scTvStudyPlanDesc;

  @NonNull
  public final TextView scTvStudyPlanName;

  @NonNull
  public final CanvasView scViewVerLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null before calling here.
   */
  private StudyCenterDialogStudyPlanBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView scDialogIvClose, @NonNull TextView scTvEstimateLessonNum,
      @NonNull TextView scTvEstimateLessonNumTxt, @NonNull TextView scTvEstimateTotalClassHours,
      @NonNull TextView scTvEstimateTotalClassHoursTxt, @NonNull TextView scTvIncludeCategory,
      @NonNull TextView scTvIncludeCategoryTxt,
      @NonNull TextView scTvIncludeClassesBasicCourse,
      @NonNull TextView scTvIncludeClassesSpecialCourse, @NonNull TextView scTvIncludeClassesTxt,
      @NonNull TextView scTvIncludeStage, @NonNull TextView scTvIncludeStageTxt,
      @NonNull TextView scTvStudyPlanDesc, @NonNull TextView scTvStudyPlanName,
      @NonNull CanvasView scViewVerLine) {
    this.rootView = rootView;
    this.scDialogIvClose = scDialogIvClose;
    this.scTvEstimateLessonNum = scTvEstimateLessonNum;
    this.scTvEstimateLessonNumTxt = scTvEstimateLessonNumTxt;
    this.scTvEstimateTotalClassHours = scTvEstimateTotalClassHours;
    this.scTvEstimateTotalClassHoursTxt = scTvEstimateTotalClassHoursTxt;
    this.scTvIncludeCategory = scTvIncludeCategory;
    this.scTvIncludeCategoryTxt = scTvIncludeCategoryTxt;
    this.scTvIncludeClassesBasicCourse = scTvIncludeClassesBasicCourse;
    this.scTvIncludeClassesSpecialCourse = scTvIncludeClassesSpecialCourse;
    this.scTvIncludeClassesTxt = scTvIncludeClassesTxt;
    this.scTvIncludeStage = scTvIncludeStage;
    this.scTvIncludeStageTxt = scTvIncludeStageTxt;
    this.scTvStudyPlanDesc = scTvStudyPlanDesc;
    this.scTvStudyPlanName = scTvStudyPlanName;
    this.scViewVerLine = scViewVerLine;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    // Returns the same root that bind received, not a copy or a re-inflated view.
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until the view is added to a parent later.
   */
  @NonNull
  public static StudyCenterDialogStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterDialogStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. The parent, if given, only supplies layout
    // params, and inflate then returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.study_center_dialog_study_plan, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * missingId is set to a view's name just before that view's lookup. On the first null result,
   * the break leaves the labeled block still holding that name. Example: if sc_tv_include_stage
   * were absent, the first ten lookups succeed and the exception reads "Missing required view with
   * ID: scTvIncludeStage".
   */
  @NonNull
  public static StudyCenterDialogStudyPlanBinding bind(@NonNull View rootView) {
    String missingId;
    // The label and the local variable share a name but live in separate Java namespaces. The
    // block ends either by the return below on success or by a break on failure.
    missingId: {
      missingId = "scDialogIvClose";
      // findViewById is generic and the assignment casts its result. A view with the right ID but
      // an incompatible class therefore fails here with ClassCastException, not with the
      // missing-view message.
      ImageView scDialogIvClose = rootView.findViewById(R.id.sc_dialog_iv_close);
      if (scDialogIvClose == null) {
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

      missingId = "scTvEstimateTotalClassHours";
      TextView scTvEstimateTotalClassHours = rootView.findViewById(R.id.sc_tv_estimate_total_class_hours);
      if (scTvEstimateTotalClassHours == null) {
        break missingId;
      }

      missingId = "scTvEstimateTotalClassHoursTxt";
      TextView scTvEstimateTotalClassHoursTxt = rootView.findViewById(R.id.sc_tv_estimate_total_class_hours_txt);
      if (scTvEstimateTotalClassHoursTxt == null) {
        break missingId;
      }

      missingId = "scTvIncludeCategory";
      TextView scTvIncludeCategory = rootView.findViewById(R.id.sc_tv_include_category);
      if (scTvIncludeCategory == null) {
        break missingId;
      }

      missingId = "scTvIncludeCategoryTxt";
      TextView scTvIncludeCategoryTxt = rootView.findViewById(R.id.sc_tv_include_category_txt);
      if (scTvIncludeCategoryTxt == null) {
        break missingId;
      }

      missingId = "scTvIncludeClassesBasicCourse";
      TextView scTvIncludeClassesBasicCourse = rootView.findViewById(R.id.sc_tv_include_classes_basic_course);
      if (scTvIncludeClassesBasicCourse == null) {
        break missingId;
      }

      missingId = "scTvIncludeClassesSpecialCourse";
      TextView scTvIncludeClassesSpecialCourse = rootView.findViewById(R.id.sc_tv_include_classes_special_course);
      if (scTvIncludeClassesSpecialCourse == null) {
        break missingId;
      }

      missingId = "scTvIncludeClassesTxt";
      TextView scTvIncludeClassesTxt = rootView.findViewById(R.id.sc_tv_include_classes_txt);
      if (scTvIncludeClassesTxt == null) {
        break missingId;
      }

      missingId = "scTvIncludeStage";
      TextView scTvIncludeStage = rootView.findViewById(R.id.sc_tv_include_stage);
      if (scTvIncludeStage == null) {
        break missingId;
      }

      missingId = "scTvIncludeStageTxt";
      TextView scTvIncludeStageTxt = rootView.findViewById(R.id.sc_tv_include_stage_txt);
      if (scTvIncludeStageTxt == null) {
        break missingId;
      }

      missingId = "scTvStudyPlanDesc";
      TextView scTvStudyPlanDesc = rootView.findViewById(R.id.sc_tv_study_plan_desc);
      if (scTvStudyPlanDesc == null) {
        break missingId;
      }

      missingId = "scTvStudyPlanName";
      TextView scTvStudyPlanName = rootView.findViewById(R.id.sc_tv_study_plan_name);
      if (scTvStudyPlanName == null) {
        break missingId;
      }

      missingId = "scViewVerLine";
      // Last check. Only after this lookup succeeds are all fifteen references known to be
      // non-null.
      CanvasView scViewVerLine = rootView.findViewById(R.id.sc_view_ver_line);
      if (scViewVerLine == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a CanvasClipConst. Otherwise a
      // ClassCastException is thrown even though every child was found.
      return new StudyCenterDialogStudyPlanBinding((CanvasClipConst) rootView, scDialogIvClose,
          scTvEstimateLessonNum, scTvEstimateLessonNumTxt, scTvEstimateTotalClassHours,
          scTvEstimateTotalClassHoursTxt, scTvIncludeCategory, scTvIncludeCategoryTxt,
          scTvIncludeClassesBasicCourse, scTvIncludeClassesSpecialCourse, scTvIncludeClassesTxt,
          scTvIncludeStage, scTvIncludeStageTxt, scTvStudyPlanDesc, scTvStudyPlanName,
          scViewVerLine);
    }
    // Reached only through a break, so missingId always names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

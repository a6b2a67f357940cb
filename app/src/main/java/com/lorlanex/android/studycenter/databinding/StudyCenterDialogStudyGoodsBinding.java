/*
 * Binds the study_center_dialog_study_goods dialog layout: it inflates the layout or takes a root
 * that is already inflated, then resolves each child by ID into a public final field. Callers can
 * then reach the text views, barrier, groups, linear layout and divider views without repeated
 * lookups. Both inflate overloads funnel into bind, which is the only path to the private
 * constructor. bind either returns an instance with every field set or throws a
 * NullPointerException naming the first missing view. Beyond these references into the view tree,
 * the binding keeps no state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterDialogStudyGoodsBinding implements ViewBinding {
  /**
   * The root is held as CanvasClipConst because bind casts the passed view to that type. A root of
   * any other class fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * A ConstraintLayout Barrier, a helper that lines up against the views it references instead of
   * drawing content of its own.
   */
  @NonNull
  public final Barrier barrierDescBottom;

  @NonNull
  public final ImageView scDialogIvClose;

  /**
   * A ConstraintLayout Group: a visibility change on it is applied to each view it references, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group scGroupProductDesc;

  @NonNull
  public final Group scGroupStageDesc;

  @NonNull
  public final LinearLayout scLlIncludeClasses;

  @NonNull
  public final TextView scTvDkks;

  @NonNull
  public final TextView scTvDkksTitle;

  @NonNull
  public final TextView scTvDw;

  @NonNull
  public final TextView scTvDwTitle;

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
  public final TextView scTvKcTitle;

  @NonNull
  public final TextView scTvKcxc;

  /**
   * Typed as plain View, not TextView, because bind looks it up without a cast, so any view class
   * at that ID is accepted.
   */
  @NonNull
  public final View scTvStudyLine;

  @NonNull
  public final TextView scTvStudyPlanName;

  @NonNull
  public final TextView scTvUpdate;

  @NonNull
  public final TextView scTvUpdateTitle;

  @NonNull
  public final TextView scTvXxmb;

  @NonNull
  public final TextView scTvXxmbTitle;

  @NonNull
  public final TextView scTvYgkj;

  @NonNull
  public final TextView scTvYgkjTitle;

  /**
   * A CanvasView from the platform widgets package, and bind casts to it, so a different class at
   * that ID throws ClassCastException.
   */
  @NonNull
  public final CanvasView scViewVerLine;

  /**
   * Private so that instances come only from bind, after every view has been found. Each argument
   * is stored as-is in the field of the same name, with no checks.
   */
  private StudyCenterDialogStudyGoodsBinding(@NonNull CanvasClipConst rootView,
      @NonNull Barrier barrierDescBottom, @NonNull ImageView scDialogIvClose,
      @NonNull Group scGroupProductDesc, @NonNull Group scGroupStageDesc,
      @NonNull LinearLayout scLlIncludeClasses, @NonNull TextView scTvDkks,
      @NonNull TextView scTvDkksTitle, @NonNull TextView scTvDw, @NonNull TextView scTvDwTitle,
      @NonNull TextView scTvEstimateLessonNum, @NonNull TextView scTvEstimateLessonNumTxt,
      @NonNull TextView scTvEstimateTotalClassHours,
      @NonNull TextView scTvEstimateTotalClassHoursTxt,
      @NonNull TextView scTvIncludeClassesBasicCourse,
      @NonNull TextView scTvIncludeClassesSpecialCourse, @NonNull TextView scTvIncludeClassesTxt,
      @NonNull TextView scTvKcTitle, @NonNull TextView scTvKcxc, @NonNull View scTvStudyLine,
      @NonNull TextView scTvStudyPlanName, @NonNull TextView scTvUpdate,
      @NonNull TextView scTvUpdateTitle, @NonNull TextView scTvXxmb,
      @NonNull TextView scTvXxmbTitle, @NonNull TextView scTvYgkj,
      @NonNull TextView scTvYgkjTitle, @NonNull CanvasView scViewVerLine) {
    this.rootView = rootView;
    this.barrierDescBottom = barrierDescBottom;
    this.scDialogIvClose = scDialogIvClose;
    this.scGroupProductDesc = scGroupProductDesc;
    this.scGroupStageDesc = scGroupStageDesc;
    this.scLlIncludeClasses = scLlIncludeClasses;
    this.scTvDkks = scTvDkks;
    this.scTvDkksTitle = scTvDkksTitle;
    this.scTvDw = scTvDw;
    this.scTvDwTitle = scTvDwTitle;
    this.scTvEstimateLessonNum = scTvEstimateLessonNum;
    this.scTvEstimateLessonNumTxt = scTvEstimateLessonNumTxt;
    this.scTvEstimateTotalClassHours = scTvEstimateTotalClassHours;
    this.scTvEstimateTotalClassHoursTxt = scTvEstimateTotalClassHoursTxt;
    this.scTvIncludeClassesBasicCourse = scTvIncludeClassesBasicCourse;
    this.scTvIncludeClassesSpecialCourse = scTvIncludeClassesSpecialCourse;
    this.scTvIncludeClassesTxt = scTvIncludeClassesTxt;
    this.scTvKcTitle = scTvKcTitle;
    this.scTvKcxc = scTvKcxc;
    this.scTvStudyLine = scTvStudyLine;
    this.scTvStudyPlanName = scTvStudyPlanName;
    this.scTvUpdate = scTvUpdate;
    this.scTvUpdateTitle = scTvUpdateTitle;
    this.scTvXxmb = scTvXxmb;
    this.scTvXxmbTitle = scTvXxmbTitle;
    this.scTvYgkj = scTvYgkj;
    this.scTvYgkjTitle = scTvYgkjTitle;
    this.scViewVerLine = scViewVerLine;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    // Returns the same object bind received, typed as CanvasClipConst, which meets the ViewBinding
    // getRoot contract through a covariant return.
    return rootView;
  }

  @NonNull
  public static StudyCenterDialogStudyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the view comes back detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterDialogStudyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater only uses
    // parent to create layout params. The explicit addView below does the attaching, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.study_center_dialog_study_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the throw happens with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static StudyCenterDialogStudyGoodsBinding bind(@NonNull View rootView) {
    // Holds the name of the first view not found. It is assigned on every path that breaks out of
    // the block, so the throw below always has a value.
    String missingId;
    // The labeled block lets each failed lookup jump past the return straight to the single throw,
    // so the throw is not repeated in every branch.
    missingId: {
      // Lookups follow this fixed order, which decides the reported name. If both sc_tv_dw and
      // sc_tv_kcxc are absent, the scTvDw check fails first and the message reads "Missing
      // required view with ID: scTvDw".
      Barrier barrierDescBottom = (Barrier) rootView.findViewById(R.id.barrier_desc_bottom);
      if (barrierDescBottom == null) {
        missingId = "barrierDescBottom";
        break missingId;
      }

      ImageView scDialogIvClose = (ImageView) rootView.findViewById(R.id.sc_dialog_iv_close);
      if (scDialogIvClose == null) {
        missingId = "scDialogIvClose";
        break missingId;
      }

      // Each cast assumes the layout declares that class at the ID. A view of another type makes
      // the cast throw ClassCastException rather than the missing-view error.
      Group scGroupProductDesc = (Group) rootView.findViewById(R.id.sc_group_product_desc);
      if (scGroupProductDesc == null) {
        missingId = "scGroupProductDesc";
        break missingId;
      }

      Group scGroupStageDesc = (Group) rootView.findViewById(R.id.sc_group_stage_desc);
      if (scGroupStageDesc == null) {
        missingId = "scGroupStageDesc";
        break missingId;
      }

      LinearLayout scLlIncludeClasses =
          (LinearLayout) rootView.findViewById(R.id.sc_ll_include_classes);
      if (scLlIncludeClasses == null) {
        missingId = "scLlIncludeClasses";
        break missingId;
      }

      TextView scTvDkks = (TextView) rootView.findViewById(R.id.sc_tv_dkks);
      if (scTvDkks == null) {
        missingId = "scTvDkks";
        break missingId;
      }

      TextView scTvDkksTitle = (TextView) rootView.findViewById(R.id.sc_tv_dkks_title);
      if (scTvDkksTitle == null) {
        missingId = "scTvDkksTitle";
        break missingId;
      }

      TextView scTvDw = (TextView) rootView.findViewById(R.id.sc_tv_dw);
      if (scTvDw == null) {
        missingId = "scTvDw";
        break missingId;
      }

      TextView scTvDwTitle = (TextView) rootView.findViewById(R.id.sc_tv_dw_title);
      if (scTvDwTitle == null) {
        missingId = "scTvDwTitle";
        break missingId;
      }

      TextView scTvEstimateLessonNum =
          (TextView) rootView.findViewById(R.id.sc_tv_estimate_lesson_num);
      if (scTvEstimateLessonNum == null) {
        missingId = "scTvEstimateLessonNum";
        break missingId;
      }

      TextView scTvEstimateLessonNumTxt =
          (TextView) rootView.findViewById(R.id.sc_tv_estimate_lesson_num_txt);
      if (scTvEstimateLessonNumTxt == null) {
        missingId = "scTvEstimateLessonNumTxt";
        break missingId;
      }

      TextView scTvEstimateTotalClassHours =
          (TextView) rootView.findViewById(R.id.sc_tv_estimate_total_class_hours);
      if (scTvEstimateTotalClassHours == null) {
        missingId = "scTvEstimateTotalClassHours";
        break missingId;
      }

      TextView scTvEstimateTotalClassHoursTxt =
          (TextView) rootView.findViewById(R.id.sc_tv_estimate_total_class_hours_txt);
      if (scTvEstimateTotalClassHoursTxt == null) {
        missingId = "scTvEstimateTotalClassHoursTxt";
        break missingId;
      }

      TextView scTvIncludeClassesBasicCourse =
          (TextView) rootView.findViewById(R.id.sc_tv_include_classes_basic_course);
      if (scTvIncludeClassesBasicCourse == null) {
        missingId = "scTvIncludeClassesBasicCourse";
        break missingId;
      }

      TextView scTvIncludeClassesSpecialCourse =
          (TextView) rootView.findViewById(R.id.sc_tv_include_classes_special_course);
      if (scTvIncludeClassesSpecialCourse == null) {
        missingId = "scTvIncludeClassesSpecialCourse";
        break missingId;
      }

      TextView scTvIncludeClassesTxt =
          (TextView) rootView.findViewById(R.id.sc_tv_include_classes_txt);
      if (scTvIncludeClassesTxt == null) {
        missingId = "scTvIncludeClassesTxt";
        break missingId;
      }

      TextView scTvKcTitle = (TextView) rootView.findViewById(R.id.sc_tv_kc_title);
      if (scTvKcTitle == null) {
        missingId = "scTvKcTitle";
        break missingId;
      }

      TextView scTvKcxc = (TextView) rootView.findViewById(R.id.sc_tv_kcxc);
      if (scTvKcxc == null) {
        missingId = "scTvKcxc";
        break missingId;
      }

      View scTvStudyLine = rootView.findViewById(R.id.sc_tv_study_line);
      if (scTvStudyLine == null) {
        missingId = "scTvStudyLine";
        break missingId;
      }

      TextView scTvStudyPlanName = (TextView) rootView.findViewById(R.id.sc_tv_study_plan_name);
      if (scTvStudyPlanName == null) {
        missingId = "scTvStudyPlanName";
        break missingId;
      }

      TextView scTvUpdate = (TextView) rootView.findViewById(R.id.sc_tv_update);
      if (scTvUpdate == null) {
        missingId = "scTvUpdate";
        break missingId;
      }

      TextView scTvUpdateTitle = (TextView) rootView.findViewById(R.id.sc_tv_update_title);
      if (scTvUpdateTitle == null) {
        missingId = "scTvUpdateTitle";
        break missingId;
      }

      TextView scTvXxmb = (TextView) rootView.findViewById(R.id.sc_tv_xxmb);
      if (scTvXxmb == null) {
        missingId = "scTvXxmb";
        break missingId;
      }

      TextView scTvXxmbTitle = (TextView) rootView.findViewById(R.id.sc_tv_xxmb_title);
      if (scTvXxmbTitle == null) {
        missingId = "scTvXxmbTitle";
        break missingId;
      }

      TextView scTvYgkj = (TextView) rootView.findViewById(R.id.sc_tv_ygkj);
      if (scTvYgkj == null) {
        missingId = "scTvYgkj";
        break missingId;
      }

      TextView scTvYgkjTitle = (TextView) rootView.findViewById(R.id.sc_tv_ygkj_title);
      if (scTvYgkjTitle == null) {
        missingId = "scTvYgkjTitle";
        break missingId;
      }

      // This is the last lookup, so reaching the return below means none of the null checks broke
      // out.
      CanvasView scViewVerLine = (CanvasView) rootView.findViewById(R.id.sc_view_ver_line);
      if (scViewVerLine == null) {
        missingId = "scViewVerLine";
        break missingId;
      }

      // The root cast happens here, after all children are found, so a missing child is reported
      // before a wrong root type.
      return new StudyCenterDialogStudyGoodsBinding((CanvasClipConst) rootView, barrierDescBottom,
          scDialogIvClose, scGroupProductDesc, scGroupStageDesc, scLlIncludeClasses, scTvDkks,
          scTvDkksTitle, scTvDw, scTvDwTitle, scTvEstimateLessonNum, scTvEstimateLessonNumTxt,
          scTvEstimateTotalClassHours, scTvEstimateTotalClassHoursTxt, scTvIncludeClassesBasicCourse,
          scTvIncludeClassesSpecialCourse, scTvIncludeClassesTxt, scTvKcTitle, scTvKcxc,
          scTvStudyLine, scTvStudyPlanName, scTvUpdate, scTvUpdateTitle, scTvXxmb, scTvXxmbTitle,
          scTvYgkj, scTvYgkjTitle, scViewVerLine);
    }
    // Reached only through a break. The message is the fixed prefix joined with the field name,
    // not the resource ID name, e.g. "scGroupStageDesc" rather than "sc_group_stage_desc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

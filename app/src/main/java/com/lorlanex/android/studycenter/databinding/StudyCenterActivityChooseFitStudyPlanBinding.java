/*
 * Turns the study_center_activity_choose_fit_study_plan layout into one immutable object holding
 * its root ConstraintLayout and typed references to twenty-one views found under it by ID. The
 * inflate overloads build the view tree from the resource and pass its root to bind. bind looks
 * each ID up in a fixed order and either builds the binding through the private constructor or
 * throws for the first ID it cannot find. Every field is final and set once, so the views can be
 * read from the fields without further lookups.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterActivityChooseFitStudyPlanBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so setting
   * this one field's visibility shows or hides that whole set; groupMultipleCategory below works
   * the same way for its own set.
   */
  @NonNull
  public final Group groupAddWechat;

  @NonNull
  public final Group groupMultipleCategory;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final FrameLayout scFlChooseContent;

  @NonNull
  public final ImageView scIvStep1;

  @NonNull
  public final ImageView scIvStep2;

  @NonNull
  public final ImageView scIvTeacherAvatar;

  @NonNull
  public final CanvasClipConst scLlSelectedCategory;

  @NonNull
  public final TitleBar scTitleBarPrepareBeforeClass;

  @NonNull
  public final TextView scTvAdjustPrepareExamSubject;

  @NonNull
  public final CanvasClipTextView scTvChooseFitStudyPlanNext;

  @NonNull
  public final TextView scTvIsAddTeacher;

  @NonNull
  public final TextView scTvSelectedPrepareExamSubject;

  @NonNull
  public final TextView scTvStep1Desc;

  @NonNull
  public final TextView scTvStep2Desc;

  @NonNull
  public final MediumBoldTextView scTvTeacherName;

  @NonNull
  public final CanvasClipTextView scTvTeacherReply;

  /**
   * This view and the two link-line views below are typed only as View, so any view class under
   * these IDs passes the lookup and only View methods are available without a cast.
   */
  @NonNull
  public final View scViewBottom;

  @NonNull
  public final View scViewLinkLineLeft;

  @NonNull
  public final View scViewLinkLineRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the body just stores each reference.
   */
  private StudyCenterActivityChooseFitStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull Group groupAddWechat,
      @NonNull Group groupMultipleCategory, @NonNull AppBarLayout mainAppbar,
      @NonNull FrameLayout scFlChooseContent, @NonNull ImageView scIvStep1,
      @NonNull ImageView scIvStep2, @NonNull ImageView scIvTeacherAvatar,
      @NonNull CanvasClipConst scLlSelectedCategory, @NonNull TitleBar scTitleBarPrepareBeforeClass,
      @NonNull TextView scTvAdjustPrepareExamSubject,
      @NonNull CanvasClipTextView scTvChooseFitStudyPlanNext, @NonNull TextView scTvIsAddTeacher,
      @NonNull TextView scTvSelectedPrepareExamSubject, @NonNull TextView scTvStep1Desc,
      @NonNull TextView scTvStep2Desc, @NonNull MediumBoldTextView scTvTeacherName,
      @NonNull CanvasClipTextView scTvTeacherReply, @NonNull View scViewBottom,
      @NonNull View scViewLinkLineLeft, @NonNull View scViewLinkLineRight) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.groupAddWechat = groupAddWechat;
    this.groupMultipleCategory = groupMultipleCategory;
    this.mainAppbar = mainAppbar;
    this.scFlChooseContent = scFlChooseContent;
    this.scIvStep1 = scIvStep1;
    this.scIvStep2 = scIvStep2;
    this.scIvTeacherAvatar = scIvTeacherAvatar;
    this.scLlSelectedCategory = scLlSelectedCategory;
    this.scTitleBarPrepareBeforeClass = scTitleBarPrepareBeforeClass;
    this.scTvAdjustPrepareExamSubject = scTvAdjustPrepareExamSubject;
    this.scTvChooseFitStudyPlanNext = scTvChooseFitStudyPlanNext;
    this.scTvIsAddTeacher = scTvIsAddTeacher;
    this.scTvSelectedPrepareExamSubject = scTvSelectedPrepareExamSubject;
    this.scTvStep1Desc = scTvStep1Desc;
    this.scTvStep2Desc = scTvStep2Desc;
    this.scTvTeacherName = scTvTeacherName;
    this.scTvTeacherReply = scTvTeacherReply;
    this.scViewBottom = scViewBottom;
    this.scViewLinkLineLeft = scViewLinkLineLeft;
    this.scViewLinkLineRight = scViewLinkLineRight;
  }

  /**
   * Every field of this binding was found by searching down from this view, so all of them are its
   * descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater creates no layout params for the root from one and the root
   * is returned unattached.
   */
  @NonNull
  public static StudyCenterActivityChooseFitStudyPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterActivityChooseFitStudyPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return parent instead of the layout root and bind would search the wrong view; parent
    // is still passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.study_center_activity_choose_fit_study_plan, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching has already happened, so if bind throws here the root is left added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, not only one from inflate; the view itself
   * must be a ConstraintLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static StudyCenterActivityChooseFitStudyPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The labeled block lets each failed lookup leave with break and fall through to the single
    // throw after it; only a run where all lookups succeed reaches the return inside the block.
    missingId: {
      // missingId is set before each lookup, so at a break it already holds the name of the view
      // just searched for.
      missingId = "collapsingToolbarLayout";
      // findViewById searches rootView and its descendants and returns null when nothing matches;
      // a match of the wrong class fails the assignment with ClassCastException, not the
      // missing-view error.
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      missingId = "groupAddWechat";
      Group groupAddWechat = rootView.findViewById(R.id.group_add_wechat);
      if (groupAddWechat == null) {
        break missingId;
      }

      missingId = "groupMultipleCategory";
      Group groupMultipleCategory = rootView.findViewById(R.id.group_multiple_category);
      if (groupMultipleCategory == null) {
        break missingId;
      }

      missingId = "mainAppbar";
      AppBarLayout mainAppbar = rootView.findViewById(R.id.main_appbar);
      if (mainAppbar == null) {
        break missingId;
      }

      missingId = "scFlChooseContent";
      FrameLayout scFlChooseContent = rootView.findViewById(R.id.sc_fl_choose_content);
      if (scFlChooseContent == null) {
        break missingId;
      }

      missingId = "scIvStep1";
      ImageView scIvStep1 = rootView.findViewById(R.id.sc_iv_step1);
      if (scIvStep1 == null) {
        break missingId;
      }

      // Because lookups run in this order, if sc_iv_step2 and sc_tv_step1_desc are both absent
      // only scIvStep2 is reported.
      missingId = "scIvStep2";
      ImageView scIvStep2 = rootView.findViewById(R.id.sc_iv_step2);
      if (scIvStep2 == null) {
        break missingId;
      }

      missingId = "scIvTeacherAvatar";
      ImageView scIvTeacherAvatar = rootView.findViewById(R.id.sc_iv_teacher_avatar);
      if (scIvTeacherAvatar == null) {
        break missingId;
      }

      missingId = "scLlSelectedCategory";
      CanvasClipConst scLlSelectedCategory = rootView.findViewById(R.id.sc_ll_selected_category);
      if (scLlSelectedCategory == null) {
        break missingId;
      }

      missingId = "scTitleBarPrepareBeforeClass";
      TitleBar scTitleBarPrepareBeforeClass = rootView.findViewById(R.id.sc_titleBar_prepare_before_class);
      if (scTitleBarPrepareBeforeClass == null) {
        break missingId;
      }

      missingId = "scTvAdjustPrepareExamSubject";
      TextView scTvAdjustPrepareExamSubject = rootView.findViewById(R.id.sc_tv_adjust_prepare_exam_subject);
      if (scTvAdjustPrepareExamSubject == null) {
        break missingId;
      }

      missingId = "scTvChooseFitStudyPlanNext";
      CanvasClipTextView scTvChooseFitStudyPlanNext = rootView.findViewById(R.id.sc_tv_choose_fit_study_plan_next);
      if (scTvChooseFitStudyPlanNext == null) {
        break missingId;
      }

      missingId = "scTvIsAddTeacher";
      TextView scTvIsAddTeacher = rootView.findViewById(R.id.sc_tv_is_add_teacher);
      if (scTvIsAddTeacher == null) {
        break missingId;
      }

      missingId = "scTvSelectedPrepareExamSubject";
      TextView scTvSelectedPrepareExamSubject = rootView.findViewById(R.id.sc_tv_selected_prepare_exam_subject);
      if (scTvSelectedPrepareExamSubject == null) {
        break missingId;
      }

      missingId = "scTvStep1Desc";
      TextView scTvStep1Desc = rootView.findViewById(R.id.sc_tv_step1_desc);
      if (scTvStep1Desc == null) {
        break missingId;
      }

      missingId = "scTvStep2Desc";
      TextView scTvStep2Desc = rootView.findViewById(R.id.sc_tv_step2_desc);
      if (scTvStep2Desc == null) {
        break missingId;
      }

      missingId = "scTvTeacherName";
      MediumBoldTextView scTvTeacherName = rootView.findViewById(R.id.sc_tv_teacher_name);
      if (scTvTeacherName == null) {
        break missingId;
      }

      missingId = "scTvTeacherReply";
      CanvasClipTextView scTvTeacherReply = rootView.findViewById(R.id.sc_tv_teacher_reply);
      if (scTvTeacherReply == null) {
        break missingId;
      }

      missingId = "scViewBottom";
      View scViewBottom = rootView.findViewById(R.id.sc_view_bottom);
      if (scViewBottom == null) {
        break missingId;
      }

      missingId = "scViewLinkLineLeft";
      View scViewLinkLineLeft = rootView.findViewById(R.id.sc_view_link_line_left);
      if (scViewLinkLineLeft == null) {
        break missingId;
      }

      missingId = "scViewLinkLineRight";
      View scViewLinkLineRight = rootView.findViewById(R.id.sc_view_link_line_right);
      if (scViewLinkLineRight == null) {
        break missingId;
      }

      return new StudyCenterActivityChooseFitStudyPlanBinding((ConstraintLayout) rootView,
          collapsingToolbarLayout, groupAddWechat, groupMultipleCategory, mainAppbar,
          scFlChooseContent, scIvStep1, scIvStep2, scIvTeacherAvatar, scLlSelectedCategory,
          scTitleBarPrepareBeforeClass, scTvAdjustPrepareExamSubject, scTvChooseFitStudyPlanNext,
          scTvIsAddTeacher, scTvSelectedPrepareExamSubject, scTvStep1Desc, scTvStep2Desc,
          scTvTeacherName, scTvTeacherReply, scViewBottom, scViewLinkLineLeft, scViewLinkLineRight);
    }
    // For example, a root lacking sc_view_bottom but holding the earlier IDs gives "Missing
    // required view with ID: scViewBottom"; throwing instead of returning keeps the @NonNull
    // fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

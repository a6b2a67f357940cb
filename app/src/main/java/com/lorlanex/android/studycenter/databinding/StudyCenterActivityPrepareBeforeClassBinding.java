/*
 * Holds typed references to the views of the prepare-before-class layout, so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout resource and passes its root to bind. They can also call bind directly on a view already
 * inflated from that layout. bind resolves each of the 37 child views by id and calls the private
 * constructor only when all are found, so every public field is non-null for the life of the
 * instance. The root must be a ConstraintLayout, because bind casts it to that type and getRoot
 * returns it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.studycenter.R;

/**
 * A view binding for the layout file
 * {@code study_center_activity_prepare_before_class.xml}.
 */
public final class StudyCenterActivityPrepareBeforeClassBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept under its ConstraintLayout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccContent;

  @NonNull
  public final CanvasClipTextView ccGotoEditStudyPlan;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views are shown or hidden together rather than one by one.
   */
  @NonNull
  public final Group groupStudyPlan;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CanvasClipConst scCcAddWechat;

  @NonNull
  public final CanvasClipConst scCcCourseCharacteristics;

  @NonNull
  public final CanvasClipConst scCcStudyLogic;

  @NonNull
  public final CanvasClipConst scCcStudyPlan;

  @NonNull
  public final CanvasClipConst scCcTestPreparationGuidance;

  /**
   * Another Group; its visibility spreads to its referenced views in the same way as
   * groupStudyPlan.
   */
  @NonNull
  public final Group scGroupAddWechat;

  @NonNull
  public final Group scGroupGuide;

  @NonNull
  public final ImageView scIvWechat;

  @NonNull
  public final LinearLayout scLlGuide;

  @NonNull
  public final TitleBar scTitleBarPrepareBeforeClass;

  @NonNull
  public final TextView scTvAddWechatDesc;

  @NonNull
  public final TextView scTvAddWechatTitle;

  @NonNull
  public final TextView scTvBottomTips;

  /**
   * Declared as ImageView despite its name, so callers can use only image APIs on it without a
   * cast.
   */
  @NonNull
  public final ImageView scTvCourseCharacteristicsType;

  @NonNull
  public final CanvasClipTextView scTvGotoAdd;

  @NonNull
  public final TextView scTvSelectStudyPlanDesc;

  @NonNull
  public final TextView scTvSelectStudyPlanTitle;

  @NonNull
  public final ImageView scTvStudyLogicType;

  @NonNull
  public final ImageView scTvStudyPlanType;

  @NonNull
  public final ImageView scTvTestPreparationGuidanceType;

  @NonNull
  public final TextView scTvTestPreparationGuideTxt;

  @NonNull
  public final CanvasView scViewDot1;

  @NonNull
  public final CanvasView scViewDot2;

  @NonNull
  public final CanvasView scViewDot3;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View scViewDotted1;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null;
   * the constructor itself stores the references without any checks.
   */
  private StudyCenterActivityPrepareBeforeClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccContent, @NonNull CanvasClipTextView ccGotoEditStudyPlan,
      @NonNull Group groupStudyPlan, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull CanvasClipConst scCcAddWechat, @NonNull CanvasClipConst scCcCourseCharacteristics,
      @NonNull CanvasClipConst scCcStudyLogic, @NonNull CanvasClipConst scCcStudyPlan,
      @NonNull CanvasClipConst scCcTestPreparationGuidance, @NonNull Group scGroupAddWechat,
      @NonNull Group scGroupGuide, @NonNull ImageView scIvWechat, @NonNull LinearLayout scLlGuide,
      @NonNull TitleBar scTitleBarPrepareBeforeClass, @NonNull TextView scTvAddWechatDesc,
      @NonNull TextView scTvAddWechatTitle, @NonNull TextView scTvBottomTips,
      @NonNull ImageView scTvCourseCharacteristicsType, @NonNull CanvasClipTextView scTvGotoAdd,
      @NonNull TextView scTvSelectStudyPlanDesc, @NonNull TextView scTvSelectStudyPlanTitle,
      @NonNull ImageView scTvStudyLogicType, @NonNull ImageView scTvStudyPlanType,
      @NonNull ImageView scTvTestPreparationGuidanceType, @NonNull TextView scTvTestPreparationGuideTxt,
      @NonNull CanvasView scViewDot1, @NonNull CanvasView scViewDot2, @NonNull CanvasView scViewDot3,
      @NonNull View scViewDotted1, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.ccContent = ccContent;
    this.ccGotoEditStudyPlan = ccGotoEditStudyPlan;
    this.groupStudyPlan = groupStudyPlan;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.scCcAddWechat = scCcAddWechat;
    this.scCcCourseCharacteristics = scCcCourseCharacteristics;
    this.scCcStudyLogic = scCcStudyLogic;
    this.scCcStudyPlan = scCcStudyPlan;
    this.scCcTestPreparationGuidance = scCcTestPreparationGuidance;
    this.scGroupAddWechat = scGroupAddWechat;
    this.scGroupGuide = scGroupGuide;
    this.scIvWechat = scIvWechat;
    this.scLlGuide = scLlGuide;
    this.scTitleBarPrepareBeforeClass = scTitleBarPrepareBeforeClass;
    this.scTvAddWechatDesc = scTvAddWechatDesc;
    this.scTvAddWechatTitle = scTvAddWechatTitle;
    this.scTvBottomTips = scTvBottomTips;
    this.scTvCourseCharacteristicsType = scTvCourseCharacteristicsType;
    this.scTvGotoAdd = scTvGotoAdd;
    this.scTvSelectStudyPlanDesc = scTvSelectStudyPlanDesc;
    this.scTvSelectStudyPlanTitle = scTvSelectStudyPlanTitle;
    this.scTvStudyLogicType = scTvStudyLogicType;
    this.scTvStudyPlanType = scTvStudyPlanType;
    this.scTvTestPreparationGuidanceType = scTvTestPreparationGuidanceType;
    this.scTvTestPreparationGuideTxt = scTvTestPreparationGuideTxt;
    this.scViewDot1 = scViewDot1;
    this.scViewDot2 = scViewDot2;
    this.scViewDot3 = scViewDot3;
    this.scViewDotted1 = scViewDotted1;
    this.statusView = statusView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, not a new inflation; repeated calls give the same
    // instance.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the layout's root element are not turned
   * into LayoutParams until a caller adds the root to a parent.
   */
  @NonNull
  public static StudyCenterActivityPrepareBeforeClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterActivityPrepareBeforeClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's LayoutParams for the parent's type,
    // while false keeps the call returning the inflated root itself. With true it would return
    // parent, and bind would then look up ids in, and cast, the wrong view.
    View root = inflater.inflate(R.layout.study_center_activity_prepare_before_class, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by inflate; it reads ids
   * but changes nothing in the hierarchy.
   */
  @NonNull
  public static StudyCenterActivityPrepareBeforeClassBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is named in the exception.
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below, while the success path
    // returns from inside the block, so the throw is reached only through a break.
    missingId: {
      // missingId is set before each lookup to the field name, not the resource id. For example,
      // if sc_cc_study_plan is absent, ten lookups succeed and the eleventh breaks with missingId
      // "scCcStudyPlan", so the message reads "Missing required view with ID: scCcStudyPlan".
      missingId = "ccContent";
      // findViewById searches rootView and its descendants; if two views share an id, only one of
      // them is bound here.
      ConstraintLayout ccContent = rootView.findViewById(R.id.cc_content);
      if (ccContent == null) {
        break missingId;
      }

      missingId = "ccGotoEditStudyPlan";
      CanvasClipTextView ccGotoEditStudyPlan = rootView.findViewById(R.id.cc_goto_edit_study_plan);
      if (ccGotoEditStudyPlan == null) {
        break missingId;
      }

      missingId = "groupStudyPlan";
      Group groupStudyPlan = rootView.findViewById(R.id.group_study_plan);
      if (groupStudyPlan == null) {
        break missingId;
      }

      missingId = "imageView2";
      // These ids keep camel case (R.id.imageView2), unlike the snake-case ids above; the field
      // name and the id match directly.
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "imageView5";
      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      missingId = "scCcAddWechat";
      CanvasClipConst scCcAddWechat = rootView.findViewById(R.id.sc_cc_add_wechat);
      if (scCcAddWechat == null) {
        break missingId;
      }

      missingId = "scCcCourseCharacteristics";
      CanvasClipConst scCcCourseCharacteristics = rootView.findViewById(R.id.sc_cc_course_characteristics);
      if (scCcCourseCharacteristics == null) {
        break missingId;
      }

      missingId = "scCcStudyLogic";
      CanvasClipConst scCcStudyLogic = rootView.findViewById(R.id.sc_cc_study_logic);
      if (scCcStudyLogic == null) {
        break missingId;
      }

      missingId = "scCcStudyPlan";
      CanvasClipConst scCcStudyPlan = rootView.findViewById(R.id.sc_cc_study_plan);
      if (scCcStudyPlan == null) {
        break missingId;
      }

      missingId = "scCcTestPreparationGuidance";
      CanvasClipConst scCcTestPreparationGuidance = rootView.findViewById(R.id.sc_cc_test_preparation_guidance);
      if (scCcTestPreparationGuidance == null) {
        break missingId;
      }

      missingId = "scGroupAddWechat";
      Group scGroupAddWechat = rootView.findViewById(R.id.sc_group_add_wechat);
      if (scGroupAddWechat == null) {
        break missingId;
      }

      missingId = "scGroupGuide";
      Group scGroupGuide = rootView.findViewById(R.id.sc_group_guide);
      if (scGroupGuide == null) {
        break missingId;
      }

      missingId = "scIvWechat";
      ImageView scIvWechat = rootView.findViewById(R.id.sc_iv_wechat);
      if (scIvWechat == null) {
        break missingId;
      }

      missingId = "scLlGuide";
      LinearLayout scLlGuide = rootView.findViewById(R.id.sc_ll_guide);
      if (scLlGuide == null) {
        break missingId;
      }

      missingId = "scTitleBarPrepareBeforeClass";
      TitleBar scTitleBarPrepareBeforeClass = rootView.findViewById(R.id.sc_titleBar_prepare_before_class);
      if (scTitleBarPrepareBeforeClass == null) {
        break missingId;
      }

      missingId = "scTvAddWechatDesc";
      TextView scTvAddWechatDesc = rootView.findViewById(R.id.sc_tv_add_wechat_desc);
      if (scTvAddWechatDesc == null) {
        break missingId;
      }

      missingId = "scTvAddWechatTitle";
      TextView scTvAddWechatTitle = rootView.findViewById(R.id.sc_tv_add_wechat_title);
      if (scTvAddWechatTitle == null) {
        break missingId;
      }

      missingId = "scTvBottomTips";
      TextView scTvBottomTips = rootView.findViewById(R.id.sc_tv_bottom_tips);
      if (scTvBottomTips == null) {
        break missingId;
      }

      missingId = "scTvCourseCharacteristicsType";
      ImageView scTvCourseCharacteristicsType = rootView.findViewById(R.id.sc_tv_course_characteristics_type);
      if (scTvCourseCharacteristicsType == null) {
        break missingId;
      }

      missingId = "scTvGotoAdd";
      CanvasClipTextView scTvGotoAdd = rootView.findViewById(R.id.sc_tv_goto_add);
      if (scTvGotoAdd == null) {
        break missingId;
      }

      missingId = "scTvSelectStudyPlanDesc";
      TextView scTvSelectStudyPlanDesc = rootView.findViewById(R.id.sc_tv_select_study_plan_desc);
      if (scTvSelectStudyPlanDesc == null) {
        break missingId;
      }

      missingId = "scTvSelectStudyPlanTitle";
      TextView scTvSelectStudyPlanTitle = rootView.findViewById(R.id.sc_tv_select_study_plan_title);
      if (scTvSelectStudyPlanTitle == null) {
        break missingId;
      }

      missingId = "scTvStudyLogicType";
      ImageView scTvStudyLogicType = rootView.findViewById(R.id.sc_tv_study_logic_type);
      if (scTvStudyLogicType == null) {
        break missingId;
      }

      missingId = "scTvStudyPlanType";
      ImageView scTvStudyPlanType = rootView.findViewById(R.id.sc_tv_study_plan_type);
      if (scTvStudyPlanType == null) {
        break missingId;
      }

      missingId = "scTvTestPreparationGuidanceType";
      ImageView scTvTestPreparationGuidanceType = rootView.findViewById(R.id.sc_tv_test_preparation_guidance_type);
      if (scTvTestPreparationGuidanceType == null) {
        break missingId;
      }

      missingId = "scTvTestPreparationGuideTxt";
      TextView scTvTestPreparationGuideTxt = rootView.findViewById(R.id.sc_tv_test_preparation_guide_txt);
      if (scTvTestPreparationGuideTxt == null) {
        break missingId;
      }

      missingId = "scViewDot1";
      CanvasView scViewDot1 = rootView.findViewById(R.id.sc_view_dot1);
      if (scViewDot1 == null) {
        break missingId;
      }

      missingId = "scViewDot2";
      CanvasView scViewDot2 = rootView.findViewById(R.id.sc_view_dot2);
      if (scViewDot2 == null) {
        break missingId;
      }

      missingId = "scViewDot3";
      CanvasView scViewDot3 = rootView.findViewById(R.id.sc_view_dot3);
      if (scViewDot3 == null) {
        break missingId;
      }

      missingId = "scViewDotted1";
      // Looked up as plain View, so a view of any class carrying this id passes the check.
      View scViewDotted1 = rootView.findViewById(R.id.sc_view_dotted1);
      if (scViewDotted1 == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "textView4";
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      missingId = "textView5";
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      missingId = "textView6";
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      missingId = "textView7";
      TextView textView7 = rootView.findViewById(R.id.textView7);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The cast assumes the layout's root
      // element is a ConstraintLayout; any other root type fails here with ClassCastException
      // rather than the NullPointerException below.
      return new StudyCenterActivityPrepareBeforeClassBinding((ConstraintLayout) rootView,
          ccContent, ccGotoEditStudyPlan, groupStudyPlan, imageView2, imageView3, imageView4,
          imageView5, scCcAddWechat, scCcCourseCharacteristics, scCcStudyLogic, scCcStudyPlan,
          scCcTestPreparationGuidance, scGroupAddWechat, scGroupGuide, scIvWechat, scLlGuide,
          scTitleBarPrepareBeforeClass, scTvAddWechatDesc, scTvAddWechatTitle, scTvBottomTips,
          scTvCourseCharacteristicsType, scTvGotoAdd, scTvSelectStudyPlanDesc,
          scTvSelectStudyPlanTitle, scTvStudyLogicType, scTvStudyPlanType,
          scTvTestPreparationGuidanceType, scTvTestPreparationGuideTxt, scViewDot1, scViewDot2,
          scViewDot3, scViewDotted1, statusView, textView4, textView5, textView6, textView7);
    }
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

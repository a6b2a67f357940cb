/*
 * Holds typed references to the views of the study_goods_category_mgr_dialog layout, whose root is
 * a LinearLayout. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up each required child by resource id and passes them all to the private constructor. A
 * binding therefore exists only when every lookup succeeded. The first missing child stops the
 * lookup and raises a NullPointerException naming that field. All references are final and fixed
 * at construction, so a re-inflated layout needs a new binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.category.dragrecyclerview.DragRecyclerView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.studycenter.R;

public final class StudyGoodsCategoryMgrDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CanvasClipConst ccDialogContainer;

  /**
   * A ConstraintLayout Group is a helper view rather than a container. Changing its visibility is
   * applied to the views it references, which lets one call show or hide several views together.
   */
  @NonNull
  public final Group groupUnSelected;

  @NonNull
  public final ImageView scIvSubjectMarClose;

  /**
   * Declared as the DragRecyclerView subtype, so the view at this id must be of that class. A
   * plain RecyclerView there would fail the cast inside bind.
   */
  @NonNull
  public final DragRecyclerView scRvSelectedPrepareExamSubject;

  @NonNull
  public final RecyclerView scRvUnselectedPrepareExamSubject;

  @NonNull
  public final TextView scTvAdjustPrepareExamPlan1;

  @NonNull
  public final TextView scTvAdjustPrepareExamPlan2;

  @NonNull
  public final TextView scTvSelectedPrepareExamSubjectDesc;

  @NonNull
  public final TextView scTvSelectedPrepareExamSubjectTxt;

  @NonNull
  public final TextView scTvUnselectedPrepareExamSubjectTxt;

  private StudyGoodsCategoryMgrDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CanvasClipConst ccDialogContainer, @NonNull Group groupUnSelected,
      @NonNull ImageView scIvSubjectMarClose,
      @NonNull DragRecyclerView scRvSelectedPrepareExamSubject,
      @NonNull RecyclerView scRvUnselectedPrepareExamSubject,
      @NonNull TextView scTvAdjustPrepareExamPlan1, @NonNull TextView scTvAdjustPrepareExamPlan2,
      @NonNull TextView scTvSelectedPrepareExamSubjectDesc,
      @NonNull TextView scTvSelectedPrepareExamSubjectTxt,
      @NonNull TextView scTvUnselectedPrepareExamSubjectTxt) {
    this.rootView = rootView;
    this.ccDialogContainer = ccDialogContainer;
    this.groupUnSelected = groupUnSelected;
    this.scIvSubjectMarClose = scIvSubjectMarClose;
    this.scRvSelectedPrepareExamSubject = scRvSelectedPrepareExamSubject;
    this.scRvUnselectedPrepareExamSubject = scRvUnselectedPrepareExamSubject;
    this.scTvAdjustPrepareExamPlan1 = scTvAdjustPrepareExamPlan1;
    this.scTvAdjustPrepareExamPlan2 = scTvAdjustPrepareExamPlan2;
    this.scTvSelectedPrepareExamSubjectDesc = scTvSelectedPrepareExamSubjectDesc;
    this.scTvSelectedPrepareExamSubjectTxt = scTvSelectedPrepareExamSubjectTxt;
    this.scTvUnselectedPrepareExamSubjectTxt = scTvUnselectedPrepareExamSubjectTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyGoodsCategoryMgrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsCategoryMgrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually below, so the returned View is the layout
    // root rather than the parent. Passing parent still lets the root's layout parameters be built
    // for that container type.
    View root = inflater.inflate(R.layout.study_goods_category_mgr_dialog, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsCategoryMgrDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the id and the field name before calling findViewById. A break therefore
    // leaves missingId holding the first absent view, in the order listed here.
    missingId: {
      id = R.id.cc_dialog_container;
      missingId = "ccDialogContainer";
      // findViewById searches the root itself as well as all of its descendants.
      CanvasClipConst ccDialogContainer = rootView.findViewById(id);
      if (ccDialogContainer == null) {
        break missingId;
      }

      id = R.id.group_un_selected;
      missingId = "groupUnSelected";
      Group groupUnSelected = rootView.findViewById(id);
      if (groupUnSelected == null) {
        break missingId;
      }

      id = R.id.sc_iv_subject_mar_close;
      missingId = "scIvSubjectMarClose";
      ImageView scIvSubjectMarClose = rootView.findViewById(id);
      if (scIvSubjectMarClose == null) {
        break missingId;
      }

      id = R.id.sc_rv_selected_prepare_exam_subject;
      missingId = "scRvSelectedPrepareExamSubject";
      DragRecyclerView scRvSelectedPrepareExamSubject = rootView.findViewById(id);
      if (scRvSelectedPrepareExamSubject == null) {
        break missingId;
      }

      id = R.id.sc_rv_unselected_prepare_exam_subject;
      missingId = "scRvUnselectedPrepareExamSubject";
      RecyclerView scRvUnselectedPrepareExamSubject = rootView.findViewById(id);
      if (scRvUnselectedPrepareExamSubject == null) {
        break missingId;
      }

      id = R.id.sc_tv_adjust_prepare_exam_plan1;
      missingId = "scTvAdjustPrepareExamPlan1";
      TextView scTvAdjustPrepareExamPlan1 = rootView.findViewById(id);
      if (scTvAdjustPrepareExamPlan1 == null) {
        break missingId;
      }

      id = R.id.sc_tv_adjust_prepare_exam_plan2;
      missingId = "scTvAdjustPrepareExamPlan2";
      TextView scTvAdjustPrepareExamPlan2 = rootView.findViewById(id);
      if (scTvAdjustPrepareExamPlan2 == null) {
        break missingId;
      }

      id = R.id.sc_tv_selected_prepare_exam_subject_desc;
      missingId = "scTvSelectedPrepareExamSubjectDesc";
      TextView scTvSelectedPrepareExamSubjectDesc = rootView.findViewById(id);
      if (scTvSelectedPrepareExamSubjectDesc == null) {
        break missingId;
      }

      id = R.id.sc_tv_selected_prepare_exam_subject_txt;
      missingId = "scTvSelectedPrepareExamSubjectTxt";
      TextView scTvSelectedPrepareExamSubjectTxt = rootView.findViewById(id);
      if (scTvSelectedPrepareExamSubjectTxt == null) {
        break missingId;
      }

      id = R.id.sc_tv_unselected_prepare_exam_subject_txt;
      missingId = "scTvUnselectedPrepareExamSubjectTxt";
      TextView scTvUnselectedPrepareExamSubjectTxt = rootView.findViewById(id);
      if (scTvUnselectedPrepareExamSubjectTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new StudyGoodsCategoryMgrDialogBinding((LinearLayout) rootView, ccDialogContainer,
          groupUnSelected, scIvSubjectMarClose, scRvSelectedPrepareExamSubject,
          scRvUnselectedPrepareExamSubject, scTvAdjustPrepareExamPlan1, scTvAdjustPrepareExamPlan2,
          scTvSelectedPrepareExamSubjectDesc, scTvSelectedPrepareExamSubjectTxt,
          scTvUnselectedPrepareExamSubjectTxt);
    }
    // Example: if sc_rv_unselected_prepare_exam_subject is absent but the four views checked
    // before it exist, the message ends in scRvUnselectedPrepareExamSubject. Ids after it are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

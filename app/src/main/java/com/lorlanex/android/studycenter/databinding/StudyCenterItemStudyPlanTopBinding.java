/*
 * Binds study_center_item_study_plan_top, a CanvasClipConst root with two text views: a plain
 * TextView and a MediumBoldTextView. inflate builds the view tree and passes it to bind. bind
 * finds both children in order and constructs the binding when both exist; otherwise it throws
 * with the name of the first one that is absent.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemStudyPlanTopBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final TextView scTvSelectStudyPlanDesc;

  /**
   * Declared as MediumBoldTextView, so the view under sc_tv_select_study_plan_desc_txt must be of
   * that class. The assignment from findViewById's generic result casts it and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final MediumBoldTextView scTvSelectStudyPlanDescTxt;

  private StudyCenterItemStudyPlanTopBinding(@NonNull CanvasClipConst rootView,
      @NonNull TextView scTvSelectStudyPlanDesc,
      @NonNull MediumBoldTextView scTvSelectStudyPlanDescTxt) {
    this.rootView = rootView;
    this.scTvSelectStudyPlanDesc = scTvSelectStudyPlanDesc;
    this.scTvSelectStudyPlanDescTxt = scTvSelectStudyPlanDescTxt;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemStudyPlanTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemStudyPlanTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Adding the view to it is left to the flag check,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.study_center_item_study_plan_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemStudyPlanTopBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "scTvSelectStudyPlanDesc";
      TextView scTvSelectStudyPlanDesc = rootView.findViewById(R.id.sc_tv_select_study_plan_desc);
      if (scTvSelectStudyPlanDesc == null) {
        break missingId;
      }

      missingId = "scTvSelectStudyPlanDescTxt";
      MediumBoldTextView scTvSelectStudyPlanDescTxt =
          rootView.findViewById(R.id.sc_tv_select_study_plan_desc_txt);
      if (scTvSelectStudyPlanDescTxt == null) {
        break missingId;
      }

      return new StudyCenterItemStudyPlanTopBinding((CanvasClipConst) rootView,
          scTvSelectStudyPlanDesc, scTvSelectStudyPlanDescTxt);
    }
    // If the first view is found but the second is not, missingId still holds
    // "scTvSelectStudyPlanDescTxt" when the break leaves the block, and that name ends the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

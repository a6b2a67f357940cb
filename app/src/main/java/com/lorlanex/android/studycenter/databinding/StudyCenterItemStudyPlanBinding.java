/*
 * Binds the layout study_center_item_study_plan, whose root is a CanvasClipConst, to five child
 * views: one ImageView, three TextViews and one CanvasClipTextView. inflate turns the resource
 * into a view and passes it to bind. bind looks the children up in a fixed order and either builds
 * the binding or throws, naming the first view it cannot find.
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
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemStudyPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as CanvasClipConst because bind casts the root view to that
   * class.
   */
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView scIvStudyPlanSelect;

  @NonNull
  public final TextView scTvDetails;

  @NonNull
  public final CanvasClipTextView scTvLabel;

  @NonNull
  public final TextView scTvStudyPlanDesc;

  @NonNull
  public final TextView scTvStudyPlanName;

  private StudyCenterItemStudyPlanBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView scIvStudyPlanSelect, @NonNull TextView scTvDetails,
      @NonNull CanvasClipTextView scTvLabel, @NonNull TextView scTvStudyPlanDesc,
      @NonNull TextView scTvStudyPlanName) {
    this.rootView = rootView;
    this.scIvStudyPlanSelect = scIvStudyPlanSelect;
    this.scTvDetails = scTvDetails;
    this.scTvLabel = scTvLabel;
    this.scTvStudyPlanDesc = scTvStudyPlanDesc;
    this.scTvStudyPlanName = scTvStudyPlanName;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens on the next lines,
    // and only when the flag asks for it.
    View root = inflater.inflate(R.layout.study_center_item_study_plan, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemStudyPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "scIvStudyPlanSelect";
      // The search covers rootView and its descendants. The select image is checked first, so it
      // is the one reported when several ids are missing.
      ImageView scIvStudyPlanSelect = rootView.findViewById(R.id.sc_iv_study_plan_select);
      if (scIvStudyPlanSelect == null) {
        break missingId;
      }

      missingId = "scTvDetails";
      TextView scTvDetails = rootView.findViewById(R.id.sc_tv_details);
      if (scTvDetails == null) {
        break missingId;
      }

      missingId = "scTvLabel";
      CanvasClipTextView scTvLabel = rootView.findViewById(R.id.sc_tv_label);
      if (scTvLabel == null) {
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

      // This cast throws ClassCastException if the layout's root is not a CanvasClipConst.
      return new StudyCenterItemStudyPlanBinding((CanvasClipConst) rootView, scIvStudyPlanSelect,
          scTvDetails, scTvLabel, scTvStudyPlanDesc, scTvStudyPlanName);
    }
    // For example, with sc_iv_study_plan_select and sc_tv_details present but sc_tv_label absent,
    // the message ends in "scTvLabel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout study_center_item_study_plan_bottom, a CanvasClipConst root holding a single
 * TextView, so callers get that text view as a field. inflate passes the inflated view to bind,
 * which throws if the text view cannot be found.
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

public final class StudyCenterItemStudyPlanBottomBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final TextView scTvStudyPlanBottomTxt;

  private StudyCenterItemStudyPlanBottomBinding(@NonNull CanvasClipConst rootView,
      @NonNull TextView scTvStudyPlanBottomTxt) {
    this.rootView = rootView;
    this.scTvStudyPlanBottomTxt = scTvStudyPlanBottomTxt;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemStudyPlanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemStudyPlanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params. Attaching waits for the
    // flag check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.study_center_item_study_plan_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemStudyPlanBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "scTvStudyPlanBottomTxt";
      TextView scTvStudyPlanBottomTxt = rootView.findViewById(R.id.sc_tv_study_plan_bottom_txt);
      if (scTvStudyPlanBottomTxt == null) {
        break missingId;
      }

      // The root must be a CanvasClipConst, or this cast throws ClassCastException.
      return new StudyCenterItemStudyPlanBottomBinding((CanvasClipConst) rootView,
          scTvStudyPlanBottomTxt);
    }
    // The message can only name "scTvStudyPlanBottomTxt", the single view looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

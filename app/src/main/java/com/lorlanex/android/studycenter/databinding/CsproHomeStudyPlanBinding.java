/*
 * Binds the cspro_home_study_plan layout into a caller-supplied parent: two custom plan views, a
 * CardView and three TextViews. inflate adds the layout's views to the parent and then binds the
 * parent itself, so getRoot() returns the caller's container. bind resolves the six children by id
 * in order and throws on the first missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProHomeTaskEmptyView;
import com.zaltenex.newclass.cspro.widget.CSProStudyPlanView;
import com.lorlanex.android.studycenter.R;

public final class CsproHomeStudyPlanBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever container the caller passed, not an element
   * of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adjustStudyPlan;

  @NonNull
  public final CSProHomeTaskEmptyView noSettingStudyPlan;

  @NonNull
  public final CardView studyPlanContent;

  @NonNull
  public final CSProStudyPlanView studyPlanView;

  @NonNull
  public final TextView studySelf;

  @NonNull
  public final TextView title;

  private CsproHomeStudyPlanBinding(@NonNull View rootView, @NonNull TextView adjustStudyPlan,
      @NonNull CSProHomeTaskEmptyView noSettingStudyPlan, @NonNull CardView studyPlanContent,
      @NonNull CSProStudyPlanView studyPlanView, @NonNull TextView studySelf,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adjustStudyPlan = adjustStudyPlan;
    this.noSettingStudyPlan = noSettingStudyPlan;
    this.studyPlanContent = studyPlanContent;
    this.studyPlanView = studyPlanView;
    this.studySelf = studySelf;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check rejects a null parent before inflating; without a parent there is no root
    // for the views to join or for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views directly to parent, so there is no
    // separate root view to return.
    inflater.inflate(R.layout.cspro_home_study_plan, parent);
    // bind searches the whole parent, so the children are found among whatever else the parent
    // already holds.
    return bind(parent);
  }

  @NonNull
  public static CsproHomeStudyPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "adjustStudyPlan";
      // findViewById returns the first match in the subtree, so the ids must resolve to the views
      // of this layout.
      TextView adjustStudyPlan = rootView.findViewById(R.id.adjust_study_plan);
      if (adjustStudyPlan == null) {
        break missingId;
      }

      missingId = "noSettingStudyPlan";
      // Assignment casts to the custom view class; a view with this id of another type throws
      // ClassCastException.
      CSProHomeTaskEmptyView noSettingStudyPlan = rootView.findViewById(R.id.no_setting_study_plan);
      if (noSettingStudyPlan == null) {
        break missingId;
      }

      missingId = "studyPlanContent";
      CardView studyPlanContent = rootView.findViewById(R.id.study_plan_content);
      if (studyPlanContent == null) {
        break missingId;
      }

      missingId = "studyPlanView";
      CSProStudyPlanView studyPlanView = rootView.findViewById(R.id.study_plan_view);
      if (studyPlanView == null) {
        break missingId;
      }

      missingId = "studySelf";
      TextView studySelf = rootView.findViewById(R.id.study_self);
      if (studySelf == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // No cast is needed here because the root field is a plain View.
      return new CsproHomeStudyPlanBinding(rootView, adjustStudyPlan, noSettingStudyPlan,
          studyPlanContent, studyPlanView, studySelf, title);
    }
    // The message names the field, not the id. If study_plan_view is absent it ends in
    // "studyPlanView", and the last two lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

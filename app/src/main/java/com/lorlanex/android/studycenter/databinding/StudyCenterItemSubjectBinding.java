/*
 * Binds study_center_item_subject, whose root is a ConstraintLayout, to four children: a
 * CanvasClipLine, an ImageView and two TextViews. Both inflate overloads end in bind. bind looks
 * the children up in declaration order and throws a NullPointerException naming the first absent
 * one, so a returned binding has every field set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemSubjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout must have one at
   * the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipLine scCcCategory;

  @NonNull
  public final ImageView scIvSelect;

  @NonNull
  public final TextView scTvSubjectGroup;

  @NonNull
  public final TextView scTvSubjectName;

  private StudyCenterItemSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipLine scCcCategory, @NonNull ImageView scIvSelect,
      @NonNull TextView scTvSubjectGroup, @NonNull TextView scTvSubjectName) {
    this.rootView = rootView;
    this.scCcCategory = scCcCategory;
    this.scIvSelect = scIvSelect;
    this.scTvSubjectGroup = scTvSubjectGroup;
    this.scTvSubjectName = scTvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view. addView below
    // does that only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.study_center_item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "scCcCategory";
      // The CanvasClipLine type comes from the assignment. A view of another class under this id
      // therefore throws ClassCastException rather than yielding null.
      CanvasClipLine scCcCategory = rootView.findViewById(R.id.sc_cc_category);
      if (scCcCategory == null) {
        break missingId;
      }

      missingId = "scIvSelect";
      ImageView scIvSelect = rootView.findViewById(R.id.sc_iv_select);
      if (scIvSelect == null) {
        break missingId;
      }

      missingId = "scTvSubjectGroup";
      TextView scTvSubjectGroup = rootView.findViewById(R.id.sc_tv_subject_group);
      if (scTvSubjectGroup == null) {
        break missingId;
      }

      missingId = "scTvSubjectName";
      TextView scTvSubjectName = rootView.findViewById(R.id.sc_tv_subject_name);
      if (scTvSubjectName == null) {
        break missingId;
      }

      return new StudyCenterItemSubjectBinding((ConstraintLayout) rootView, scCcCategory,
          scIvSelect, scTvSubjectGroup, scTvSubjectName);
    }
    // For example, with sc_cc_category and sc_iv_select found but sc_tv_subject_group missing, the
    // message ends with "scTvSubjectGroup", and sc_tv_subject_name is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

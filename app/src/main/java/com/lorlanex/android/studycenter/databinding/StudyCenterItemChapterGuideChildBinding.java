/*
 * Binds the study_center_item_chapter_guide_child layout: a ConstraintLayout root holding a
 * TagFlowLayout and a TextView. Both inflate overloads funnel into bind, which finds the two views
 * by ID or throws a NullPointerException naming the missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemChapterGuideChildBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowChapterQstatus;

  @NonNull
  public final TextView textQstatusDesc;

  private StudyCenterItemChapterGuideChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowChapterQstatus, @NonNull TextView textQstatusDesc) {
    this.rootView = rootView;
    this.flowChapterQstatus = flowChapterQstatus;
    this.textQstatusDesc = textQstatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemChapterGuideChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemChapterGuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterward only when requested. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_center_item_chapter_guide_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemChapterGuideChildBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // flow_chapter_qstatus is checked before text_qstatus_desc, so when both are missing, the
    // error names flowChapterQstatus.
    missingId: {
      id = R.id.flow_chapter_qstatus;
      TagFlowLayout flowChapterQstatus = rootView.findViewById(id);
      if (flowChapterQstatus == null) {
        missingId = "flowChapterQstatus";
        break missingId;
      }

      id = R.id.text_qstatus_desc;
      TextView textQstatusDesc = rootView.findViewById(id);
      if (textQstatusDesc == null) {
        missingId = "textQstatusDesc";
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new StudyCenterItemChapterGuideChildBinding((ConstraintLayout) rootView,
          flowChapterQstatus, textQstatusDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

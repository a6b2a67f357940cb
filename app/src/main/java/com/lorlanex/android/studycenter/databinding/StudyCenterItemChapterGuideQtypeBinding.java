/*
 * Wraps the study_center_item_chapter_guide_qtype layout, a ConstraintLayout that holds a
 * TagFlowLayout and a TextView. inflate creates the view tree without attaching it, adds it to the
 * parent by hand if asked, and hands it to bind. bind looks up both children in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first field it could not
 * find.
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

public final class StudyCenterItemChapterGuideQtypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowChapterQtype;

  @NonNull
  public final TextView textQtypeDesc;

  private StudyCenterItemChapterGuideQtypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowChapterQtype, @NonNull TextView textQtypeDesc) {
    this.rootView = rootView;
    this.flowChapterQtype = flowChapterQtype;
    this.textQtypeDesc = textQtypeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemChapterGuideQtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemChapterGuideQtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_center_item_chapter_guide_qtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemChapterGuideQtypeBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before every lookup; with flowChapterQtype present and textQtypeDesc
    // absent, the break carries textQtypeDesc to the throw.
    missingId: {
      missingId = "flowChapterQtype";
      TagFlowLayout flowChapterQtype = rootView.findViewById(R.id.flow_chapter_qtype);
      if (flowChapterQtype == null) {
        break missingId;
      }

      missingId = "textQtypeDesc";
      TextView textQtypeDesc = rootView.findViewById(R.id.text_qtype_desc);
      if (textQtypeDesc == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // fails.
      return new StudyCenterItemChapterGuideQtypeBinding((ConstraintLayout) rootView,
          flowChapterQtype, textQtypeDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

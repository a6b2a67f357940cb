/*
 * Binds a calendar header study-data layout: a ConstraintLayout root with two TextViews for a
 * target knowledge count and a target study length. inflate creates the tree, adds it to a parent
 * on request, and hands it to bind. bind finds both TextViews by ID and returns them with the root
 * in one holder, or throws naming the first one absent.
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

import com.lorlanex.android.studycenter.R;

public final class CsproHomeCalendarHeaderStudyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTargetKnowledgeCount;

  @NonNull
  public final TextView textTargetStudyLength;

  private CsproHomeCalendarHeaderStudyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTargetKnowledgeCount, @NonNull TextView textTargetStudyLength) {
    this.rootView = rootView;
    this.textTargetKnowledgeCount = textTargetKnowledgeCount;
    this.textTargetStudyLength = textTargetStudyLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeCalendarHeaderStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout attributes into layout params.
    // Whoever adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeCalendarHeaderStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_home_calendar_header_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeCalendarHeaderStudyDataBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when both IDs are missing the message names
    // textTargetKnowledgeCount, the first one checked.
    String missingId;
    missingId: {
      missingId = "textTargetKnowledgeCount";
      TextView textTargetKnowledgeCount = (TextView) rootView.findViewById(R.id.text_target_knowledge_count);
      if (textTargetKnowledgeCount == null) {
        break missingId;
      }

      missingId = "textTargetStudyLength";
      TextView textTargetStudyLength = (TextView) rootView.findViewById(R.id.text_target_study_length);
      if (textTargetStudyLength == null) {
        break missingId;
      }

      return new CsproHomeCalendarHeaderStudyDataBinding((ConstraintLayout) rootView,
          textTargetKnowledgeCount, textTargetStudyLength);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sixteen child views of the study-data layout to typed fields: three nested
 * ConstraintLayout containers, three DonutProgress widgets and ten TextViews. Both inflate
 * overloads delegate to bind. bind looks up every view by resource ID under the given root, in the
 * order the fields are declared. The first absent view ends the search with an exception naming
 * it. When all are present, bind passes them positionally to the private constructor and returns a
 * holder whose getRoot gives back the root.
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

import com.lorlanex.android.platform.widgets.DonutProgress;
import com.lorlanex.android.studycenter.R;

public final class CsproHomeStudyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the layout must declare this ID with that class or the
   * assignment in bind throws ClassCastException; the same holds for studyLengthData and
   * studyRateData.
   */
  @NonNull
  public final ConstraintLayout knowledgeData;

  /**
   * The three DonutProgress fields are only located and cast here; bind sets no values on them.
   */
  @NonNull
  public final DonutProgress knowledgeRateProgress;

  @NonNull
  public final DonutProgress lengthRateProgress;

  @NonNull
  public final DonutProgress rateProgress;

  @NonNull
  public final ConstraintLayout studyLengthData;

  @NonNull
  public final ConstraintLayout studyRateData;

  /**
   * textTitle and tvTitle are two distinct views with IDs text_title and tv_title; mixing them up
   * still compiles, because both are TextViews.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvKnowledgeData;

  @NonNull
  public final TextView tvKnowledgePassRate;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvLengthData;

  @NonNull
  public final TextView tvLengthPassRate;

  @NonNull
  public final TextView tvLengthTitle;

  /**
   * Shares the ID name tv_pass_rate with the pass-rate binding, but lookups are scoped to this
   * root, so each binding gets its own view.
   */
  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes seventeen positional parameters, ten of them TextViews. A swapped argument between two
   * TextViews would compile and silently bind the wrong view, so order must match the call in
   * bind.
   */
  private CsproHomeStudyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout knowledgeData, @NonNull DonutProgress knowledgeRateProgress,
      @NonNull DonutProgress lengthRateProgress, @NonNull DonutProgress rateProgress,
      @NonNull ConstraintLayout studyLengthData, @NonNull ConstraintLayout studyRateData,
      @NonNull TextView textTitle, @NonNull TextView tvData, @NonNull TextView tvKnowledgeData,
      @NonNull TextView tvKnowledgePassRate, @NonNull TextView tvKnowledgeTitle,
      @NonNull TextView tvLengthData, @NonNull TextView tvLengthPassRate,
      @NonNull TextView tvLengthTitle, @NonNull TextView tvPassRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.knowledgeData = knowledgeData;
    this.knowledgeRateProgress = knowledgeRateProgress;
    this.lengthRateProgress = lengthRateProgress;
    this.rateProgress = rateProgress;
    this.studyLengthData = studyLengthData;
    this.studyRateData = studyRateData;
    this.textTitle = textTitle;
    this.tvData = tvData;
    this.tvKnowledgeData = tvKnowledgeData;
    this.tvKnowledgePassRate = tvKnowledgePassRate;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvLengthData = tvLengthData;
    this.tvLengthPassRate = tvLengthPassRate;
    this.tvLengthTitle = tvLengthTitle;
    this.tvPassRate = tvPassRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; attaching happens next if
    // requested.
    View root = inflater.inflate(R.layout.cspro_home_study_data, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeStudyDataBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Sixteen lookups run in sequence inside this labeled block. The first that returns null
    // records its field name and breaks out, so a layout missing both rate_progress and tv_title
    // reports only rateProgress.
    missingId: {
      id = R.id.knowledge_data;
      ConstraintLayout knowledgeData = rootView.findViewById(id);
      if (knowledgeData == null) {
        missingId = "knowledgeData";
        break missingId;
      }

      id = R.id.knowledge_rate_progress;
      DonutProgress knowledgeRateProgress = rootView.findViewById(id);
      if (knowledgeRateProgress == null) {
        missingId = "knowledgeRateProgress";
        break missingId;
      }

      id = R.id.length_rate_progress;
      DonutProgress lengthRateProgress = rootView.findViewById(id);
      if (lengthRateProgress == null) {
        missingId = "lengthRateProgress";
        break missingId;
      }

      id = R.id.rate_progress;
      DonutProgress rateProgress = rootView.findViewById(id);
      if (rateProgress == null) {
        missingId = "rateProgress";
        break missingId;
      }

      id = R.id.study_length_data;
      ConstraintLayout studyLengthData = rootView.findViewById(id);
      if (studyLengthData == null) {
        missingId = "studyLengthData";
        break missingId;
      }

      id = R.id.study_rate_data;
      ConstraintLayout studyRateData = rootView.findViewById(id);
      if (studyRateData == null) {
        missingId = "studyRateData";
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        missingId = "tvData";
        break missingId;
      }

      id = R.id.tv_knowledge_data;
      TextView tvKnowledgeData = rootView.findViewById(id);
      if (tvKnowledgeData == null) {
        missingId = "tvKnowledgeData";
        break missingId;
      }

      id = R.id.tv_knowledge_pass_rate;
      TextView tvKnowledgePassRate = rootView.findViewById(id);
      if (tvKnowledgePassRate == null) {
        missingId = "tvKnowledgePassRate";
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = rootView.findViewById(id);
      if (tvKnowledgeTitle == null) {
        missingId = "tvKnowledgeTitle";
        break missingId;
      }

      id = R.id.tv_length_data;
      TextView tvLengthData = rootView.findViewById(id);
      if (tvLengthData == null) {
        missingId = "tvLengthData";
        break missingId;
      }

      id = R.id.tv_length_pass_rate;
      TextView tvLengthPassRate = rootView.findViewById(id);
      if (tvLengthPassRate == null) {
        missingId = "tvLengthPassRate";
        break missingId;
      }

      id = R.id.tv_length_title;
      TextView tvLengthTitle = rootView.findViewById(id);
      if (tvLengthTitle == null) {
        missingId = "tvLengthTitle";
        break missingId;
      }

      // Looked up like the others; found under this root only, independent of any tv_pass_rate in
      // other layouts.
      id = R.id.tv_pass_rate;
      TextView tvPassRate = rootView.findViewById(id);
      if (tvPassRate == null) {
        missingId = "tvPassRate";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must be a ConstraintLayout or the
      // cast throws, and arguments follow the constructor's parameter order exactly.
      return new CsproHomeStudyDataBinding((ConstraintLayout) rootView, knowledgeData,
          knowledgeRateProgress, lengthRateProgress, rateProgress, studyLengthData, studyRateData,
          textTitle, tvData, tvKnowledgeData, tvKnowledgePassRate, tvKnowledgeTitle, tvLengthData,
          tvLengthPassRate, tvLengthTitle, tvPassRate, tvTitle);
    }
    // The thrown message uses the field name, such as tvLengthTitle, not the resource name
    // tv_length_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

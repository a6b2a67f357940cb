/*
 * Binds the views of layout cspro_include_home_summation_study to typed public fields so callers
 * reach them without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by ID and, only once every lookup has succeeded,
 * builds an instance through the private constructor. Otherwise it throws, so a returned binding
 * never holds a null field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeHomeSummationStudyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to CardView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View sumDividerH;

  @NonNull
  public final View sumDividerV;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAvgStudyDuration;

  @NonNull
  public final TextView tvSumStudyDuration;

  @NonNull
  public final TextView tvSumStudyKnowledge;

  @NonNull
  public final TextView tvTitleSummation;

  @NonNull
  public final TextView tvTotalKnowledgeCount;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view;
   * each field is assigned exactly once here.
   */
  private CsproIncludeHomeSummationStudyBinding(@NonNull CardView rootView,
      @NonNull View sumDividerH, @NonNull View sumDividerV, @NonNull TextView textView11,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView18,
      @NonNull TextView tvAvgStudyDuration, @NonNull TextView tvSumStudyDuration,
      @NonNull TextView tvSumStudyKnowledge, @NonNull TextView tvTitleSummation,
      @NonNull TextView tvTotalKnowledgeCount) {
    this.rootView = rootView;
    this.sumDividerH = sumDividerH;
    this.sumDividerV = sumDividerV;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.tvAvgStudyDuration = tvAvgStudyDuration;
    this.tvSumStudyDuration = tvSumStudyDuration;
    this.tvSumStudyKnowledge = tvSumStudyKnowledge;
    this.tvTitleSummation = tvTitleSummation;
    this.tvTotalKnowledgeCount = tvTotalKnowledgeCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeHomeSummationStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached view tree, and the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeHomeSummationStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent. The
    // parent is still used to size the root's layout params, and attaching happens explicitly on
    // the next lines.
    View root = inflater.inflate(R.layout.cspro_include_home_summation_study, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeHomeSummationStudyBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its field name.
    String missingId;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw with missingId holding the name set just before that lookup.
    missingId: {
      missingId = "sumDividerH";
      View sumDividerH = rootView.findViewById(R.id.sum_divider_h);
      if (sumDividerH == null) {
        break missingId;
      }

      missingId = "sumDividerV";
      View sumDividerV = rootView.findViewById(R.id.sum_divider_v);
      if (sumDividerV == null) {
        break missingId;
      }

      missingId = "textView11";
      TextView textView11 = rootView.findViewById(R.id.textView11);
      if (textView11 == null) {
        break missingId;
      }

      missingId = "textView14";
      TextView textView14 = rootView.findViewById(R.id.textView14);
      if (textView14 == null) {
        break missingId;
      }

      missingId = "textView15";
      TextView textView15 = rootView.findViewById(R.id.textView15);
      if (textView15 == null) {
        break missingId;
      }

      missingId = "textView18";
      TextView textView18 = rootView.findViewById(R.id.textView18);
      if (textView18 == null) {
        break missingId;
      }

      missingId = "tvAvgStudyDuration";
      TextView tvAvgStudyDuration = rootView.findViewById(R.id.tv_avg_study_duration);
      if (tvAvgStudyDuration == null) {
        break missingId;
      }

      missingId = "tvSumStudyDuration";
      TextView tvSumStudyDuration = rootView.findViewById(R.id.tv_sum_study_duration);
      if (tvSumStudyDuration == null) {
        break missingId;
      }

      missingId = "tvSumStudyKnowledge";
      TextView tvSumStudyKnowledge = rootView.findViewById(R.id.tv_sum_study_knowledge);
      if (tvSumStudyKnowledge == null) {
        break missingId;
      }

      missingId = "tvTitleSummation";
      TextView tvTitleSummation = rootView.findViewById(R.id.tv_title_summation);
      if (tvTitleSummation == null) {
        break missingId;
      }

      missingId = "tvTotalKnowledgeCount";
      TextView tvTotalKnowledgeCount = rootView.findViewById(R.id.tv_total_knowledge_count);
      if (tvTotalKnowledgeCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // bind is handed a root that is not a CardView.
      return new CsproIncludeHomeSummationStudyBinding((CardView) rootView, sumDividerH,
          sumDividerV, textView11, textView14, textView15, textView18, tvAvgStudyDuration,
          tvSumStudyDuration, tvSumStudyKnowledge, tvTitleSummation, tvTotalKnowledgeCount);
    }
    // For example, if R.id.sum_divider_v is absent but sum_divider_h exists, the message ends in
    // "sumDividerV". Later lookups never run, so only the first gap in this order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

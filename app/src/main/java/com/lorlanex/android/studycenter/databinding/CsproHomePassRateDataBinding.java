/*
 * Binds the five child views of the pass-rate layout, whose root is a CardView, to typed fields.
 * Both inflate overloads end in bind, which looks each view up by resource ID under the given
 * root. It throws, naming the first view not found, or else returns a holder whose getRoot hands
 * back the card.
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

import com.lorlanex.android.platform.widgets.DonutProgress;
import com.lorlanex.android.studycenter.R;

public final class CsproHomePassRateDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * findViewById is generic, so assigning its result to DonutProgress inserts a cast. A view with
   * this ID but another class makes bind throw ClassCastException.
   */
  @NonNull
  public final DonutProgress passRateProgress;

  /**
   * The ID is R.id.textView10 as written, unlike the snake_case IDs of the other views here.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvTitleStudyLog;

  private CsproHomePassRateDataBinding(@NonNull CardView rootView,
      @NonNull DonutProgress passRateProgress, @NonNull TextView textView10,
      @NonNull TextView tipsContent, @NonNull TextView tvPassRate, @NonNull TextView tvTitleStudyLog) {
    this.rootView = rootView;
    this.passRateProgress = passRateProgress;
    this.textView10 = textView10;
    this.tipsContent = tipsContent;
    this.tvPassRate = tvPassRate;
    this.tvTitleStudyLog = tvTitleStudyLog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomePassRateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomePassRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root is added to it is decided
    // below.
    View root = inflater.inflate(R.layout.cspro_home_pass_rate_data, parent, false);
    // A true attachToParent with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomePassRateDataBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order, and the first null ends the block. A card missing both
    // tips_content and tv_pass_rate therefore reports only tipsContent.
    missingId: {
      id = R.id.pass_rate_progress;
      DonutProgress passRateProgress = rootView.findViewById(id);
      if (passRateProgress == null) {
        missingId = "passRateProgress";
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        missingId = "textView10";
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        missingId = "tipsContent";
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = rootView.findViewById(id);
      if (tvPassRate == null) {
        missingId = "tvPassRate";
        break missingId;
      }

      id = R.id.tv_title_study_log;
      TextView tvTitleStudyLog = rootView.findViewById(id);
      if (tvTitleStudyLog == null) {
        missingId = "tvTitleStudyLog";
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a CardView.
      return new CsproHomePassRateDataBinding((CardView) rootView, passRateProgress, textView10,
          tipsContent, tvPassRate, tvTitleStudyLog);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the card laid out by R.layout.cspro_include_home_pass_rate: a
 * DonutProgress from the platform widgets package plus four TextViews, under a CardView root. bind
 * looks each one up by ID in turn and throws on the first that is null. Only then does it build
 * the binding through the private constructor. Both inflate overloads end in bind, so inflated and
 * existing views are checked the same way.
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

public final class CsproIncludeHomePassRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DonutProgress passRateProgress;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvTitleStudyLog;

  /**
   * Private, so instances come only from bind and carry no null references.
   */
  private CsproIncludeHomePassRateBinding(@NonNull CardView rootView,
      @NonNull DonutProgress passRateProgress, @NonNull TextView textView10,
      @NonNull TextView textView9, @NonNull TextView tvPassRate, @NonNull TextView tvTitleStudyLog) {
    this.rootView = rootView;
    this.passRateProgress = passRateProgress;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.tvPassRate = tvPassRate;
    this.tvTitleStudyLog = tvTitleStudyLog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeHomePassRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeHomePassRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself. Attaching, if
    // asked, happens in the next step.
    View root = inflater.inflate(R.layout.cspro_include_home_pass_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeHomePassRateBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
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

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        missingId = "textView9";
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

      // Reached once all five lookups succeed. The CardView cast is the last check.
      return new CsproIncludeHomePassRateBinding((CardView) rootView, passRateProgress, textView10,
          textView9, tvPassRate, tvTitleStudyLog);
    }
    // With textView10 and tvPassRate both absent, the message reads "Missing required view with
    // ID: textView10", since textView10 is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a study-report progress layout whose root is a LinearLayout containing four
 * TextViews and a RoundProgressBar. inflate creates the layout and passes its root to bind. bind
 * finds each of the five children by ID in order and builds an instance only when all of them are
 * present. Otherwise it throws, naming the first missing view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.studycenter.R;

public final class CsproStudyReportProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvName;

  /**
   * Named tvStart but typed RoundProgressBar and bound from R.id.tv_start. Code that uses it must
   * treat it as a RoundProgressBar, not a TextView.
   */
  @NonNull
  public final RoundProgressBar tvStart;

  @NonNull
  public final TextView tvUpdateCount;

  private CsproStudyReportProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressValue, @NonNull TextView tvCompleteCount, @NonNull TextView tvName,
      @NonNull RoundProgressBar tvStart, @NonNull TextView tvUpdateCount) {
    this.rootView = rootView;
    this.progressValue = progressValue;
    this.tvCompleteCount = tvCompleteCount;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvUpdateCount = tvUpdateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproStudyReportProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams. If the root
    // is later added with addView and no params, the container's defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproStudyReportProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params, and attaching happens on the next lines. So
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.cspro_study_report_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproStudyReportProgressViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a failed search leaves that field's name for the exception.
    String missingId;
    missingView: {
      missingId = "progressValue";
      TextView progressValue = rootView.findViewById(R.id.progress_value);
      if (progressValue == null) {
        break missingView;
      }

      missingId = "tvCompleteCount";
      TextView tvCompleteCount = rootView.findViewById(R.id.tv_complete_count);
      if (tvCompleteCount == null) {
        break missingView;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingView;
      }

      missingId = "tvStart";
      RoundProgressBar tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        break missingView;
      }

      missingId = "tvUpdateCount";
      TextView tvUpdateCount = rootView.findViewById(R.id.tv_update_count);
      if (tvUpdateCount == null) {
        break missingView;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CsproStudyReportProgressViewBinding((LinearLayout) rootView, progressValue,
          tvCompleteCount, tvName, tvStart, tvUpdateCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the error-state include, whose root is a LoadingDataStatusView and which exposes one view
 * of that type found by resource ID. inflate creates the layout and passes the root to bind. bind
 * throws if the ID is absent and otherwise wraps both references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproIncludeEvaluateReportErrorBinding implements ViewBinding {
  @NonNull
  private final LoadingDataStatusView rootView;

  /**
   * Found with findViewById, which also checks the root itself, so this can be the same object as
   * rootView when the root carries this ID.
   */
  @NonNull
  public final LoadingDataStatusView layoutLoadingStatusView;

  private CsproIncludeEvaluateReportErrorBinding(@NonNull LoadingDataStatusView rootView,
                                                 @NonNull LoadingDataStatusView layoutLoadingStatusView) {
    this.rootView = rootView;
    this.layoutLoadingStatusView = layoutLoadingStatusView;
  }

  @Override
  @NonNull
  public LoadingDataStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeEvaluateReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static CsproIncludeEvaluateReportErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_evaluate_report_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeEvaluateReportErrorBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "layoutLoadingStatusView";
      LoadingDataStatusView layoutLoadingStatusView = rootView.findViewById(R.id.layout_loading_status_view);
      if (layoutLoadingStatusView == null) {
        break missingId;
      }

      return new CsproIncludeEvaluateReportErrorBinding((LoadingDataStatusView) rootView,
          layoutLoadingStatusView);
    }
    // Reached only when the single lookup fails; the message then ends with
    // layoutLoadingStatusView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

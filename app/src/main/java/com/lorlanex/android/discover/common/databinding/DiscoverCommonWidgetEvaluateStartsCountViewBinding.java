/*
 * Turns a layout whose root is a LinearLayout into a holder with typed references to that root and
 * one required child LinearLayout. Both inflate overloads lead to bind. bind looks the child up by
 * ID and then either builds the binding or throws a NullPointerException that names the missing
 * field, so every binding that exists holds non-null views.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverCommonWidgetEvaluateStartsCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.evaluate_count_root_view anywhere under the root during bind; never null in a
   * constructed binding.
   */
  @NonNull
  public final LinearLayout evaluateCountRootView;

  private DiscoverCommonWidgetEvaluateStartsCountViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluateCountRootView) {
    this.rootView = rootView;
    this.evaluateCountRootView = evaluateCountRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommonWidgetEvaluateStartsCountViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommonWidgetEvaluateStartsCountViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the returned view is the inflated layout
    // root and not the parent, which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.discover_common_widget_evaluate_starts_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommonWidgetEvaluateStartsCountViewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labeled block with the name of its field, which skips
    // construction and falls through to the single throw.
    missingId: {
      LinearLayout evaluateCountRootView = rootView.findViewById(R.id.evaluate_count_root_view);
      if (evaluateCountRootView == null) {
        missingId = "evaluateCountRootView";
        break missingId;
      }
      // The root must be a LinearLayout; a root of any other class fails here with a
      // ClassCastException.
      return new DiscoverCommonWidgetEvaluateStartsCountViewBinding((LinearLayout) rootView, evaluateCountRootView);
    }
    // For example, a root without evaluate_count_root_view ends here with "Missing required view
    // with ID: evaluateCountRootView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout with a refresh layout and a loading-status view under a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves the two views by id once
 * and throws, naming the first one missing.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class DiscoverCommonFragmentBaseLoadMoreBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private DiscoverCommonFragmentBaseLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommonFragmentBaseLoadMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommonFragmentBaseLoadMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, when given, only supplies layout params, and the
    // root is added to it below only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.discover_common_fragment_base_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommonFragmentBaseLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // If refresh_layout is missing, the exception names refreshLayout and status_view is never
    // searched.
    missingId: {
      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      return new DiscoverCommonFragmentBaseLoadMoreBinding((RelativeLayout) rootView, refreshLayout,
          statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

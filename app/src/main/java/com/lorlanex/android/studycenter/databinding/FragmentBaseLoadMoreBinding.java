/*
 * Binds the fragment_base_load_more layout to its refresh layout and loading status view under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which needs both ids
 * present and throws NullPointerException naming the first one it cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentBaseLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentBaseLoadMoreBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentBaseLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which leaves the choice to attachToParent below; passing true
    // with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLoadMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // For example, if refresh_layout is absent, the thrown message is "Missing required view with
    // ID: refreshLayout" and status_view is not searched at all.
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

      // Casting to RelativeLayout ties this binding to that root type; any other root raises
      // ClassCastException.
      return new FragmentBaseLoadMoreBinding((RelativeLayout) rootView, refreshLayout, statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the title bar, refresh layout and status view of the list screen layout,
 * each found once by id. Both inflate forms inflate the layout and pass its root to bind. bind
 * looks up each view, fails at once if one is missing, and wraps them together with the
 * RelativeLayout root that getRoot returns.
 */
package com.lorlanex.android.platform.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widget.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/** Views of platform_common_activity_list: a title bar over a refreshable list and its status view. */
public final class PlatformCommonActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private PlatformCommonActivityListBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar titleBar,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformCommonActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so it gets no
    // layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformCommonActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root's layout params are built from
    // the parent without adding it. The root is added afterwards, and only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.platform_common_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformCommonActivityListBinding bind(@NonNull View rootView) {
    TitleBar titleBar = rootView.findViewById(R.id.title_bar);
    HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
    LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
    // All three views are required. A layout missing any of these ids fails here, rather than
    // leaving a null in a field marked NonNull.
    if (titleBar == null || refreshLayout == null || statusView == null) {
      throw new NullPointerException("Missing required view in platform_common_activity_list");
    }
    // The cast requires the layout's root to be a RelativeLayout; any other root type throws
    // ClassCastException.
    return new PlatformCommonActivityListBinding((RelativeLayout) rootView, titleBar, refreshLayout, statusView);
  }
}

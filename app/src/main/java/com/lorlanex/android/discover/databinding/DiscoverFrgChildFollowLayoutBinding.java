/*
 * Gives typed access to three children of a ConstraintLayout: a TextView, a LoadingDataStatusView
 * and an HqwxRefreshLayout. Creation always goes through bind, either directly or after one of the
 * inflate overloads. bind looks up the children in field order and stops at the first absent one
 * with a NullPointerException that names it. A holder that is returned therefore has all three
 * fields set, and they stay fixed for its lifetime.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class DiscoverFrgChildFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverFollowNoticeView;

  @NonNull
  public final LoadingDataStatusView followLoadingStatusView;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  /**
   * The constructor is private, so only bind can create instances, and only after every lookup has
   * succeeded.
   */
  private DiscoverFrgChildFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverFollowNoticeView,
      @NonNull LoadingDataStatusView followLoadingStatusView,
      @NonNull HqwxRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.discoverFollowNoticeView = discoverFollowNoticeView;
    this.followLoadingStatusView = followLoadingStatusView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFrgChildFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. When it is false, parent may be null and
   * the root is returned detached.
   */
  @NonNull
  public static DiscoverFrgChildFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while telling it not to attach lets the root's layout
    // attributes use the parent's LayoutParams. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.discover_frg_child_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFrgChildFollowLayoutBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first missing one is reported by name.
    String missingId;
    // The lookups run notice view, then loading status view, then refresh layout. When several are
    // absent, only the earliest in this order is reported.
    missingId: {
      TextView discoverFollowNoticeView = rootView.findViewById(R.id.discover_follow_notice_view);
      if (discoverFollowNoticeView == null) {
        missingId = "discoverFollowNoticeView";
        break missingId;
      }
      LoadingDataStatusView followLoadingStatusView = rootView.findViewById(R.id.follow_loading_status_view);
      if (followLoadingStatusView == null) {
        missingId = "followLoadingStatusView";
        break missingId;
      }
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        missingId = "smartRefreshLayout";
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout.
      return new DiscoverFrgChildFollowLayoutBinding((ConstraintLayout) rootView,
          discoverFollowNoticeView, followLoadingStatusView, smartRefreshLayout);
    }
    // For example, a missing smart_refresh_layout yields "Missing required view with ID:
    // smartRefreshLayout". The message uses the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

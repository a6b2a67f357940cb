/*
 * Wraps the recommend-list layout so callers reach its notice text, loading-status view and
 * refresh layout through typed fields instead of repeated lookups. Both inflate overloads lead to
 * bind, which resolves each child by ID in a fixed order and builds the instance through the
 * private constructor. bind can also wrap a view inflated elsewhere. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * A view binding class for the layout {@code discover_common_frg_child_recommend_layout}.
 */
public final class DiscoverCommonFrgChildRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverRecommendNoticeView;

  @NonNull
  public final LoadingDataStatusView recommendLoadingStatusView;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null.
   */
  private DiscoverCommonFrgChildRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverRecommendNoticeView,
      @NonNull LoadingDataStatusView recommendLoadingStatusView,
      @NonNull HqwxRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.discoverRecommendNoticeView = discoverRecommendNoticeView;
    this.recommendLoadingStatusView = recommendLoadingStatusView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommonFrgChildRecommendLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommonFrgChildRecommendLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind needs, while
    // parent still supplies layout params. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.discover_common_frg_child_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommonFrgChildRecommendLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // If the notice view is found but recommend_loading_status_view is not, the message ends in
    // recommendLoadingStatusView and smart_refresh_layout is never searched.
    missingId: {
      missingId = "discoverRecommendNoticeView";
      TextView discoverRecommendNoticeView = rootView.findViewById(R.id.discover_recommend_notice_view);
      if (discoverRecommendNoticeView == null) {
        break missingId;
      }

      missingId = "recommendLoadingStatusView";
      LoadingDataStatusView recommendLoadingStatusView = rootView.findViewById(R.id.recommend_loading_status_view);
      if (recommendLoadingStatusView == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new DiscoverCommonFrgChildRecommendLayoutBinding((ConstraintLayout) rootView,
          discoverRecommendNoticeView, recommendLoadingStatusView, smartRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

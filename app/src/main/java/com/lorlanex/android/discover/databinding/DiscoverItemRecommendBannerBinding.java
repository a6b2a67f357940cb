/*
 * Wraps the discover_item_recommend_banner layout, whose root is a FrameLayout holding one
 * ImageView. inflate builds the hierarchy and delegates to bind, which finds that ImageView by ID
 * and returns a binding, or throws if it is absent.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverItemRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private DiscoverItemRecommendBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  /**
   * Narrows the return type to FrameLayout, unlike the ConstraintLayout roots of the other item
   * bindings here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemRecommendBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "bannerImage";
      ImageView bannerImage = rootView.findViewById(R.id.banner_image);
      if (bannerImage == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other view type throws
      // ClassCastException here, after the lookup has already succeeded.
      return new DiscoverItemRecommendBannerBinding((FrameLayout) rootView, bannerImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

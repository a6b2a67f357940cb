/*
 * Binds the video article item layout: a LinearLayout root with a video content view, a footer
 * view and a header view. The two inflate overloads create the tree and pass its root to bind,
 * which can also be called directly on an existing view. bind looks the three children up by ID in
 * a fixed order and constructs the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.article.DiscoverArticleFooterView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewVideo;
import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.article_content_view, required to be a DiscoverArticleViewVideo.
   */
  @NonNull
  public final DiscoverArticleViewVideo articleContentView;

  @NonNull
  public final DiscoverArticleFooterView discoverFooterView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  private DiscoverItemArticleLayoutVideoBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewVideo articleContentView,
      @NonNull DiscoverArticleFooterView discoverFooterView,
      @NonNull DiscoverArticleHeaderView discoverHeaderView) {
    this.rootView = rootView;
    this.articleContentView = articleContentView;
    this.discoverFooterView = discoverFooterView;
    this.discoverHeaderView = discoverHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemArticleLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below keeps the returned view as the layout root,
    // which bind needs to search and cast.
    View root = inflater.inflate(R.layout.discover_item_article_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemArticleLayoutVideoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The generic findViewById casts on assignment; a non-video view under this ID throws
      // ClassCastException here.
      DiscoverArticleViewVideo articleContentView = rootView.findViewById(R.id.article_content_view);
      if (articleContentView == null) {
        missingId = "articleContentView";
        break missingId;
      }
      // Checked only after the content view is found, so only the first missing ID in order is
      // ever reported.
      DiscoverArticleFooterView discoverFooterView = rootView.findViewById(R.id.discover_footer_view);
      if (discoverFooterView == null) {
        missingId = "discoverFooterView";
        break missingId;
      }
      DiscoverArticleHeaderView discoverHeaderView = rootView.findViewById(R.id.discover_header_view);
      if (discoverHeaderView == null) {
        missingId = "discoverHeaderView";
        break missingId;
      }
      // The LinearLayout cast is the last check; a root of another class fails here even when
      // every child was found.
      return new DiscoverItemArticleLayoutVideoBinding((LinearLayout) rootView, articleContentView,
          discoverFooterView, discoverHeaderView);
    }
    // For example, a root without article_content_view yields "Missing required view with ID:
    // articleContentView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

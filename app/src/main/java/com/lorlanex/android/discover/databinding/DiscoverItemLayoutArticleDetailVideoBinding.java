/*
 * Holds typed references to the four required child views of the inflated video article detail
 * layout, whose root is a LinearLayout. Callers get an instance from inflate, which inflates the
 * layout resource and passes the result to bind, or from bind on a view they already have. bind
 * finds each child by resource id in a fixed order and constructs the binding only after all four
 * lookups succeed, so every public field of an instance is non-null.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.article.DiscoverArticleDetailFooterView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleDetailViewVideo;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemLayoutArticleDetailVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscoverArticleDetailViewVideo articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  private DiscoverItemLayoutArticleDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleDetailViewVideo articleContentView,
      @NonNull DiscoverArticleHeaderView discoverHeaderView,
      @NonNull DiscoverArticleDetailFooterView footerView, @NonNull ImageView ivArticleBanner) {
    this.rootView = rootView;
    this.articleContentView = articleContentView;
    this.discoverHeaderView = discoverHeaderView;
    this.footerView = footerView;
    this.ivArticleBanner = ivArticleBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutArticleDetailVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutArticleDetailVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. LayoutInflater still uses that
    // parent to build the root's layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.discover_item_layout_article_detail_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutArticleDetailVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.article_content_view;
      missingId = "articleContentView";
      DiscoverArticleDetailViewVideo articleContentView = rootView.findViewById(id);
      if (articleContentView == null) {
        break missingId;
      }

      id = R.id.discover_header_view;
      missingId = "discoverHeaderView";
      DiscoverArticleHeaderView discoverHeaderView = rootView.findViewById(id);
      if (discoverHeaderView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      missingId = "footerView";
      DiscoverArticleDetailFooterView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.iv_article_banner;
      missingId = "ivArticleBanner";
      ImageView ivArticleBanner = rootView.findViewById(id);
      if (ivArticleBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DiscoverItemLayoutArticleDetailVideoBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner);
    }
    // This line is reached only through a break, so missingId names the lookup that failed. For
    // example, if the header is found but the footer is absent, the message ends in "footerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

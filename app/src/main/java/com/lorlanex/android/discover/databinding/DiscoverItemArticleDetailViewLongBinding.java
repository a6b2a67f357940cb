/*
 * Binds the long-form article detail layout, made of an article header view, a title text and a
 * FrameLayout container. The layout's views are inflated directly into a required parent, and bind
 * then searches that parent, so the parent itself becomes the binding's root. bind looks up the
 * header, title and container by ID in that order and throws naming the first one it cannot find.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemArticleDetailViewLongBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout webViewArticleDetail;

  private DiscoverItemArticleDetailViewLongBinding(@NonNull View rootView,
      @NonNull DiscoverArticleHeaderView discoverHeaderView, @NonNull TextView titleView,
      @NonNull FrameLayout webViewArticleDetail) {
    this.rootView = rootView;
    this.discoverHeaderView = discoverHeaderView;
    this.titleView = titleView;
    this.webViewArticleDetail = webViewArticleDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleDetailViewLongBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: the layout's views are added into it and it is later passed to bind as
    // the root, so a null parent fails here with a clear message instead of deeper inside
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent in one step; the return value is not needed because bind searches parent
    // directly.
    inflater.inflate(R.layout.discover_item_article_detail_view_long, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleDetailViewLongBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The assignment compiles only because findViewById is generic; the found view must really
      // be a DiscoverArticleHeaderView or a ClassCastException is thrown here.
      DiscoverArticleHeaderView discoverHeaderView = rootView.findViewById(R.id.discover_header_view);
      if (discoverHeaderView == null) {
        missingId = "discoverHeaderView";
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // The container is typed only as FrameLayout; the binding holds it without knowing what
      // content is later placed inside.
      FrameLayout webViewArticleDetail = rootView.findViewById(R.id.web_view_article_detail);
      if (webViewArticleDetail == null) {
        missingId = "webViewArticleDetail";
        break missingId;
      }

      return new DiscoverItemArticleDetailViewLongBinding(rootView, discoverHeaderView, titleView,
          webViewArticleDetail);
    }
    // For example, if web_view_article_detail is absent the message ends with
    // "webViewArticleDetail", the field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

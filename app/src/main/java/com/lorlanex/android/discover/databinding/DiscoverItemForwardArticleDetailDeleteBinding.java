/*
 * Binds the forwarded-article layout for the deleted case: an article content view, an article
 * header, a detail footer, a banner image and a forward content view under a LinearLayout root.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up the five
 * children by ID in a fixed order and returns a binding holding them plus the root, or throws
 * naming the first ID it cannot find. bind casts the root, so it must be a LinearLayout.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewDelete;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemForwardArticleDetailDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DiscoverArticleViewDelete, so the view with ID article_content_view in this layout
   * must be of that class.
   */
  @NonNull
  public final DiscoverArticleViewDelete articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  @NonNull
  public final DiscoverForwardContentView textForwardContent;

  private DiscoverItemForwardArticleDetailDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewDelete articleContentView,
      @NonNull DiscoverArticleHeaderView discoverHeaderView,
      @NonNull DiscoverArticleDetailFooterView footerView, @NonNull ImageView ivArticleBanner,
      @NonNull DiscoverForwardContentView textForwardContent) {
    this.rootView = rootView;
    this.articleContentView = articleContentView;
    this.discoverHeaderView = discoverHeaderView;
    this.footerView = footerView;
    this.ivArticleBanner = ivArticleBanner;
    this.textForwardContent = textForwardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached and without
    // parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, which bind needs; attaching
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.discover_item_forward_article_detail_delete, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailDeleteBinding bind(@NonNull View rootView) {
    String missingId;
    // Any failed lookup breaks to the throw below with missingId set; completing the block returns
    // a fully populated binding.
    missingId: {
      // The generic findViewById casts to DiscoverArticleViewDelete; a view of another class under
      // this ID throws ClassCastException here.
      DiscoverArticleViewDelete articleContentView = rootView.findViewById(R.id.article_content_view);
      if (articleContentView == null) {
        missingId = "articleContentView";
        break missingId;
      }

      DiscoverArticleHeaderView discoverHeaderView = rootView.findViewById(R.id.discover_header_view);
      if (discoverHeaderView == null) {
        missingId = "discoverHeaderView";
        break missingId;
      }

      DiscoverArticleDetailFooterView footerView = rootView.findViewById(R.id.footer_view);
      if (footerView == null) {
        missingId = "footerView";
        break missingId;
      }

      ImageView ivArticleBanner = rootView.findViewById(R.id.iv_article_banner);
      if (ivArticleBanner == null) {
        missingId = "ivArticleBanner";
        break missingId;
      }

      DiscoverForwardContentView textForwardContent = rootView.findViewById(R.id.text_forward_content);
      if (textForwardContent == null) {
        missingId = "textForwardContent";
        break missingId;
      }

      // The root must be a LinearLayout; another root element type fails this cast.
      return new DiscoverItemForwardArticleDetailDeleteBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner, textForwardContent);
    }
    // E.g. with footer_view absent the message ends "footerView", and the banner and forward
    // content IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

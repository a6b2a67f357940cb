/*
 * Binds the forwarded-article comment layout: an article content view, an article header, a detail
 * footer, a banner image and a forward content view, all under a LinearLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the five children by ID
 * in a fixed order, then either returns a binding holding them plus the root or throws naming the
 * first one missing. The root must be a LinearLayout because bind casts it.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewComment;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemForwardArticleDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DiscoverArticleViewComment; the view with ID article_content_view in this layout must
   * be of that class.
   */
  @NonNull
  public final DiscoverArticleViewComment articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  @NonNull
  public final DiscoverForwardContentView textForwardContent;

  private DiscoverItemForwardArticleDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewComment articleContentView,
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
  public static DiscoverItemForwardArticleDetailCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and its layout params are
    // not built from a parent; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; attaching happens
    // separately below when requested.
    View root = inflater.inflate(R.layout.discover_item_forward_article_detail_comment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, despite the
      // Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // Any failed lookup breaks out of this block to the throw; reaching the return inside means
    // all five views were found.
    missingId: {
      // A view with this ID of a class other than DiscoverArticleViewComment makes the generic
      // findViewById throw ClassCastException here.
      DiscoverArticleViewComment articleContentView = rootView.findViewById(R.id.article_content_view);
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new DiscoverItemForwardArticleDetailCommentBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner, textForwardContent);
    }
    // E.g. a layout lacking iv_article_banner fails with "Missing required view with ID:
    // ivArticleBanner", and text_forward_content is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

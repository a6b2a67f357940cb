/*
 * Binds R.layout.discover_item_forward_article_detail_short to an object exposing its LinearLayout
 * root and five child views, the content view typed as DiscoverArticleViewShort. The two inflate
 * methods build the tree and pass it to bind, which resolves every child by ID and only then
 * constructs the binding. If any ID is absent, bind throws instead of returning, so callers always
 * receive a binding whose fields are all set and final.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewShort;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemForwardArticleDetailShortBinding implements ViewBinding {
  /**
   * getRoot returns this reference; the LinearLayout type comes from the cast in bind, which
   * rejects a root of any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.article_content_view and cast to DiscoverArticleViewShort on assignment in
   * bind, so the layout must declare that class at that ID.
   */
  @NonNull
  public final DiscoverArticleViewShort articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  @NonNull
  public final DiscoverForwardContentView textForwardContent;

  /**
   * Private, so the only way to obtain an instance is through bind, which calls this only once
   * every lookup has returned a view.
   */
  private DiscoverItemForwardArticleDetailShortBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewShort articleContentView,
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
  public static DiscoverItemForwardArticleDetailShortBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching, leaving the root
    // detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailShortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attachment is
    // handled separately by the check below.
    View root = inflater.inflate(R.layout.discover_item_forward_article_detail_short, parent, false);
    // When the flag is true, parent must not be null, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailShortBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the exception below.
    int id;
    // Names the field whose view was missing; every break is preceded by an assignment to it.
    String missingId;
    missingId: {
      id = R.id.article_content_view;
      // findViewById returns rootView itself if its ID matches, or else the first matching
      // descendant; a null result records the name and leaves the block.
      DiscoverArticleViewShort articleContentView = rootView.findViewById(id);
      if (articleContentView == null) {
        missingId = "articleContentView";
        break missingId;
      }

      id = R.id.discover_header_view;
      DiscoverArticleHeaderView discoverHeaderView = rootView.findViewById(id);
      if (discoverHeaderView == null) {
        missingId = "discoverHeaderView";
        break missingId;
      }

      id = R.id.footer_view;
      DiscoverArticleDetailFooterView footerView = rootView.findViewById(id);
      if (footerView == null) {
        missingId = "footerView";
        break missingId;
      }

      id = R.id.iv_article_banner;
      ImageView ivArticleBanner = rootView.findViewById(id);
      if (ivArticleBanner == null) {
        missingId = "ivArticleBanner";
        break missingId;
      }

      id = R.id.text_forward_content;
      DiscoverForwardContentView textForwardContent = rootView.findViewById(id);
      if (textForwardContent == null) {
        missingId = "textForwardContent";
        break missingId;
      }

      // Views reach the constructor in lookup order; the root is cast to LinearLayout only at this
      // point.
      return new DiscoverItemForwardArticleDetailShortBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner, textForwardContent);
    }
    // The message uses the field name, not the resource name: a missing text_forward_content, with
    // the four views before it found, yields "Missing required view with ID: textForwardContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

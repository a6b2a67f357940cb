/*
 * Binds the long article-detail layout, a LinearLayout root with a DiscoverArticleDetailViewLong
 * content view, a footer and a banner image. Unlike the sibling detail bindings, it has no header
 * view field or lookup. inflate creates the tree unattached, optionally adds it to a parent, and
 * passes it to bind. bind constructs the binding only after all three children are found.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleDetailViewLong;
import com.lorlanex.android.discover.R;

/**
 * Fields are set once in the private constructor, and bind is its only caller.
 */
public final class DiscoverItemLayoutArticleDetailLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscoverArticleDetailViewLong articleContentView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  private DiscoverItemLayoutArticleDetailLongBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleDetailViewLong articleContentView,
      @NonNull DiscoverArticleDetailFooterView footerView, @NonNull ImageView ivArticleBanner) {
    this.rootView = rootView;
    this.articleContentView = articleContentView;
    this.footerView = footerView;
    this.ivArticleBanner = ivArticleBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutArticleDetailLongBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutArticleDetailLongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is this layout's root; a non-null
    // parent still gives the root its LayoutParams.
    View root = inflater.inflate(R.layout.discover_item_layout_article_detail_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in the order content, footer, banner. If only iv_article_banner is missing,
   * the exception names ivArticleBanner; if the content view is missing, nothing after it is
   * searched for.
   */
  @NonNull
  public static DiscoverItemLayoutArticleDetailLongBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      DiscoverArticleDetailViewLong articleContentView = rootView.findViewById(R.id.article_content_view);
      if (articleContentView == null) {
        missingId = "articleContentView";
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

      // The root cast throws ClassCastException when rootView is not a LinearLayout.
      return new DiscoverItemLayoutArticleDetailLongBinding((LinearLayout) rootView,
          articleContentView, footerView, ivArticleBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

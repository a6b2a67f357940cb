/*
 * Binds the short article-detail layout, holding under a LinearLayout root a
 * DiscoverArticleDetailViewShort content view, a header, a footer and a banner image as final
 * fields. Both inflate overloads lead to bind, which finds each child by ID and constructs the
 * binding only when all four are present. Callers can therefore use every field without null
 * checks.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleDetailViewShort;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemLayoutArticleDetailShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The content view's type is what separates this binding from the other detail bindings that use
   * the same article_content_view ID; a mismatched class there fails with a ClassCastException
   * during bind.
   */
  @NonNull
  public final DiscoverArticleDetailViewShort articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  private DiscoverItemLayoutArticleDetailShortBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleDetailViewShort articleContentView,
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
  public static DiscoverItemLayoutArticleDetailShortBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutArticleDetailShortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_item_layout_article_detail_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws, and lookups stop at the first absent ID. If article_content_view
   * is missing, the header, footer and banner are never searched for.
   */
  @NonNull
  public static DiscoverItemLayoutArticleDetailShortBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      DiscoverArticleDetailViewShort articleContentView = rootView.findViewById(R.id.article_content_view);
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

      // Assumes rootView is the inflated LinearLayout root; the cast fails otherwise.
      return new DiscoverItemLayoutArticleDetailShortBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner);
    }
    // Only reachable after a break, with missingId naming the absent child in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

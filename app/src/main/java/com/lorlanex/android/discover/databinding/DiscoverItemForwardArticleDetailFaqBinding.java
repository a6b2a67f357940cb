/*
 * Wraps a view tree inflated from R.layout.discover_item_forward_article_detail_faq in an object
 * that holds its LinearLayout root and five child views as final typed fields. Both inflate
 * overloads end in bind, and bind can also be called on a tree the caller inflated some other way.
 * bind finds each child by ID in a fixed order and calls the private constructor only after all
 * five are found, so no instance exists with a field unset. The object only holds references and
 * sets no content on the views.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewFAQ;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemForwardArticleDetailFaqBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a layout with any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view carrying R.id.article_content_view must be a DiscoverArticleViewFAQ, because bind
   * casts the generic findViewById result to this type on assignment.
   */
  @NonNull
  public final DiscoverArticleViewFAQ articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  @NonNull
  public final DiscoverForwardContentView textForwardContent;

  private DiscoverItemForwardArticleDetailFaqBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewFAQ articleContentView,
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
  public static DiscoverItemForwardArticleDetailFaqBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root whose layout params are not derived from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailFaqBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so its layout params can be applied to the root;
    // attachToRoot stays false, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.discover_item_forward_article_detail_faq, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailFaqBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the exception below.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, so only the first absent view is reported; findViewById
      // matches rootView itself as well as any descendant.
      id = R.id.article_content_view;
      DiscoverArticleViewFAQ articleContentView = rootView.findViewById(id);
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

      return new DiscoverItemForwardArticleDetailFaqBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner, textForwardContent);
    }
    // Reached only through a break; the text ends in the field name, e.g. if the content and
    // header views are found but footer_view is not, it reads "Missing required view with ID:
    // footerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

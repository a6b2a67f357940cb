/*
 * Gives typed access to the LinearLayout root and five children of
 * R.layout.discover_item_forward_article_detail_video, the content view being a
 * DiscoverArticleViewVideo. The inflate overloads create the tree and delegate to bind, which
 * finds each child by ID, stops at the first one missing, and otherwise builds the binding through
 * the private constructor. Fields are final and assigned once, so a returned binding always refers
 * to the same views.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewVideo;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemForwardArticleDetailVideoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.article_content_view; bind assigns the lookup to a DiscoverArticleViewVideo
   * variable, so a view of another class there throws a ClassCastException.
   */
  @NonNull
  public final DiscoverArticleViewVideo articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  @NonNull
  public final DiscoverForwardContentView textForwardContent;

  /**
   * Reached only from bind, after all five views have been found.
   */
  private DiscoverItemForwardArticleDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewVideo articleContentView,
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
  public static DiscoverItemForwardArticleDetailVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attachToRoot false lets the root pick up layout params
    // suited to that parent without being added to it yet.
    View root = inflater.inflate(R.layout.discover_item_forward_article_detail_video, parent, false);
    // attachToParent true assumes a non-null parent, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailVideoBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the exception below.
    int id;
    // Holds the field name of the first absent view; Java's definite-assignment rules hold here
    // because each break follows an assignment.
    String missingId;
    missingId: {
      id = R.id.article_content_view;
      // Lookups cover rootView and all its descendants and run in field order, so a layout missing
      // several views reports only the earliest one.
      DiscoverArticleViewVideo articleContentView = rootView.findViewById(id);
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

      // The root is cast to LinearLayout here, after every child lookup has succeeded.
      return new DiscoverItemForwardArticleDetailVideoBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner, textForwardContent);
    }
    // Only a break leads here; e.g. without discover_header_view, but with article_content_view
    // present, the message ends in "discoverHeaderView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

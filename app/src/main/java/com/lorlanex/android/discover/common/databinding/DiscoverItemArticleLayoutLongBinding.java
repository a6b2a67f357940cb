/*
 * Binds the long article item layout, a LinearLayout root containing a long-form content view
 * framed by header and footer views. inflate produces the view tree, optionally adds it to the
 * given parent, and passes the inflated root to bind. bind resolves content, footer and header by
 * ID in that order and only then constructs the holder. Any missing child aborts with a
 * NullPointerException whose message names that field.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewLong;
import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleLayoutLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.article_content_view; must be a DiscoverArticleViewLong, and it is never null
   * once the binding is built.
   */
  @NonNull
  public final DiscoverArticleViewLong articleContentView;

  @NonNull
  public final DiscoverArticleFooterView discoverFooterView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  private DiscoverItemArticleLayoutLongBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewLong articleContentView,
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
  public static DiscoverItemArticleLayoutLongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemArticleLayoutLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so the returned view is always the layout
    // root that bind expects, even when a parent is supplied.
    View root = inflater.inflate(R.layout.discover_item_article_layout_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemArticleLayoutLongBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The generic lookup casts implicitly, so a wrong view class under this ID throws
      // ClassCastException here.
      DiscoverArticleViewLong articleContentView = rootView.findViewById(R.id.article_content_view);
      if (articleContentView == null) {
        missingId = "articleContentView";
        break missingId;
      }
      // Each lookup depends on the previous ones succeeding; with footer and header both missing,
      // the error names discoverFooterView.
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
      // All three children were found; the root must still be a LinearLayout for this cast to
      // succeed.
      return new DiscoverItemArticleLayoutLongBinding((LinearLayout) rootView, articleContentView,
          discoverFooterView, discoverHeaderView);
    }
    // For example, a root missing discover_footer_view yields "Missing required view with ID:
    // discoverFooterView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

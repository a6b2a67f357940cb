/*
 * Binds an article item layout: a LinearLayout root holding a comment-type content view together
 * with a header view and a footer view. inflate builds the tree without attaching it, adds it to
 * the parent if asked, and hands the inflated root to bind. bind finds the three children by ID in
 * the order content, footer, header, and the first miss aborts with a NullPointerException naming
 * that field. The content, footer and header IDs are the same ones used by the other article
 * bindings in this package; only the content view's class differs.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewComment;
import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleLayoutCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DiscoverArticleViewComment; the view under R.id.article_content_view must be of that
   * class.
   */
  @NonNull
  public final DiscoverArticleViewComment articleContentView;

  @NonNull
  public final DiscoverArticleFooterView discoverFooterView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  private DiscoverItemArticleLayoutCommentBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewComment articleContentView,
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
  public static DiscoverItemArticleLayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemArticleLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only sets layout params and the inflated
    // root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.discover_item_article_layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemArticleLayoutCommentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment rather than returning null.
      DiscoverArticleViewComment articleContentView = rootView.findViewById(R.id.article_content_view);
      if (articleContentView == null) {
        missingId = "articleContentView";
        break missingId;
      }
      // Checked only after the content view is found, so when several IDs are missing the message
      // names the earliest one in this order.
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
      // The root is cast to LinearLayout here; any other root class fails with ClassCastException
      // after all three lookups succeed.
      return new DiscoverItemArticleLayoutCommentBinding((LinearLayout) rootView,
          articleContentView, discoverFooterView, discoverHeaderView);
    }
    // For example, a layout lacking discover_header_view produces "Missing required view with ID:
    // discoverHeaderView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the LinearLayout root and five children of
 * R.layout.discover_item_forward_article_detail_long, with DiscoverArticleViewLong as the content
 * view. Inflation in either overload is followed by bind, which walks the IDs in one fixed order
 * and hands the found views to the private constructor. A missing child stops bind with an
 * exception before any object is built, so every field of a returned binding is set and never
 * changes afterwards.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewLong;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemForwardArticleDetailLongBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from R.id.article_content_view; the assignment in bind casts to
   * DiscoverArticleViewLong, so a view of another class under that ID throws.
   */
  @NonNull
  public final DiscoverArticleViewLong articleContentView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  @NonNull
  public final DiscoverArticleDetailFooterView footerView;

  @NonNull
  public final ImageView ivArticleBanner;

  @NonNull
  public final DiscoverForwardContentView textForwardContent;

  private DiscoverItemForwardArticleDetailLongBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewLong articleContentView,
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
  public static DiscoverItemForwardArticleDetailLongBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailLongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while leaving the root detached.
    View root = inflater.inflate(R.layout.discover_item_forward_article_detail_long, parent, false);
    // attachToParent true with a null parent throws on this addView call, so callers must pair the
    // flag with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemForwardArticleDetailLongBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the exception below.
    int id;
    // Set to the field name of the first view not found; it is read only after a break, which
    // always follows its assignment.
    String missingId;
    missingId: {
      id = R.id.article_content_view;
      // Each lookup searches rootView and all its descendants; the first null result ends the
      // labeled block, and later IDs are not checked.
      DiscoverArticleViewLong articleContentView = rootView.findViewById(id);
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

      // The cast to LinearLayout happens here, after all five lookups, so a wrong root type
      // surfaces only once every child has been found.
      return new DiscoverItemForwardArticleDetailLongBinding((LinearLayout) rootView,
          articleContentView, discoverHeaderView, footerView, ivArticleBanner, textForwardContent);
    }
    // Only a break reaches this line; e.g. a layout lacking iv_article_banner but holding the
    // three views before it produces the message ending in "ivArticleBanner".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

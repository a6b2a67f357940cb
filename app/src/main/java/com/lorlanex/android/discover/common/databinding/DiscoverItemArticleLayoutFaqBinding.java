/*
 * Gives typed access to an FAQ article item: a LinearLayout root with an FAQ content view, a
 * footer view and a header view. Callers either inflate through one of the two inflate overloads
 * or pass an existing root to bind, and both paths end in the same lookups. bind checks the
 * content, footer and header IDs in that order and throws a NullPointerException naming the first
 * missing field. A binding is therefore only created when all three children exist.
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
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewFAQ;
import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleLayoutFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.article_content_view, which has to be a DiscoverArticleViewFAQ
   * for bind to succeed.
   */
  @NonNull
  public final DiscoverArticleViewFAQ articleContentView;

  @NonNull
  public final DiscoverArticleFooterView discoverFooterView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  private DiscoverItemArticleLayoutFaqBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverArticleViewFAQ articleContentView,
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
  public static DiscoverItemArticleLayoutFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemArticleLayoutFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the return value is the inflated root itself; attaching to the parent
    // is done separately below.
    View root = inflater.inflate(R.layout.discover_item_article_layout_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemArticleLayoutFaqBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A view of a different class under this ID throws ClassCastException on assignment instead
      // of going to the missing-ID path.
      DiscoverArticleViewFAQ articleContentView = rootView.findViewById(R.id.article_content_view);
      if (articleContentView == null) {
        missingId = "articleContentView";
        break missingId;
      }
      // The footer lookup runs only after the content view is found, so the error names the
      // earliest missing child.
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
      // The cast needs a LinearLayout root; it runs only after all three children were found.
      return new DiscoverItemArticleLayoutFaqBinding((LinearLayout) rootView, articleContentView,
          discoverFooterView, discoverHeaderView);
    }
    // Reached only after a break; the message ends with the field name, e.g. "articleContentView"
    // when the content view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

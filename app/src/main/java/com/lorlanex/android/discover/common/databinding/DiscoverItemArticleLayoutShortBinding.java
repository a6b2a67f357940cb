/*
 * Binds the short article item layout, whose root is a LinearLayoutCompat holding a short content
 * view, a header view and a footer view. It follows the same steps as the other article bindings
 * here: inflate without attaching, attach on request, then bind. bind looks up the content, footer
 * and header views in that order and throws a NullPointerException naming the first one it cannot
 * find. Unlike the other article bindings, the root type and getRoot's return type are
 * LinearLayoutCompat.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.article.DiscoverArticleFooterView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewShort;
import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleLayoutShortBinding implements ViewBinding {
  /**
   * LinearLayoutCompat, not LinearLayout; callers using getRoot receive this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.article_content_view and required to be a DiscoverArticleViewShort.
   */
  @NonNull
  public final DiscoverArticleViewShort articleContentView;

  @NonNull
  public final DiscoverArticleFooterView discoverFooterView;

  @NonNull
  public final DiscoverArticleHeaderView discoverHeaderView;

  private DiscoverItemArticleLayoutShortBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DiscoverArticleViewShort articleContentView,
      @NonNull DiscoverArticleFooterView discoverFooterView,
      @NonNull DiscoverArticleHeaderView discoverHeaderView) {
    this.rootView = rootView;
    this.articleContentView = articleContentView;
    this.discoverFooterView = discoverFooterView;
    this.discoverHeaderView = discoverHeaderView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleLayoutShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemArticleLayoutShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind searches the new layout
    // and not the parent.
    View root = inflater.inflate(R.layout.discover_item_article_layout_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemArticleLayoutShortBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A view of another class under this shared ID throws ClassCastException on assignment
      // rather than reaching the missing-ID branch.
      DiscoverArticleViewShort articleContentView = rootView.findViewById(R.id.article_content_view);
      if (articleContentView == null) {
        missingId = "articleContentView";
        break missingId;
      }
      // Reached only when the content view exists; the earliest missing ID in the order content,
      // footer, header is the one reported.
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
      // The cast needs a LinearLayoutCompat root, so a layout using a plain LinearLayout root
      // would fail here after all lookups succeed.
      return new DiscoverItemArticleLayoutShortBinding((LinearLayoutCompat) rootView,
          articleContentView, discoverFooterView, discoverHeaderView);
    }
    // For example, a root lacking discover_header_view ends with "Missing required view with ID:
    // discoverHeaderView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

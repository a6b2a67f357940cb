/*
 * Gives typed access to the views of the ebook list layout: a list, the refresh container around
 * it, error and no-data views, a bottom bar and a title bar. inflate always builds the view tree
 * and delegates to bind, while bind on its own wraps a root that was inflated elsewhere. bind
 * resolves seven ids under that root and stops at the first one it cannot resolve. The finished
 * binding keeps these references in final fields, so they stay the same for its whole life.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.HackySwipeRefreshLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityEbookListBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it holds the exact object given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ebookListView;

  @NonNull
  public final HackySwipeRefreshLayout ebookSwipeRefreshLayout;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlytBottomBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvErrorPageDesc;

  private ActivityEbookListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ebookListView,
      @NonNull HackySwipeRefreshLayout ebookSwipeRefreshLayout, @NonNull ImageView ivErrorPage,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlytBottomBar,
      @NonNull TitleBar titleBar, @NonNull TextView tvErrorPageDesc) {
    this.rootView = rootView;
    this.ebookListView = ebookListView;
    this.ebookSwipeRefreshLayout = ebookSwipeRefreshLayout;
    this.ivErrorPage = ivErrorPage;
    this.rlNoData = rlNoData;
    this.rlytBottomBar = rlytBottomBar;
    this.titleBar = titleBar;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching on its own; the explicit addView below
    // does it, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookListBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block to throw below.
    String missingId;
    missingId: {
      // findViewById searches the root and its descendants and returns null when no view has the
      // id, and that null is what sends control to the throw.
      RecyclerView ebookListView = (RecyclerView) rootView.findViewById(R.id.ebook_list_view);
      if (ebookListView == null) {
        missingId = "ebookListView";
        break missingId;
      }

      // The id must resolve to a HackySwipeRefreshLayout or a subclass of it; any other view class
      // fails the cast with ClassCastException before the null check.
      HackySwipeRefreshLayout ebookSwipeRefreshLayout = (HackySwipeRefreshLayout) rootView.findViewById(R.id.ebook_swipe_refresh_layout);
      if (ebookSwipeRefreshLayout == null) {
        missingId = "ebookSwipeRefreshLayout";
        break missingId;
      }

      ImageView ivErrorPage = (ImageView) rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        missingId = "ivErrorPage";
        break missingId;
      }

      RelativeLayout rlNoData = (RelativeLayout) rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        missingId = "rlNoData";
        break missingId;
      }

      RelativeLayout rlytBottomBar = (RelativeLayout) rootView.findViewById(R.id.rlyt_bottom_bar);
      if (rlytBottomBar == null) {
        missingId = "rlytBottomBar";
        break missingId;
      }

      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      TextView tvErrorPageDesc = (TextView) rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        missingId = "tvErrorPageDesc";
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws if the inflated
      // layout's top view is not a RelativeLayout.
      return new ActivityEbookListBinding((RelativeLayout) rootView, ebookListView,
          ebookSwipeRefreshLayout, ivErrorPage, rlNoData, rlytBottomBar, titleBar, tvErrorPageDesc);
    }
    // Reports a single view per failure. For example, if both title_bar and tv_error_page_desc are
    // absent, the message ends in titleBar, because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the children of a FrameLayout root as typed final fields: a FrameLayout header container
 * and two TextViews. It uses the same ids as the author toolbar binding above, but the root and
 * the header container must be FrameLayouts instead of LinearLayouts. inflate delegates to bind,
 * which checks the children in field order and throws, naming the first one it cannot find.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverIncludeArticleTopicDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolbarHeaderLayout;

  @NonNull
  public final TextView tvTitleAuthorName;

  @NonNull
  public final TextView tvTitleFollow;

  private DiscoverIncludeArticleTopicDetailToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarHeaderLayout, @NonNull TextView tvTitleAuthorName,
      @NonNull TextView tvTitleFollow) {
    this.rootView = rootView;
    this.toolbarHeaderLayout = toolbarHeaderLayout;
    this.tvTitleAuthorName = tvTitleAuthorName;
    this.tvTitleFollow = tvTitleFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverIncludeArticleTopicDetailToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. With true, addView is called on it.
   */
  @NonNull
  public static DiscoverIncludeArticleTopicDetailToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attachment
    // happens below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.discover_include_article_topic_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverIncludeArticleTopicDetailToolbarBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first missing one is reported by name.
    String missingId;
    missingId: {
      // Because this local is typed FrameLayout, a LinearLayout carrying the same id fails here
      // with ClassCastException rather than with the missing-view message.
      FrameLayout toolbarHeaderLayout = rootView.findViewById(R.id.toolbar_header_layout);
      if (toolbarHeaderLayout == null) {
        missingId = "toolbarHeaderLayout";
        break missingId;
      }
      TextView tvTitleAuthorName = rootView.findViewById(R.id.tv_title_author_name);
      if (tvTitleAuthorName == null) {
        missingId = "tvTitleAuthorName";
        break missingId;
      }
      TextView tvTitleFollow = rootView.findViewById(R.id.tv_title_follow);
      if (tvTitleFollow == null) {
        missingId = "tvTitleFollow";
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout.
      return new DiscoverIncludeArticleTopicDetailToolbarBinding((FrameLayout) rootView,
          toolbarHeaderLayout, tvTitleAuthorName, tvTitleFollow);
    }
    // For example, when tv_title_author_name is absent, the message is "Missing required view with
    // ID: tvTitleAuthorName", and tv_title_follow is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the article detail footer layout, whose views are placed directly into a caller-supplied
 * parent instead of under a root of their own. inflate adds the layout's views to that parent and
 * then binds against the parent, so getRoot returns the parent. bind finds the read count text,
 * tips text and topic content view by ID in that order and throws naming the first one that is
 * missing.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.article.DiscoverTopicContentView;
import com.lorlanex.android.discover.R;

public final class DiscoverItemArticleDetailFooterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final DiscoverTopicContentView topicView;

  private DiscoverItemArticleDetailFooterViewBinding(@NonNull View rootView,
      @NonNull TextView readCount, @NonNull TextView textTips,
      @NonNull DiscoverTopicContentView topicView) {
    this.rootView = rootView;
    this.readCount = readCount;
    this.textTips = textTips;
    this.topicView = topicView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleDetailFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the layout's views go straight into parent; without one there is
    // nowhere to add them and no root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // rather than a separate inflated root.
    inflater.inflate(R.layout.discover_item_article_detail_footer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleDetailFooterViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups stop at the first miss; e.g. with read_count present but text_tips absent, the
      // exception names textTips and topic_view is never searched.
      TextView readCount = rootView.findViewById(R.id.read_count);
      if (readCount == null) {
        missingId = "readCount";
        break missingId;
      }

      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        missingId = "textTips";
        break missingId;
      }

      DiscoverTopicContentView topicView = rootView.findViewById(R.id.topic_view);
      if (topicView == null) {
        missingId = "topicView";
        break missingId;
      }

      // Unlike bindings with their own root, rootView is stored uncast as a plain View, so any
      // container type works as the parent.
      return new DiscoverItemArticleDetailFooterViewBinding(rootView, readCount, textTips,
          topicView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

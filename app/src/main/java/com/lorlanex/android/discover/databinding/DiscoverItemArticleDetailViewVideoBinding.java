/*
 * Binds the video article detail layout, which holds only a content text and a title text. inflate
 * adds the layout's views into a required parent and binds against that parent, so getRoot returns
 * the parent. bind finds content and then title by ID and throws naming the first one it cannot
 * find.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverItemArticleDetailViewVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  private DiscoverItemArticleDetailViewVideoBinding(@NonNull View rootView,
      @NonNull TextView contentView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleDetailViewVideoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected explicitly because parent is both where the views are added and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.discover_item_article_detail_view_video, parent);
    // The parent, not a separate root, becomes the binding's root view.
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleDetailViewVideoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      return new DiscoverItemArticleDetailViewVideoBinding(rootView, contentView, titleView);
    }
    // Only two IDs are checked, so the message names either contentView or titleView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the short article detail layout: a content text of a custom text view type, a picture view
 * and a title text. As with the other parent-based bindings, inflate adds the layout's views
 * straight into a required parent and binds against that parent, which getRoot then returns. bind
 * looks up content, picture and title by ID in that order and throws naming the first missing one;
 * only when all three exist is a binding returned.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.ShortArticlePictureView;
import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;
import com.lorlanex.android.discover.R;

public final class DiscoverItemArticleDetailViewShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewFixTouchConsume contentView;

  @NonNull
  public final ShortArticlePictureView pictureView;

  @NonNull
  public final TextView titleView;

  private DiscoverItemArticleDetailViewShortBinding(@NonNull View rootView,
      @NonNull TextViewFixTouchConsume contentView, @NonNull ShortArticlePictureView pictureView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pictureView = pictureView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleDetailViewShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because it is both the target the views are added to and
    // the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.discover_item_article_detail_view_short, parent);
    // bind runs on parent, so every lookup searches the whole parent subtree, not just the views
    // this layout added.
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleDetailViewShortBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById's generic return is cast to the custom type here; a view with this ID of
      // another class throws ClassCastException at this line.
      TextViewFixTouchConsume contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }

      ShortArticlePictureView pictureView = rootView.findViewById(R.id.picture_view);
      if (pictureView == null) {
        missingId = "pictureView";
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      return new DiscoverItemArticleDetailViewShortBinding(rootView, contentView, pictureView,
          titleView);
    }
    // E.g. a layout with content_view and picture_view but no title_view throws "Missing required
    // view with ID: titleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

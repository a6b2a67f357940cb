/*
 * Collects the four child views of the short article item layout, including a goods view, a
 * touch-handling title text view and a picture view, into one binding object. inflate adds the
 * layout into the caller's parent and then binds that parent, so getRoot returns the parent; bind
 * may also be called on a tree that already holds the layout. Construction is private, so an
 * instance exists only once all four lookups in bind have succeeded.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.ShortArticlePictureView;
import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;
import com.zaltenex.newclass.discover.widget.article.DiscoverGoodsView;
import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleViewShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DiscoverGoodsView itemDiscoverRecommendCourseRootView;

  @NonNull
  public final TextView itemDiscoverShortShowTotalView;

  @NonNull
  public final TextViewFixTouchConsume itemDiscoverShortTitleView;

  @NonNull
  public final ShortArticlePictureView pictureView;

  private DiscoverItemArticleViewShortBinding(@NonNull View rootView,
      @NonNull DiscoverGoodsView itemDiscoverRecommendCourseRootView,
      @NonNull TextView itemDiscoverShortShowTotalView,
      @NonNull TextViewFixTouchConsume itemDiscoverShortTitleView,
      @NonNull ShortArticlePictureView pictureView) {
    this.rootView = rootView;
    this.itemDiscoverRecommendCourseRootView = itemDiscoverRecommendCourseRootView;
    this.itemDiscoverShortShowTotalView = itemDiscoverShortShowTotalView;
    this.itemDiscoverShortTitleView = itemDiscoverShortTitleView;
    this.pictureView = pictureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleViewShortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent throws here with the message "parent"; the @NonNull annotation alone does
      // not stop a null at runtime.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.discover_item_article_view_short, parent);
    // The views now live under parent, so binding parent finds them.
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleViewShortBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Each step sets missingId before its lookup, so after a break the variable holds the name of
    // the field whose view was null.
    missingId: {
      missingId = "itemDiscoverRecommendCourseRootView";
      DiscoverGoodsView itemDiscoverRecommendCourseRootView = rootView.findViewById(R.id.item_discover_recommend_course_root_view);
      if (itemDiscoverRecommendCourseRootView == null) {
        break missingId;
      }

      missingId = "itemDiscoverShortShowTotalView";
      TextView itemDiscoverShortShowTotalView = rootView.findViewById(R.id.item_discover_short_show_total_view);
      if (itemDiscoverShortShowTotalView == null) {
        break missingId;
      }

      missingId = "itemDiscoverShortTitleView";
      TextViewFixTouchConsume itemDiscoverShortTitleView = rootView.findViewById(R.id.item_discover_short_title_view);
      if (itemDiscoverShortTitleView == null) {
        break missingId;
      }

      missingId = "pictureView";
      // The FAQ binding also reads picture_view; each binding searches only under its own
      // rootView, so the shared id does not mix the two layouts.
      ShortArticlePictureView pictureView = rootView.findViewById(R.id.picture_view);
      if (pictureView == null) {
        break missingId;
      }

      return new DiscoverItemArticleViewShortBinding((View) rootView, itemDiscoverRecommendCourseRootView, itemDiscoverShortShowTotalView, itemDiscoverShortTitleView, pictureView);
    }
    // Example: a tree lacking item_discover_short_title_view throws "Missing required view with
    // ID: itemDiscoverShortTitleView" once the first two lookups have passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

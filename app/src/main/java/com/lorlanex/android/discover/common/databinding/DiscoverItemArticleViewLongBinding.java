/*
 * Looks up the image, summary and title views of the long article item layout and keeps them in
 * final fields for the caller. inflate puts the layout's views into the given parent and binds
 * that parent, while bind alone works on any view tree that already contains these ids. A missing
 * id stops binding with an exception that names the first field not found.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleViewLongBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemDiscoverRecommendImg;

  @NonNull
  public final TextView itemDiscoverRecommendSummary;

  @NonNull
  public final TextView itemDiscoverRecommendTitleView;

  private DiscoverItemArticleViewLongBinding(@NonNull View rootView,
      @NonNull ImageView itemDiscoverRecommendImg,
      @NonNull TextView itemDiscoverRecommendSummary,
      @NonNull TextView itemDiscoverRecommendTitleView) {
    this.rootView = rootView;
    this.itemDiscoverRecommendImg = itemDiscoverRecommendImg;
    this.itemDiscoverRecommendSummary = itemDiscoverRecommendSummary;
    this.itemDiscoverRecommendTitleView = itemDiscoverRecommendTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleViewLongBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views under parent; the parent, not a new root, is what bind searches and
    // what getRoot returns.
    inflater.inflate(R.layout.discover_item_article_view_long, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleViewLongBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Checks run image, summary, title; a lookup that returns null breaks out before the later
    // ones run.
    missingId: {
      missingId = "itemDiscoverRecommendImg";
      ImageView itemDiscoverRecommendImg = rootView.findViewById(R.id.item_discover_recommend_img);
      if (itemDiscoverRecommendImg == null) {
        break missingId;
      }

      missingId = "itemDiscoverRecommendSummary";
      TextView itemDiscoverRecommendSummary = rootView.findViewById(R.id.item_discover_recommend_summary);
      if (itemDiscoverRecommendSummary == null) {
        break missingId;
      }

      missingId = "itemDiscoverRecommendTitleView";
      TextView itemDiscoverRecommendTitleView = rootView.findViewById(R.id.item_discover_recommend_title_view);
      if (itemDiscoverRecommendTitleView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every public field of the returned
      // binding is non-null and, being final, stays bound to these views.
      return new DiscoverItemArticleViewLongBinding((View) rootView, itemDiscoverRecommendImg,
          itemDiscoverRecommendSummary, itemDiscoverRecommendTitleView);
    }
    // Example: a tree with the image and summary but no item_discover_recommend_title_view ends
    // here with "Missing required view with ID: itemDiscoverRecommendTitleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

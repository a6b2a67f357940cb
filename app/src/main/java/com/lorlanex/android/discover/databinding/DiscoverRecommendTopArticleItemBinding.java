/*
 * Binds an item layout whose root is a single TextView, so the root and the only bound view are
 * the same widget.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverRecommendTopArticleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleView;

  private DiscoverRecommendTopArticleItemBinding(@NonNull TextView rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverRecommendTopArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root to a list
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverRecommendTopArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own TextView, which bind then casts.
    View root = inflater.inflate(R.layout.discover_recommend_top_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to check, a plain if replaces the labeled block the other bindings use.
   */
  @NonNull
  public static DiscoverRecommendTopArticleItemBinding bind(@NonNull View rootView) {
    // A TextView cannot hold children, so this lookup can only return the root itself when its ID
    // is title_view, or null otherwise; when it succeeds, titleView and rootView refer to the same
    // object.
    TextView titleView = rootView.findViewById(R.id.title_view);
    if (titleView == null) {
      String missingId = "titleView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    return new DiscoverRecommendTopArticleItemBinding((TextView) rootView, titleView);
  }
}

/*
 * Binds the comment article header item layout, a LinearLayout root holding one required article
 * name text. inflate inflates the layout, optionally adds it to the given parent and calls bind.
 * bind looks up that single text view and throws a NullPointerException naming it when it is
 * absent.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverItemLayoutCommentArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArticleName;

  private DiscoverItemLayoutCommentArticleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArticleName) {
    this.rootView = rootView;
    this.tvArticleName = tvArticleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutCommentArticleHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutCommentArticleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout
    // parameters, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.discover_item_layout_comment_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutCommentArticleHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_article_name;
      missingId = "tvArticleName";
      TextView tvArticleName = rootView.findViewById(id);
      // With tv_article_name absent, the thrown message reads "Missing required view with ID:
      // tvArticleName".
      if (tvArticleName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new DiscoverItemLayoutCommentArticleHeaderBinding((LinearLayout) rootView,
          tvArticleName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

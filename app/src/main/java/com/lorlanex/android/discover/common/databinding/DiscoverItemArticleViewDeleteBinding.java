/*
 * Binds the delete-variant article item layout to a typed reference for its single text view.
 * inflate adds the layout's views into a caller-supplied parent and then runs bind on that parent,
 * so the parent becomes the root; bind can also be called directly on any view that already
 * contains the layout.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverItemArticleViewDeleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textForwardArticleDelete;

  private DiscoverItemArticleViewDeleteBinding(@NonNull View rootView,
      @NonNull TextView textForwardArticleDelete) {
    this.rootView = rootView;
    this.textForwardArticleDelete = textForwardArticleDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleViewDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent instead of returning a detached
    // tree, which is why parent, not the inflate result, is handed to bind.
    inflater.inflate(R.layout.discover_item_article_view_delete, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleViewDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "textForwardArticleDelete";
      TextView textForwardArticleDelete = rootView.findViewById(R.id.text_forward_article_delete);
      if (textForwardArticleDelete == null) {
        break missingId;
      }

      return new DiscoverItemArticleViewDeleteBinding((View) rootView, textForwardArticleDelete);
    }
    // Reached only when the lookup above returned null, giving "Missing required view with ID:
    // textForwardArticleDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

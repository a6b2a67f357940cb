/*
 * Wraps a LinearLayout root that holds another LinearLayout and two TextViews, and exposes them as
 * typed final fields. Both inflate overloads delegate to bind, and bind is also the entry point
 * for views that are already inflated. bind resolves the three children in field order and returns
 * a holder only when all are present; otherwise it throws, naming the first absent one.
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

public final class DiscoverIncludeArticleAuthorDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbarHeaderLayout;

  @NonNull
  public final TextView tvTitleAuthorName;

  @NonNull
  public final TextView tvTitleFollow;

  private DiscoverIncludeArticleAuthorDetailToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolbarHeaderLayout, @NonNull TextView tvTitleAuthorName,
      @NonNull TextView tvTitleFollow) {
    this.rootView = rootView;
    this.toolbarHeaderLayout = toolbarHeaderLayout;
    this.tvTitleAuthorName = tvTitleAuthorName;
    this.tvTitleFollow = tvTitleFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverIncludeArticleAuthorDetailToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it receives the root through
   * addView.
   */
  @NonNull
  public static DiscoverIncludeArticleAuthorDetailToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root use the parent's LayoutParams,
    // and the root is still what bind receives.
    View root = inflater.inflate(R.layout.discover_include_article_author_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverIncludeArticleAuthorDetailToolbarBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first missing one is reported by name.
    String missingId;
    missingId: {
      // The view at toolbar_header_layout must be a LinearLayout here, or the assignment fails
      // with ClassCastException.
      LinearLayout toolbarHeaderLayout = rootView.findViewById(R.id.toolbar_header_layout);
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
      // The root itself must be a LinearLayout for this cast to succeed.
      return new DiscoverIncludeArticleAuthorDetailToolbarBinding((LinearLayout) rootView,
          toolbarHeaderLayout, tvTitleAuthorName, tvTitleFollow);
    }
    // For example, a layout lacking tv_title_follow ends here with "Missing required view with ID:
    // tvTitleFollow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search screen made of a search field with a clear icon, a container for embedded
 * content, a loading-status view and a pull-to-refresh layout, all inside a ConstraintLayout root.
 * Both inflate overloads inflate the layout without attaching it, attach it themselves if asked,
 * and then call bind. bind checks the five views in field order and throws on the first one
 * missing, so a returned binding always holds all five. Each field is final, so the binding is
 * tied to the tree it was built from.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class DiscoverTopicAllWithSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final LoadingDataStatusView searchLoadingStatusView;

  @NonNull
  public final HqwxRefreshLayout searchRefreshLayout;

  /**
   * Private so that bind is the only source of instances, after checking each view for null.
   */
  private DiscoverTopicAllWithSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextSearch, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView iconClear, @NonNull LoadingDataStatusView searchLoadingStatusView,
      @NonNull HqwxRefreshLayout searchRefreshLayout) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.fragmentContainer = fragmentContainer;
    this.iconClear = iconClear;
    this.searchLoadingStatusView = searchLoadingStatusView;
    this.searchRefreshLayout = searchRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTopicAllWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached screen root with no parent LayoutParams; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTopicAllWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's own root; parent, when given, supplies
    // LayoutParams only.
    View root = inflater.inflate(R.layout.discover_topic_all_with_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is passed straight to
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTopicAllWithSearchBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view, which is reported if it is missing.
    String missingId;
    // Lookups run search field, content container, clear icon, loading-status view, refresh
    // layout. For example, if the first three exist but search_loading_status_view does not,
    // missingId becomes "searchLoadingStatusView", the refresh layout is never looked up, and the
    // message reads "Missing required view with ID: searchLoadingStatusView".
    missingId: {
      missingId = "editTextSearch";
      EditText editTextSearch = rootView.findViewById(R.id.edit_text_search);
      if (editTextSearch == null) {
        break missingId;
      }

      missingId = "fragmentContainer";
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      missingId = "iconClear";
      ImageView iconClear = rootView.findViewById(R.id.icon_clear);
      if (iconClear == null) {
        break missingId;
      }

      missingId = "searchLoadingStatusView";
      LoadingDataStatusView searchLoadingStatusView = rootView.findViewById(R.id.search_loading_status_view);
      if (searchLoadingStatusView == null) {
        break missingId;
      }

      missingId = "searchRefreshLayout";
      HqwxRefreshLayout searchRefreshLayout = rootView.findViewById(R.id.search_refresh_layout);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all five lookups succeed,
      // so a root of the wrong type fails with ClassCastException.
      return new DiscoverTopicAllWithSearchBinding((ConstraintLayout) rootView, editTextSearch,
          fragmentContainer, iconClear, searchLoadingStatusView, searchRefreshLayout);
    }
    // Reached only through a break, so missingId always holds the field name of the view that was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

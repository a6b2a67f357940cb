/*
 * Binds the discover_activity_select_topic layout. inflate creates the tree and bind collects a
 * search field, a clear icon, two pull-to-load-more lists, a loading-status view and a title bar.
 * Everything sits under a RelativeLayout root that getRoot returns. bind checks the six lookups in
 * order, and any gap stops binding with a NullPointerException naming the missing field.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class DiscoverActivitySelectTopicBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView iconClear;

  /**
   * recycleView and recycleViewDefault come from different IDs, recycle_view and
   * recycle_view_default, and both must be present.
   */
  @NonNull
  public final PullLoadMoreRecyclerView recycleView;

  @NonNull
  public final PullLoadMoreRecyclerView recycleViewDefault;

  /**
   * Status widget looked up from status_view. It is required even though it is not a list.
   */
  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  private DiscoverActivitySelectTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView iconClear,
      @NonNull PullLoadMoreRecyclerView recycleView,
      @NonNull PullLoadMoreRecyclerView recycleViewDefault,
      @NonNull LoadingDataStatusView statusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.iconClear = iconClear;
    this.recycleView = recycleView;
    this.recycleViewDefault = recycleViewDefault;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree itself. With attachToParent true, the following addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_activity_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivitySelectTopicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in declaration order. If, say, recycle_view_default is absent, the search
      // field, icon and first list are found, and the exception names recycleViewDefault before
      // status_view is tried.
      id = R.id.edit_text_search;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        missingId = "editTextSearch";
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = rootView.findViewById(id);
      if (iconClear == null) {
        missingId = "iconClear";
        break missingId;
      }

      id = R.id.recycle_view;
      PullLoadMoreRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleView";
        break missingId;
      }

      // A layout with only recycle_view still fails here, because the default list is not
      // optional.
      id = R.id.recycle_view_default;
      PullLoadMoreRecyclerView recycleViewDefault = rootView.findViewById(id);
      if (recycleViewDefault == null) {
        missingId = "recycleViewDefault";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // Casting to RelativeLayout happens only after all six views have been found, so a root of
      // any other type fails only at this point.
      return new DiscoverActivitySelectTopicBinding((RelativeLayout) rootView, editTextSearch,
          iconClear, recycleView, recycleViewDefault, statusView, titleBar);
    }
    // missingId holds the field name, for example editTextSearch, rather than the resource name
    // edit_text_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

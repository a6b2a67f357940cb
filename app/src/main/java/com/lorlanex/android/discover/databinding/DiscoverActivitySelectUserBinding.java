/*
 * Binds the discover_activity_select_user layout to final fields. inflate builds the tree, and
 * bind resolves the search field, clear icon, two PullLoadMoreRecyclerView lists, status view and
 * title bar by ID inside that tree. The private constructor then receives them with the
 * RelativeLayout root that getRoot returns. A missing view aborts binding with a
 * NullPointerException naming its field.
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

public final class DiscoverActivitySelectUserBinding implements ViewBinding {
  /**
   * Outermost view of discover_activity_select_user, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView iconClear;

  /**
   * Bound from recycle_view, separate from recycleViewDefault below. Both lists are required.
   */
  @NonNull
  public final PullLoadMoreRecyclerView recycleView;

  @NonNull
  public final PullLoadMoreRecyclerView recycleViewDefault;

  /**
   * Found under status_view. As with every field here, its absence stops binding.
   */
  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  private DiscoverActivitySelectUserBinding(@NonNull RelativeLayout rootView,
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
  public static DiscoverActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters during inflation. When attachToParent is true, addView
    // then attaches the tree, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.discover_activity_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivitySelectUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    missingId: {
      // The IDs are resolved only within this tree, so these names refer to views of this layout.
      // Checks stop at the first null: if icon_clear is absent, the message names iconClear and
      // the lists are never searched.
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

      // The second list is checked separately, so keeping recycle_view alone in the layout is not
      // enough.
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

      // The root is cast to RelativeLayout only after every lookup has succeeded.
      return new DiscoverActivitySelectUserBinding((RelativeLayout) rootView, editTextSearch,
          iconClear, recycleView, recycleViewDefault, statusView, titleBar);
    }
    // The text after the prefix is the field name, for example titleBar, not the resource name
    // title_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

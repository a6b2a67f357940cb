/*
 * Gives typed access to the views of the discover_activity_comment_detail layout: bottom bar with
 * comment input, list, refresh and status views, and title bar. inflate builds the tree and hands
 * its root to bind. bind checks nine children by id in alphabetical field order and creates the
 * binding only when all are found, otherwise throwing a NullPointerException naming the first
 * missing one. As in the other bindings, the LinearLayout returned by getRoot differs from the
 * public rootView field, which is the child found by R.id.root_view.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DiscoverActivityCommentDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; must be a LinearLayout or the cast in bind
   * throws.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView bottomBarDivider;

  @NonNull
  public final LinearLayout bottomEditView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Child located by R.id.root_view, stored separately from the binding root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter rootView is stored in root while rootView_ fills the public rootView field; the
   * names are swapped relative to the fields.
   */
  private DiscoverActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView bottomBarDivider,
      @NonNull LinearLayout bottomEditView, @NonNull EditText editComment,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootView_,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull TitleBar titleBar) {
    this.root = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarDivider = bottomBarDivider;
    this.bottomEditView = bottomEditView;
    this.editComment = editComment;
    this.recyclerView = recyclerView;
    this.rootView = rootView_;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent only shapes the LayoutParams, and it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.discover_activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so a null result leaves the failing field name here; e.g. if
    // only R.id.title_bar is absent, all eight earlier lookups pass and the message ends in
    // titleBar.
    String missingId;
    missingId: {
      missingId = "bottomBar";
      ConstraintLayout bottomBar = (ConstraintLayout) rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "bottomBarDivider";
      ImageView bottomBarDivider = (ImageView) rootView.findViewById(R.id.bottom_bar_divider);
      if (bottomBarDivider == null) {
        break missingId;
      }

      missingId = "bottomEditView";
      LinearLayout bottomEditView = (LinearLayout) rootView.findViewById(R.id.bottom_edit_view);
      if (bottomEditView == null) {
        break missingId;
      }

      missingId = "editComment";
      EditText editComment = (EditText) rootView.findViewById(R.id.edit_comment);
      if (editComment == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rootView";
      // This local named root is the RelativeLayout child, not the binding root; it becomes the
      // public rootView field in the constructor call below.
      RelativeLayout root = (RelativeLayout) rootView.findViewById(R.id.root_view);
      if (root == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the local root is passed in the rootView_ position.
      return new DiscoverActivityCommentDetailBinding((LinearLayout) rootView, bottomBar,
          bottomBarDivider, bottomEditView, editComment, recyclerView, root, smartRefreshLayout,
          statusView, titleBar);
    }
    // Only reachable through a break, so missingId always holds the name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

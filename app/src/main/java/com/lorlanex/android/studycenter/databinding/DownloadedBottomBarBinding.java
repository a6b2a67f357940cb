/*
 * Holds typed references to the views of the downloaded_bottom_bar layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout detached and hand its
 * root to bind. bind finds every child view by id in a fixed order and passes them, with the root,
 * to the private constructor. bind also works on a tree inflated elsewhere, but only if the root
 * is a ConstraintLayout and every listed id is present; otherwise it throws. All references are
 * final, so a binding always describes the one tree it was built from and does not follow views
 * added or replaced later.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class DownloadedBottomBarBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after the cast to ConstraintLayout; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clBottomBarDownloadList;

  @NonNull
  public final ConstraintLayout clRightDelete;

  @NonNull
  public final ConstraintLayout clSelectAll;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the layout lists as
   * its members, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupBottomBarSelectDelete;

  /**
   * A separate Group from groupBottomBarSelectDelete, so its set of member views can be toggled
   * independently of the other set.
   */
  @NonNull
  public final Group groupBottomBarSelectDownload;

  @NonNull
  public final ImageView ivBottomBarDelete;

  @NonNull
  public final ImageView ivBottomBarDownload;

  @NonNull
  public final TextView tvBottomBarDelete;

  @NonNull
  public final TextView tvBottomBarDownload;

  @NonNull
  public final TextView tvBottomBarDownloadList;

  @NonNull
  public final TextView tvBottomBarSelectAll;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvDownloadedSelectDelete;

  @NonNull
  public final TextView tvDownloadingCount;

  @NonNull
  public final View vDownloadedBottomLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view from the same tree.
   */
  private DownloadedBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clBottomBarDownloadList,
      @NonNull ConstraintLayout clRightDelete, @NonNull ConstraintLayout clSelectAll,
      @NonNull Group groupBottomBarSelectDelete, @NonNull Group groupBottomBarSelectDownload,
      @NonNull ImageView ivBottomBarDelete, @NonNull ImageView ivBottomBarDownload,
      @NonNull TextView tvBottomBarDelete, @NonNull TextView tvBottomBarDownload,
      @NonNull TextView tvBottomBarDownloadList, @NonNull TextView tvBottomBarSelectAll,
      @NonNull TextView tvBottomCancel, @NonNull TextView tvDownloadedSelectDelete,
      @NonNull TextView tvDownloadingCount, @NonNull View vDownloadedBottomLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clBottomBarDownloadList = clBottomBarDownloadList;
    this.clRightDelete = clRightDelete;
    this.clSelectAll = clSelectAll;
    this.groupBottomBarSelectDelete = groupBottomBarSelectDelete;
    this.groupBottomBarSelectDownload = groupBottomBarSelectDownload;
    this.ivBottomBarDelete = ivBottomBarDelete;
    this.ivBottomBarDownload = ivBottomBarDownload;
    this.tvBottomBarDelete = tvBottomBarDelete;
    this.tvBottomBarDownload = tvBottomBarDownload;
    this.tvBottomBarDownloadList = tvBottomBarDownloadList;
    this.tvBottomBarSelectAll = tvBottomBarSelectAll;
    this.tvBottomCancel = tvBottomCancel;
    this.tvDownloadedSelectDelete = tvDownloadedSelectDelete;
    this.tvDownloadingCount = tvDownloadingCount;
    this.vDownloadedBottomLine = vDownloadedBottomLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received; after a detached inflate, the caller
   * adds this view to its container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static DownloadedBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving the attach step to the branch below, so the view is added at most once.
    View root = inflater.inflate(R.layout.downloaded_bottom_bar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before checking it, so the
    // exception below names the first view that is missing.
    String missingId;
    missingId: {
      missingId = "cbSelect";
      // findViewById searches rootView and all its descendants. It is generic, so a view that has
      // this id but is not a CheckBox throws ClassCastException at this assignment rather than
      // reaching the throw below.
      CheckBox cbSelect = rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        break missingId;
      }

      missingId = "clBottomBarDownloadList";
      ConstraintLayout clBottomBarDownloadList = rootView.findViewById(R.id.cl_bottom_bar_download_list);
      if (clBottomBarDownloadList == null) {
        break missingId;
      }

      missingId = "clRightDelete";
      ConstraintLayout clRightDelete = rootView.findViewById(R.id.cl_right_delete);
      if (clRightDelete == null) {
        break missingId;
      }

      missingId = "clSelectAll";
      ConstraintLayout clSelectAll = rootView.findViewById(R.id.cl_select_all);
      if (clSelectAll == null) {
        break missingId;
      }

      missingId = "groupBottomBarSelectDelete";
      Group groupBottomBarSelectDelete = rootView.findViewById(R.id.group_bottom_bar_select_delete);
      if (groupBottomBarSelectDelete == null) {
        break missingId;
      }

      missingId = "groupBottomBarSelectDownload";
      Group groupBottomBarSelectDownload = rootView.findViewById(R.id.group_bottom_bar_select_download);
      if (groupBottomBarSelectDownload == null) {
        break missingId;
      }

      missingId = "ivBottomBarDelete";
      ImageView ivBottomBarDelete = rootView.findViewById(R.id.iv_bottom_bar_delete);
      if (ivBottomBarDelete == null) {
        break missingId;
      }

      missingId = "ivBottomBarDownload";
      ImageView ivBottomBarDownload = rootView.findViewById(R.id.iv_bottom_bar_download);
      if (ivBottomBarDownload == null) {
        break missingId;
      }

      missingId = "tvBottomBarDelete";
      TextView tvBottomBarDelete = rootView.findViewById(R.id.tv_bottom_bar_delete);
      if (tvBottomBarDelete == null) {
        break missingId;
      }

      missingId = "tvBottomBarDownload";
      TextView tvBottomBarDownload = rootView.findViewById(R.id.tv_bottom_bar_download);
      if (tvBottomBarDownload == null) {
        break missingId;
      }

      missingId = "tvBottomBarDownloadList";
      TextView tvBottomBarDownloadList = rootView.findViewById(R.id.tv_bottom_bar_download_list);
      if (tvBottomBarDownloadList == null) {
        break missingId;
      }

      missingId = "tvBottomBarSelectAll";
      TextView tvBottomBarSelectAll = rootView.findViewById(R.id.tv_bottom_bar_select_all);
      if (tvBottomBarSelectAll == null) {
        break missingId;
      }

      missingId = "tvBottomCancel";
      TextView tvBottomCancel = rootView.findViewById(R.id.tv_bottom_cancel);
      if (tvBottomCancel == null) {
        break missingId;
      }

      missingId = "tvDownloadedSelectDelete";
      TextView tvDownloadedSelectDelete = rootView.findViewById(R.id.tv_downloaded_select_delete);
      if (tvDownloadedSelectDelete == null) {
        break missingId;
      }

      missingId = "tvDownloadingCount";
      TextView tvDownloadingCount = rootView.findViewById(R.id.tv_downloading_count);
      if (tvDownloadingCount == null) {
        break missingId;
      }

      // Declared as a plain View, so any widget type carrying v_downloaded_bottom_line passes this
      // lookup.
      missingId = "vDownloadedBottomLine";
      View vDownloadedBottomLine = rootView.findViewById(R.id.v_downloaded_bottom_line);
      if (vDownloadedBottomLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DownloadedBottomBarBinding((ConstraintLayout) rootView, cbSelect,
          clBottomBarDownloadList, clRightDelete, clSelectAll, groupBottomBarSelectDelete,
          groupBottomBarSelectDownload, ivBottomBarDelete, ivBottomBarDownload,
          tvBottomBarDelete, tvBottomBarDownload, tvBottomBarDownloadList, tvBottomBarSelectAll,
          tvBottomCancel, tvDownloadedSelectDelete, tvDownloadingCount, vDownloadedBottomLine);
    }
    // Example: if cb_select is found but cl_bottom_bar_download_list is not, missingId holds
    // "clBottomBarDownloadList" and the message reads "Missing required view with ID:
    // clBottomBarDownloadList", which names the field rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds cspro_downloaded_dialog_bottom_bar, whose ConstraintLayout root holds sixteen required
 * children: a CheckBox, three ConstraintLayouts, two constraint Groups, two ImageViews, six
 * TextViews and two plain Views. It is used on its own through inflate, and also as the nested
 * includeBottomBar of CsproDownloadListFrgLayoutBinding, which calls bind on that subtree. bind
 * resolves every child by ID in field order and only then calls the private constructor, so a
 * built instance has all sixteen references set. A single absent child aborts with
 * NullPointerException naming that child.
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

public final class CsproDownloadedDialogBottomBarBinding implements ViewBinding {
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

  @NonNull
  public final Group groupBottomBarSelectDelete;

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
  public final TextView tvDownloadingCount;

  @NonNull
  public final View vDownloadCenterLine;

  @NonNull
  public final View vDownloadedBottomLine;

  /**
   * No null checks here, because bind has already rejected every null before calling this.
   */
  private CsproDownloadedDialogBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout clBottomBarDownloadList,
      @NonNull ConstraintLayout clRightDelete, @NonNull ConstraintLayout clSelectAll,
      @NonNull Group groupBottomBarSelectDelete, @NonNull Group groupBottomBarSelectDownload,
      @NonNull ImageView ivBottomBarDelete, @NonNull ImageView ivBottomBarDownload,
      @NonNull TextView tvBottomBarDelete, @NonNull TextView tvBottomBarDownload,
      @NonNull TextView tvBottomBarDownloadList, @NonNull TextView tvBottomBarSelectAll,
      @NonNull TextView tvBottomCancel, @NonNull TextView tvDownloadingCount,
      @NonNull View vDownloadCenterLine, @NonNull View vDownloadedBottomLine) {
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
    this.tvDownloadingCount = tvDownloadingCount;
    this.vDownloadCenterLine = vDownloadCenterLine;
    this.vDownloadedBottomLine = vDownloadedBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproDownloadedDialogBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDownloadedDialogBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent supplies only LayoutParams. Attaching is done
    // explicitly below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_downloaded_dialog_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDownloadedDialogBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "cbSelect";
      // findViewById returns the first match in the subtree, so if cb_select appeared twice only
      // the first would be bound.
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
      // The Group is looked up like any other view and is required just like the visible children.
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

      missingId = "tvDownloadingCount";
      TextView tvDownloadingCount = rootView.findViewById(R.id.tv_downloading_count);
      if (tvDownloadingCount == null) {
        break missingId;
      }

      missingId = "vDownloadCenterLine";
      View vDownloadCenterLine = rootView.findViewById(R.id.v_download_center_line);
      if (vDownloadCenterLine == null) {
        break missingId;
      }

      missingId = "vDownloadedBottomLine";
      View vDownloadedBottomLine = rootView.findViewById(R.id.v_downloaded_bottom_line);
      if (vDownloadedBottomLine == null) {
        break missingId;
      }

      // When reached through the list layout, rootView is the included subtree's root. It must be
      // a ConstraintLayout, or this cast throws ClassCastException after all sixteen lookups have
      // succeeded.
      return new CsproDownloadedDialogBottomBarBinding((ConstraintLayout) rootView, cbSelect,
          clBottomBarDownloadList, clRightDelete, clSelectAll, groupBottomBarSelectDelete,
          groupBottomBarSelectDownload, ivBottomBarDelete, ivBottomBarDownload, tvBottomBarDelete,
          tvBottomBarDownload, tvBottomBarDownloadList, tvBottomBarSelectAll, tvBottomCancel,
          tvDownloadingCount, vDownloadCenterLine, vDownloadedBottomLine);
    }
    // For example, if only v_downloaded_bottom_line is absent, the fifteen earlier lookups
    // succeed, missingId was last set to "vDownloadedBottomLine", and that name appears in the
    // message. The references already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the eight child views of the item_downloaded_material_file layout: a
 * checkbox, a ConstraintLayout Group, two image views, three text views and a plain view. inflate
 * builds the view tree from the layout and passes its root to bind. bind resolves each child by id
 * in turn and throws a NullPointerException naming the first one it cannot find. bind also casts
 * the root to ConstraintLayout, so the layout's root must be one. Instances are made only through
 * bind, so every public field is non-null.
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

public final class ItemDownloadedMaterialFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * A ConstraintLayout Group draws nothing of its own; setting its visibility applies to the views
   * it references in the layout, so callers can show or hide those views with one call.
   */
  @NonNull
  public final Group gDownloading;

  @NonNull
  public final ImageView ivDownloadedDecIcon;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvDownloadedCount;

  @NonNull
  public final TextView tvDownloadedDownloading;

  @NonNull
  public final TextView tvDownloadedName;

  @NonNull
  public final View vDownloadedVLine;

  private ItemDownloadedMaterialFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull Group gDownloading,
      @NonNull ImageView ivDownloadedDecIcon, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvDownloadedCount, @NonNull TextView tvDownloadedDownloading,
      @NonNull TextView tvDownloadedName, @NonNull View vDownloadedVLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.gDownloading = gDownloading;
    this.ivDownloadedDecIcon = ivDownloadedDecIcon;
    this.ivFileIcon = ivFileIcon;
    this.tvDownloadedCount = tvDownloadedCount;
    this.tvDownloadedDownloading = tvDownloadedDownloading;
    this.tvDownloadedName = tvDownloadedName;
    this.vDownloadedVLine = vDownloadedVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached instance; with a null parent the inflater has no container from which to
   * build LayoutParams for the root.
   */
  @NonNull
  public static ItemDownloadedMaterialFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedMaterialFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the new root
    // rather than the parent, and the parent only supplies LayoutParams; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_downloaded_material_file, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedMaterialFileBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives one exit for every lookup: a null result stores the missing field
    // name and jumps past the return to the throw.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) rootView.findViewById(id);
      if (cbSelect == null) {
        missingId = "cbSelect";
        break missingId;
      }

      id = R.id.g_downloading;
      // Each cast relies on the view type declared in the layout; a view of another class under
      // this id raises ClassCastException, not the NullPointerException below.
      Group gDownloading = (Group) rootView.findViewById(id);
      if (gDownloading == null) {
        missingId = "gDownloading";
        break missingId;
      }

      id = R.id.iv_downloaded_dec_icon;
      ImageView ivDownloadedDecIcon = (ImageView) rootView.findViewById(id);
      if (ivDownloadedDecIcon == null) {
        missingId = "ivDownloadedDecIcon";
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFileIcon == null) {
        missingId = "ivFileIcon";
        break missingId;
      }

      id = R.id.tv_downloaded_count;
      TextView tvDownloadedCount = (TextView) rootView.findViewById(id);
      if (tvDownloadedCount == null) {
        missingId = "tvDownloadedCount";
        break missingId;
      }

      id = R.id.tv_downloaded_downloading;
      TextView tvDownloadedDownloading = (TextView) rootView.findViewById(id);
      if (tvDownloadedDownloading == null) {
        missingId = "tvDownloadedDownloading";
        break missingId;
      }

      id = R.id.tv_downloaded_name;
      TextView tvDownloadedName = (TextView) rootView.findViewById(id);
      if (tvDownloadedName == null) {
        missingId = "tvDownloadedName";
        break missingId;
      }

      id = R.id.v_downloaded_v_line;
      View vDownloadedVLine = rootView.findViewById(id);
      if (vDownloadedVLine == null) {
        missingId = "vDownloadedVLine";
        break missingId;
      }

      // Reached only when all eight lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemDownloadedMaterialFileBinding((ConstraintLayout) rootView, cbSelect,
          gDownloading, ivDownloadedDecIcon, ivFileIcon, tvDownloadedCount,
          tvDownloadedDownloading, tvDownloadedName, vDownloadedVLine);
    }
    // The checks run in field order, so if both iv_file_icon and tv_downloaded_name were absent,
    // the message would name only ivFileIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated course download list item so callers reach its child views through final
 * fields instead of repeated lookups. Either inflate overload inflates the item layout and passes
 * the root to bind. bind finds all eight child views by id, throws a NullPointerException naming
 * the first one absent, and otherwise builds the object through the private constructor. getRoot
 * returns the same root view that was bound, so callers attach that view and use the fields to
 * update its children.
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

public final class ItemCourseDownloadListLayoutBinding implements ViewBinding {
  /**
   * Root of the item, cast to ConstraintLayout in bind, so a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references together when its
   * own visibility is set.
   */
  @NonNull
  public final Group gDownloading;

  @NonNull
  public final ImageView ivDownloadedIcon;

  @NonNull
  public final TextView tvDownloadedCount;

  @NonNull
  public final TextView tvDownloadedDownloading;

  @NonNull
  public final TextView tvDownloadedName;

  @NonNull
  public final View vDownloadedVLine;

  private ItemCourseDownloadListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout container,
      @NonNull Group gDownloading, @NonNull ImageView ivDownloadedIcon,
      @NonNull TextView tvDownloadedCount, @NonNull TextView tvDownloadedDownloading,
      @NonNull TextView tvDownloadedName, @NonNull View vDownloadedVLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.container = container;
    this.gDownloading = gDownloading;
    this.ivDownloadedIcon = ivDownloadedIcon;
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

  @NonNull
  public static ItemCourseDownloadListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent-derived layout params, and the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDownloadListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind needs; parent is
    // still passed so the inflater can create layout params for that root.
    View root = inflater.inflate(R.layout.item_course_download_list_layout, parent, false);
    if (attachToParent) {
      // Runs only on request, and parent must then be non-null; bind runs after the attach, so a
      // missing child throws with the item already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDownloadListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        missingId = "cbSelect";
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.g_downloading;
      Group gDownloading = rootView.findViewById(id);
      if (gDownloading == null) {
        missingId = "gDownloading";
        break missingId;
      }

      id = R.id.iv_downloaded_icon;
      ImageView ivDownloadedIcon = rootView.findViewById(id);
      if (ivDownloadedIcon == null) {
        missingId = "ivDownloadedIcon";
        break missingId;
      }

      id = R.id.tv_downloaded_count;
      TextView tvDownloadedCount = rootView.findViewById(id);
      if (tvDownloadedCount == null) {
        missingId = "tvDownloadedCount";
        break missingId;
      }

      id = R.id.tv_downloaded_downloading;
      TextView tvDownloadedDownloading = rootView.findViewById(id);
      if (tvDownloadedDownloading == null) {
        missingId = "tvDownloadedDownloading";
        break missingId;
      }

      id = R.id.tv_downloaded_name;
      TextView tvDownloadedName = rootView.findViewById(id);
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

      // Reached only when all eight lookups found a view.
      return new ItemCourseDownloadListLayoutBinding((ConstraintLayout) rootView, cbSelect,
          container, gDownloading, ivDownloadedIcon, tvDownloadedCount, tvDownloadedDownloading,
          tvDownloadedName, vDownloadedVLine);
    }
    // Example: with no view of id cb_select, the message reads Missing required view with ID:
    // cbSelect, and no later id is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the seven child views of the item_downloaded_material_folder layout:
 * three image views, three text views and a plain view. inflate builds the view tree from the
 * layout and passes its root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root is cast to ConstraintLayout,
 * so the layout's root must be of that type. The constructor is private and only bind calls it, so
 * all public fields are non-null in any instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadedMaterialFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFolderFileIcon;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvFolderCategory;

  @NonNull
  public final TextView tvFolderFileCount;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final View vFolderCenterLine;

  /**
   * Private, so bind is the only way to create an instance, and the only place where the non-null
   * guarantee on the fields is checked.
   */
  private ItemDownloadedMaterialFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFolderFileIcon, @NonNull ImageView ivFolderIcon,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvFolderCategory,
      @NonNull TextView tvFolderFileCount, @NonNull TextView tvFolderName,
      @NonNull View vFolderCenterLine) {
    this.rootView = rootView;
    this.ivFolderFileIcon = ivFolderFileIcon;
    this.ivFolderIcon = ivFolderIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvFolderCategory = tvFolderCategory;
    this.tvFolderFileCount = tvFolderFileCount;
    this.tvFolderName = tvFolderName;
    this.vFolderCenterLine = vFolderCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached instance with no parent, so no LayoutParams are built for the root until a
   * caller adds it to a container.
   */
  @NonNull
  public static ItemDownloadedMaterialFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedMaterialFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, which bind needs; the
    // parent only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_downloaded_material_folder, parent, false);
    // Passing true with a null parent fails inside addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedMaterialFolderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A null lookup records the field name and breaks to the throw after this block; if every
    // lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.iv_folder_file_icon;
      ImageView ivFolderFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFolderFileIcon == null) {
        missingId = "ivFolderFileIcon";
        break missingId;
      }

      id = R.id.iv_folder_icon;
      ImageView ivFolderIcon = (ImageView) rootView.findViewById(id);
      if (ivFolderIcon == null) {
        missingId = "ivFolderIcon";
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        missingId = "ivRightArrow";
        break missingId;
      }

      id = R.id.tv_folder_category;
      TextView tvFolderCategory = (TextView) rootView.findViewById(id);
      if (tvFolderCategory == null) {
        missingId = "tvFolderCategory";
        break missingId;
      }

      id = R.id.tv_folder_file_count;
      TextView tvFolderFileCount = (TextView) rootView.findViewById(id);
      if (tvFolderFileCount == null) {
        missingId = "tvFolderFileCount";
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = (TextView) rootView.findViewById(id);
      if (tvFolderName == null) {
        missingId = "tvFolderName";
        break missingId;
      }

      id = R.id.v_folder_center_line;
      View vFolderCenterLine = rootView.findViewById(id);
      if (vFolderCenterLine == null) {
        missingId = "vFolderCenterLine";
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout, even when all the children were found.
      return new ItemDownloadedMaterialFolderBinding((ConstraintLayout) rootView, ivFolderFileIcon,
          ivFolderIcon, ivRightArrow, tvFolderCategory, tvFolderFileCount, tvFolderName,
          vFolderCenterLine);
    }
    // Only the first missing id is named: if both iv_right_arrow and tv_folder_name were absent,
    // the message would end in ivRightArrow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_downloaded_material_detail layout, which mixes direct children with three
 * included sub-layouts. inflate builds the tree and hands its root to bind. bind walks eleven
 * lookups in field order, and for each include it passes the found view to the sub-layout's own
 * bind, so the holder keeps nested binding objects rather than raw views. A failed lookup here
 * throws NullPointerException naming the missing field. Callers reach the included views through
 * the nested bindings, such as includeBottomBar, and reach the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityDownloadedMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar downloadedMaterialBar;

  /**
   * Nested binding over the view found under include_bottom_bar; that layout's children are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final DownloadedBottomBarBinding includeBottomBar;

  @NonNull
  public final DownloadedBottomRamBarBinding includeBottomRam;

  @NonNull
  public final FragmentLayoutDownloadedEmptyViewBinding includeEmptyView;

  @NonNull
  public final ImageView ivFolderFileIcon;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvFolderCategory;

  @NonNull
  public final TextView tvFolderFileCount;

  @NonNull
  public final TextView tvMaterialFileName;

  /**
   * The two center fields are plain Views; bind checks only that something exists under their IDs.
   */
  @NonNull
  public final View vFolderCenterLine;

  @NonNull
  public final View vFolderCenterSp;

  /**
   * Private: bind is the only caller, and it passes nested bindings already built from the
   * included roots.
   */
  private ActivityDownloadedMaterialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar downloadedMaterialBar, @NonNull DownloadedBottomBarBinding includeBottomBar,
      @NonNull DownloadedBottomRamBarBinding includeBottomRam,
      @NonNull FragmentLayoutDownloadedEmptyViewBinding includeEmptyView,
      @NonNull ImageView ivFolderFileIcon, @NonNull RecyclerView rvFileList,
      @NonNull TextView tvFolderCategory, @NonNull TextView tvFolderFileCount,
      @NonNull TextView tvMaterialFileName, @NonNull View vFolderCenterLine,
      @NonNull View vFolderCenterSp) {
    this.rootView = rootView;
    this.downloadedMaterialBar = downloadedMaterialBar;
    this.includeBottomBar = includeBottomBar;
    this.includeBottomRam = includeBottomRam;
    this.includeEmptyView = includeEmptyView;
    this.ivFolderFileIcon = ivFolderFileIcon;
    this.rvFileList = rvFileList;
    this.tvFolderCategory = tvFolderCategory;
    this.tvFolderFileCount = tvFolderFileCount;
    this.tvMaterialFileName = tvMaterialFileName;
    this.vFolderCenterLine = vFolderCenterLine;
    this.vFolderCenterSp = vFolderCenterSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets the parent supply layout params without
    // attaching early; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_downloaded_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedMaterialDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Order matters for error reporting: lookups run top to bottom and stop at the first failure,
    // so with include_bottom_ram absent the message names includeBottomRam and nothing after it is
    // searched.
    missingId: {
      missingId = "downloadedMaterialBar";
      TitleBar downloadedMaterialBar = rootView.findViewById(R.id.downloaded_material_bar);
      if (downloadedMaterialBar == null) {
        break missingId;
      }

      missingId = "includeBottomBar";
      View includeBottomBar = rootView.findViewById(R.id.include_bottom_bar);
      if (includeBottomBar == null) {
        break missingId;
      }
      // The nested bind runs right here, before any later lookup, so any exception it raises
      // surfaces ahead of the checks for ivFolderFileIcon and the rest.
      DownloadedBottomBarBinding binding_includeBottomBar = DownloadedBottomBarBinding.bind(includeBottomBar);

      missingId = "includeBottomRam";
      View includeBottomRam = rootView.findViewById(R.id.include_bottom_ram);
      if (includeBottomRam == null) {
        break missingId;
      }
      // Same pattern for the include_bottom_ram include: the found view is handed to its own
      // binding class, and only that binding object is kept.
      DownloadedBottomRamBarBinding binding_includeBottomRam = DownloadedBottomRamBarBinding.bind(includeBottomRam);

      missingId = "includeEmptyView";
      View includeEmptyView = rootView.findViewById(R.id.include_empty_view);
      if (includeEmptyView == null) {
        break missingId;
      }
      // Third include; an absent include_empty_view breaks out before any of the direct ImageView,
      // RecyclerView or TextView children are looked up.
      FragmentLayoutDownloadedEmptyViewBinding binding_includeEmptyView = FragmentLayoutDownloadedEmptyViewBinding.bind(includeEmptyView);

      missingId = "ivFolderFileIcon";
      ImageView ivFolderFileIcon = rootView.findViewById(R.id.iv_folder_file_icon);
      if (ivFolderFileIcon == null) {
        break missingId;
      }

      missingId = "rvFileList";
      RecyclerView rvFileList = rootView.findViewById(R.id.rv_file_list);
      if (rvFileList == null) {
        break missingId;
      }

      missingId = "tvFolderCategory";
      TextView tvFolderCategory = rootView.findViewById(R.id.tv_folder_category);
      if (tvFolderCategory == null) {
        break missingId;
      }

      missingId = "tvFolderFileCount";
      TextView tvFolderFileCount = rootView.findViewById(R.id.tv_folder_file_count);
      if (tvFolderFileCount == null) {
        break missingId;
      }

      missingId = "tvMaterialFileName";
      TextView tvMaterialFileName = rootView.findViewById(R.id.tv_material_file_name);
      if (tvMaterialFileName == null) {
        break missingId;
      }

      missingId = "vFolderCenterLine";
      View vFolderCenterLine = rootView.findViewById(R.id.v_folder_center_line);
      if (vFolderCenterLine == null) {
        break missingId;
      }

      missingId = "vFolderCenterSp";
      View vFolderCenterSp = rootView.findViewById(R.id.v_folder_center_sp);
      if (vFolderCenterSp == null) {
        break missingId;
      }

      // All eleven values are non-null here, and the nested bindings take the place of the raw
      // include views.
      return new ActivityDownloadedMaterialDetailBinding((ConstraintLayout) rootView,
          downloadedMaterialBar, binding_includeBottomBar, binding_includeBottomRam,
          binding_includeEmptyView, ivFolderFileIcon, rvFileList, tvFolderCategory,
          tvFolderFileCount, tvMaterialFileName, vFolderCenterLine, vFolderCenterSp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

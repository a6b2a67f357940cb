/*
 * Holds typed references to the views of the downloaded_item_second_node layout. The inflate
 * overloads create the layout without attaching it during inflation, optionally add it to a
 * parent, and pass its root to bind. bind checks each required child by id in a fixed order and
 * stops at the first one missing. Only when all are found does it build the binding through the
 * private constructor. The references are final, so the binding always points at the tree it was
 * created for.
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

public final class DownloadedItemSecondNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * findViewById checks rootView's own id too, so container resolves to the root itself when the
   * root carries R.id.container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Setting visibility on this ConstraintLayout Group applies it to every view the layout lists as
   * a member, so one call switches them together.
   */
  @NonNull
  public final Group gDownloading;

  @NonNull
  public final ImageView ivDownloadedDecIcon;

  @NonNull
  public final ImageView ivDownloadedIcon;

  @NonNull
  public final TextView tvDownloadedCount;

  @NonNull
  public final TextView tvDownloadedDownloading;

  @NonNull
  public final TextView tvDownloadedName;

  /**
   * Declared as a plain View, so the lookup accepts any widget type carrying v_downloaded_v_line.
   */
  @NonNull
  public final View vDownloadedVLine;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private DownloadedItemSecondNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout container, @NonNull Group gDownloading,
      @NonNull ImageView ivDownloadedDecIcon, @NonNull ImageView ivDownloadedIcon,
      @NonNull TextView tvDownloadedCount, @NonNull TextView tvDownloadedDownloading,
      @NonNull TextView tvDownloadedName, @NonNull View vDownloadedVLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.container = container;
    this.gDownloading = gDownloading;
    this.ivDownloadedDecIcon = ivDownloadedDecIcon;
    this.ivDownloadedIcon = ivDownloadedIcon;
    this.tvDownloadedCount = tvDownloadedCount;
    this.tvDownloadedDownloading = tvDownloadedDownloading;
    this.tvDownloadedName = tvDownloadedName;
    this.vDownloadedVLine = vDownloadedVLine;
  }

  /**
   * Returns the ConstraintLayout handed to bind; after a detached inflate, the caller is
   * responsible for adding it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedItemSecondNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedItemSecondNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching gives the view layout params suited to parent without
    // adding it yet, so the addView below adds it at most once.
    View root = inflater.inflate(R.layout.downloaded_item_second_node, parent, false);
    // parent must be non-null here; with the one-argument overload attachToParent is false, so
    // this call is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedItemSecondNodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before checking it, so the
    // exception below names the first view that is missing.
    String missingId;
    missingId: {
      missingId = "cbSelect";
      // The generic findViewById casts implicitly, so a view with this id that is not a CheckBox
      // throws ClassCastException rather than reaching the throw below.
      CheckBox cbSelect = rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        break missingId;
      }

      missingId = "container";
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "gDownloading";
      Group gDownloading = rootView.findViewById(R.id.g_downloading);
      if (gDownloading == null) {
        break missingId;
      }

      missingId = "ivDownloadedDecIcon";
      ImageView ivDownloadedDecIcon = rootView.findViewById(R.id.iv_downloaded_dec_icon);
      if (ivDownloadedDecIcon == null) {
        break missingId;
      }

      missingId = "ivDownloadedIcon";
      ImageView ivDownloadedIcon = rootView.findViewById(R.id.iv_downloaded_icon);
      if (ivDownloadedIcon == null) {
        break missingId;
      }

      missingId = "tvDownloadedCount";
      TextView tvDownloadedCount = rootView.findViewById(R.id.tv_downloaded_count);
      if (tvDownloadedCount == null) {
        break missingId;
      }

      missingId = "tvDownloadedDownloading";
      TextView tvDownloadedDownloading = rootView.findViewById(R.id.tv_downloaded_downloading);
      if (tvDownloadedDownloading == null) {
        break missingId;
      }

      missingId = "tvDownloadedName";
      TextView tvDownloadedName = rootView.findViewById(R.id.tv_downloaded_name);
      if (tvDownloadedName == null) {
        break missingId;
      }

      missingId = "vDownloadedVLine";
      View vDownloadedVLine = rootView.findViewById(R.id.v_downloaded_v_line);
      if (vDownloadedVLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // every child lookup passed.
      return new DownloadedItemSecondNodeBinding((ConstraintLayout) rootView, cbSelect, container,
          gDownloading, ivDownloadedDecIcon, ivDownloadedIcon, tvDownloadedCount,
          tvDownloadedDownloading, tvDownloadedName, vDownloadedVLine);
    }
    // Example: if cb_select and container are found but g_downloading is not, missingId stays
    // "gDownloading" and the message is "Missing required view with ID: gDownloading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the downloaded_item_first_node layout. inflate creates
 * the layout detached from any parent and passes its root to bind. bind looks up each child by id
 * in a fixed order, and the private constructor stores them with the root. Because all fields are
 * final and set once, a binding describes exactly one inflated tree, and a new tree needs a new
 * binding.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class DownloadedItemFirstNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * findViewById also matches rootView's own id, so this is the same object as getRoot() when the
   * root itself carries downloaded_first_root.
   */
  @NonNull
  public final ConstraintLayout downloadedFirstRoot;

  @NonNull
  public final ImageView ivDownloadedArrow;

  @NonNull
  public final TextView tvDownloadedCount;

  @NonNull
  public final TextView tvDownloadedFirstName;

  /**
   * Declared as a plain View, so any widget type with the v_right_click id passes the lookup.
   */
  @NonNull
  public final View vRightClick;

  /**
   * Private, so every instance comes through bind with all views already checked non-null.
   */
  private DownloadedItemFirstNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout downloadedFirstRoot,
      @NonNull ImageView ivDownloadedArrow, @NonNull TextView tvDownloadedCount,
      @NonNull TextView tvDownloadedFirstName, @NonNull View vRightClick) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.downloadedFirstRoot = downloadedFirstRoot;
    this.ivDownloadedArrow = ivDownloadedArrow;
    this.tvDownloadedCount = tvDownloadedCount;
    this.tvDownloadedFirstName = tvDownloadedFirstName;
    this.vRightClick = vRightClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedItemFirstNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedItemFirstNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the branch below
    // so it happens at most once.
    View root = inflater.inflate(R.layout.downloaded_item_first_node, parent, false);
    // A true attachToParent with a null parent throws at addView; the one-argument overload avoids
    // this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedItemFirstNodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view before checking it, so the
    // exception below names the first view that is missing.
    String missingId;
    missingId: {
      missingId = "cbSelect";
      // The generic lookup casts implicitly, so a view with this id but of another type throws
      // ClassCastException here instead of reaching the throw below.
      CheckBox cbSelect = rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        break missingId;
      }

      missingId = "downloadedFirstRoot";
      ConstraintLayout downloadedFirstRoot = rootView.findViewById(R.id.downloaded_first_root);
      if (downloadedFirstRoot == null) {
        break missingId;
      }

      missingId = "ivDownloadedArrow";
      ImageView ivDownloadedArrow = rootView.findViewById(R.id.iv_downloaded_arrow);
      if (ivDownloadedArrow == null) {
        break missingId;
      }

      missingId = "tvDownloadedCount";
      TextView tvDownloadedCount = rootView.findViewById(R.id.tv_downloaded_count);
      if (tvDownloadedCount == null) {
        break missingId;
      }

      missingId = "tvDownloadedFirstName";
      TextView tvDownloadedFirstName = rootView.findViewById(R.id.tv_downloaded_first_name);
      if (tvDownloadedFirstName == null) {
        break missingId;
      }

      missingId = "vRightClick";
      View vRightClick = rootView.findViewById(R.id.v_right_click);
      if (vRightClick == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DownloadedItemFirstNodeBinding((ConstraintLayout) rootView, cbSelect,
          downloadedFirstRoot, ivDownloadedArrow, tvDownloadedCount, tvDownloadedFirstName,
          vRightClick);
    }
    // Example: if only tv_downloaded_count is missing, the first three lookups succeed, the fourth
    // breaks out, and the message ends with "tvDownloadedCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

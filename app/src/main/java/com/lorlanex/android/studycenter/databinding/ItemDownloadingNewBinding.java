/*
 * Gives typed access to the children of the item_downloading_new layout: two ImageViews, a
 * ProgressBar and four TextViews under a ConstraintLayout root. The inflate overloads create the
 * layout and pass the new root to bind. bind can also be called directly on a root that is already
 * inflated. bind checks each of the seven children for null in a fixed order and stops at the
 * first one missing. Only when all seven are present does it build the binding. The instance holds
 * final references, so it keeps pointing at the views found when it was bound.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadingNewBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way out, and getRoot returns the concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloadingDelete;

  @NonNull
  public final ImageView ivDownloadingIcon;

  @NonNull
  public final ProgressBar proDownloading;

  @NonNull
  public final TextView tvDownloadingCategoryName;

  @NonNull
  public final TextView tvDownloadingName;

  @NonNull
  public final TextView tvDownloadingSpeed;

  @NonNull
  public final TextView tvDownloadingStatus;

  /**
   * Reachable only from bind, which passes only references it has already checked for null.
   */
  private ItemDownloadingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownloadingDelete, @NonNull ImageView ivDownloadingIcon,
      @NonNull ProgressBar proDownloading, @NonNull TextView tvDownloadingCategoryName,
      @NonNull TextView tvDownloadingName, @NonNull TextView tvDownloadingSpeed,
      @NonNull TextView tvDownloadingStatus) {
    this.rootView = rootView;
    this.ivDownloadingDelete = ivDownloadingDelete;
    this.ivDownloadingIcon = ivDownloadingIcon;
    this.proDownloading = proDownloading;
    this.tvDownloadingCategoryName = tvDownloadingCategoryName;
    this.tvDownloadingName = tvDownloadingName;
    this.tvDownloadingSpeed = tvDownloadingSpeed;
    this.tvDownloadingStatus = tvDownloadingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself. Passing true would make
    // LayoutInflater return the parent, which bind cannot use as this binding's root.
    View root = inflater.inflate(R.layout.item_downloading_new, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // Every break leaves this block and falls through to the throw, so a binding is never built
    // with a missing view.
    missingId: {
      missingId = "ivDownloadingDelete";
      ImageView ivDownloadingDelete = (ImageView) rootView.findViewById(R.id.iv_downloading_delete);
      if (ivDownloadingDelete == null) {
        break missingId;
      }

      missingId = "ivDownloadingIcon";
      ImageView ivDownloadingIcon = (ImageView) rootView.findViewById(R.id.iv_downloading_icon);
      if (ivDownloadingIcon == null) {
        break missingId;
      }

      missingId = "proDownloading";
      ProgressBar proDownloading = (ProgressBar) rootView.findViewById(R.id.pro_downloading);
      if (proDownloading == null) {
        break missingId;
      }

      missingId = "tvDownloadingCategoryName";
      TextView tvDownloadingCategoryName =
          (TextView) rootView.findViewById(R.id.tv_downloading_category_name);
      if (tvDownloadingCategoryName == null) {
        break missingId;
      }

      missingId = "tvDownloadingName";
      TextView tvDownloadingName = (TextView) rootView.findViewById(R.id.tv_downloading_name);
      if (tvDownloadingName == null) {
        break missingId;
      }

      missingId = "tvDownloadingSpeed";
      TextView tvDownloadingSpeed = (TextView) rootView.findViewById(R.id.tv_downloading_speed);
      if (tvDownloadingSpeed == null) {
        break missingId;
      }

      missingId = "tvDownloadingStatus";
      TextView tvDownloadingStatus = (TextView) rootView.findViewById(R.id.tv_downloading_status);
      if (tvDownloadingStatus == null) {
        break missingId;
      }

      // All seven views were found by the time this line runs. The cast requires the root view to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemDownloadingNewBinding((ConstraintLayout) rootView, ivDownloadingDelete,
          ivDownloadingIcon, proDownloading, tvDownloadingCategoryName, tvDownloadingName,
          tvDownloadingSpeed, tvDownloadingStatus);
    }
    // Example: if iv_downloading_delete is absent, the message names "ivDownloadingDelete" and
    // none of the six later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the item_downloading layout so callers can reach them
 * without looking each one up again. Callers either inflate the layout through one of the two
 * inflate methods, which pass the new root to bind, or hand an already inflated root straight to
 * bind. bind resolves eight child views by resource ID and builds the binding only when every one
 * is found. The root must be a ConstraintLayout, because bind casts it to one. All fields are
 * final, so the object keeps the views found at bind time and never looks them up again.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ProgressBar proDownload;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private ItemDownloadingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ProgressBar proDownload, @NonNull ConstraintLayout rlContainer,
      @NonNull TextView tvCategoryName, @NonNull TextView tvClassName,
      @NonNull TextView tvLessonName, @NonNull TextView tvProgress, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.proDownload = proDownload;
    this.rlContainer = rlContainer;
    this.tvCategoryName = tvCategoryName;
    this.tvClassName = tvClassName;
    this.tvLessonName = tvLessonName;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent still supplies layout
    // params, and attaching is done separately below. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_downloading, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // Labeled block: each break skips the return and lands on the throw below, with missingId
    // still holding the name assigned just before the lookup that failed.
    missingId: {
      missingId = "cbSelect";
      CheckBox cbSelect = (CheckBox) rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        break missingId;
      }

      missingId = "proDownload";
      ProgressBar proDownload = (ProgressBar) rootView.findViewById(R.id.pro_download);
      if (proDownload == null) {
        break missingId;
      }

      missingId = "rlContainer";
      ConstraintLayout rlContainer = (ConstraintLayout) rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      TextView tvCategoryName = (TextView) rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      missingId = "tvClassName";
      TextView tvClassName = (TextView) rootView.findViewById(R.id.tv_class_name);
      if (tvClassName == null) {
        break missingId;
      }

      missingId = "tvLessonName";
      TextView tvLessonName = (TextView) rootView.findViewById(R.id.tv_lesson_name);
      if (tvLessonName == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = (TextView) rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = (TextView) rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException rather than the
      // NullPointerException below.
      return new ItemDownloadingBinding((ConstraintLayout) rootView, cbSelect, proDownload,
          rlContainer, tvCategoryName, tvClassName, tvLessonName, tvProgress, tvState);
    }
    // Example: if cb_select is found but pro_download is not, missingId is "proDownload", so the
    // message gives the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_downloaded_category_course layout, whose eight required children include a
 * list, a LoadingDataStatusView, a ConstraintLayout Group, a title bar, two text views, a divider
 * and a shadow image. Callers go through inflate or bind, and inflate only builds the tree before
 * deferring to bind. bind checks the children in alphabetical field order and throws
 * NullPointerException naming the first one it cannot find, so a holder exists only when all eight
 * are present. getRoot exposes the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityDownloadedCategoryCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one field changes several views at once.
   */
  @NonNull
  public final Group gBottom;

  /**
   * The generic findViewById result is cast on assignment, so a view of another class under
   * iv_empty throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final LoadingDataStatusView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelect;

  /**
   * Takes views that bind has already checked; the constructor does no checks of its own.
   */
  private ActivityDownloadedCategoryCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Group gBottom, @NonNull LoadingDataStatusView ivEmpty,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shadow, @NonNull TitleBar titleBar,
      @NonNull TextView tvDelete, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.gBottom = gBottom;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedCategoryCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedCategoryCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, then a manual addView when asked; a null parent with attachToParent true
    // fails on addView.
    View root = inflater.inflate(R.layout.activity_downloaded_category_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedCategoryCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Eight sequential lookups, and any break skips the constructor call; with tv_delete absent,
    // the six views before it are found, missingId is tvDelete, and tv_select is not searched.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "gBottom";
      Group gBottom = rootView.findViewById(R.id.g_bottom);
      if (gBottom == null) {
        break missingId;
      }

      missingId = "ivEmpty";
      LoadingDataStatusView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "shadow";
      ImageView shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvSelect";
      TextView tvSelect = rootView.findViewById(R.id.tv_select);
      if (tvSelect == null) {
        break missingId;
      }

      // Every local here is non-null, which the constructor's @NonNull parameters rely on.
      return new ActivityDownloadedCategoryCourseBinding((ConstraintLayout) rootView, divider,
          gBottom, ivEmpty, recyclerView, shadow, titleBar, tvDelete, tvSelect);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

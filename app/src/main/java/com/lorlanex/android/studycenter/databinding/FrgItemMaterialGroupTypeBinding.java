/*
 * Binds R.layout.frg_item_material_group_type, whose RelativeLayout root holds a
 * PullLoadMoreRecyclerView and a LoadingDataStatusView, to typed fields. inflate creates the root,
 * attaches it only if asked, and hands it to bind. bind resolves both IDs in turn and either
 * returns a binding or throws, naming the first absent field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.R;

public final class FrgItemMaterialGroupTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView materialGroupListPullRecyclerView;

  @NonNull
  public final LoadingDataStatusView materialGroupLoadingStatusView;

  private FrgItemMaterialGroupTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull PullLoadMoreRecyclerView materialGroupListPullRecyclerView,
      @NonNull LoadingDataStatusView materialGroupLoadingStatusView) {
    this.rootView = rootView;
    this.materialGroupListPullRecyclerView = materialGroupListPullRecyclerView;
    this.materialGroupLoadingStatusView = materialGroupLoadingStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgItemMaterialGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgItemMaterialGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_item_material_group_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgItemMaterialGroupTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.material_group_list_pull_recycler_view;
      missingId = "materialGroupListPullRecyclerView";
      // The view at this ID must be a PullLoadMoreRecyclerView or a subclass; any other class
      // throws ClassCastException here, not the missing-view exception.
      PullLoadMoreRecyclerView materialGroupListPullRecyclerView = rootView.findViewById(id);
      if (materialGroupListPullRecyclerView == null) {
        break missingId;
      }

      id = R.id.material_group_loading_status_view;
      missingId = "materialGroupLoadingStatusView";
      LoadingDataStatusView materialGroupLoadingStatusView = rootView.findViewById(id);
      if (materialGroupLoadingStatusView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FrgItemMaterialGroupTypeBinding((RelativeLayout) rootView,
          materialGroupListPullRecyclerView, materialGroupLoadingStatusView);
    }
    // The message names the field: "Missing required view with ID: materialGroupLoadingStatusView"
    // when only the status view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

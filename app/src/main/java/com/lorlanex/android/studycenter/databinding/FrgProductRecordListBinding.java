/*
 * Binds R.layout.frg_product_record_list, a LinearLayout root with a RelativeLayout bar, a
 * RecyclerView and a HackySwipeRefreshLayout, to three public final fields. inflate creates the
 * root detached, adds it to the parent when asked, and then delegates to bind. bind resolves the
 * three IDs in a fixed order and constructs the binding only if all are found. Any absent ID ends
 * bind with a NullPointerException naming the first missing field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.HackySwipeRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class FrgProductRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frgProductRecordListBottomBar;

  @NonNull
  public final RecyclerView frgProductRecordListRecyclerView;

  @NonNull
  public final HackySwipeRefreshLayout frgProductRecordListSwipeRefreshLayout;

  /**
   * The parameter order matches the lookup order in bind; each field needs its own parameter,
   * assignment and lookup kept in step.
   */
  private FrgProductRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frgProductRecordListBottomBar,
      @NonNull RecyclerView frgProductRecordListRecyclerView,
      @NonNull HackySwipeRefreshLayout frgProductRecordListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.frgProductRecordListBottomBar = frgProductRecordListBottomBar;
    this.frgProductRecordListRecyclerView = frgProductRecordListRecyclerView;
    this.frgProductRecordListSwipeRefreshLayout = frgProductRecordListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgProductRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgProductRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_product_record_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here: attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgProductRecordListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.frg_product_record_list_bottom_bar;
      missingId = "frgProductRecordListBottomBar";
      RelativeLayout frgProductRecordListBottomBar = rootView.findViewById(id);
      if (frgProductRecordListBottomBar == null) {
        break missingId;
      }

      id = R.id.frg_product_record_list_recycler_view;
      missingId = "frgProductRecordListRecyclerView";
      RecyclerView frgProductRecordListRecyclerView = rootView.findViewById(id);
      if (frgProductRecordListRecyclerView == null) {
        break missingId;
      }

      id = R.id.frg_product_record_list_swipe_refresh_layout;
      missingId = "frgProductRecordListSwipeRefreshLayout";
      // The view must be a HackySwipeRefreshLayout or a subclass, or this assignment throws
      // ClassCastException instead of reaching the missing-view path.
      HackySwipeRefreshLayout frgProductRecordListSwipeRefreshLayout = rootView.findViewById(id);
      if (frgProductRecordListSwipeRefreshLayout == null) {
        break missingId;
      }

      return new FrgProductRecordListBinding((LinearLayout) rootView,
          frgProductRecordListBottomBar, frgProductRecordListRecyclerView,
          frgProductRecordListSwipeRefreshLayout);
    }
    // If only frg_product_record_list_swipe_refresh_layout is missing, the first two lookups
    // succeed and the message ends with "frgProductRecordListSwipeRefreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

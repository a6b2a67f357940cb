/*
 * Binds R.layout.frg_product_mokao_layout, a RelativeLayout root with a LoadingDataStatusView and
 * a RecyclerView, to typed fields. inflate and bind share one path: inflate produces the root view
 * and bind resolves both children from it. A binding therefore exists only when both IDs are
 * present.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class FrgProductMokaoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so when both views are missing the exception names this one.
   */
  @NonNull
  public final LoadingDataStatusView productMokaoLoadingStatusView;

  @NonNull
  public final RecyclerView productMokaoRecyclerView;

  private FrgProductMokaoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView productMokaoLoadingStatusView,
      @NonNull RecyclerView productMokaoRecyclerView) {
    this.rootView = rootView;
    this.productMokaoLoadingStatusView = productMokaoLoadingStatusView;
    this.productMokaoRecyclerView = productMokaoRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgProductMokaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgProductMokaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind is given the layout root; adding it to
    // parent is a separate step below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_product_mokao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgProductMokaoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.product_mokao_loading_status_view;
      missingId = "productMokaoLoadingStatusView";
      LoadingDataStatusView productMokaoLoadingStatusView = rootView.findViewById(id);
      if (productMokaoLoadingStatusView == null) {
        break missingId;
      }

      id = R.id.product_mokao_recycler_view;
      missingId = "productMokaoRecyclerView";
      RecyclerView productMokaoRecyclerView = rootView.findViewById(id);
      if (productMokaoRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root is cast to RelativeLayout, so a
      // layout with a different root type fails here.
      return new FrgProductMokaoLayoutBinding((RelativeLayout) rootView,
          productMokaoLoadingStatusView, productMokaoRecyclerView);
    }
    // A layout that lacks product_mokao_recycler_view gives "Missing required view with ID:
    // productMokaoRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

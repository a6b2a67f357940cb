/*
 * Holds typed references into the activity_product_group_list layout: a header sub-layout, a
 * loading-status view, a swipe-refresh container and a RecyclerView, all under a FrameLayout root.
 * The inflate overloads produce the tree and pass its root to bind. bind resolves the four
 * children by ID in a fixed order, wraps the header in ProductGroupListHeaderLayoutBinding, and
 * builds the binding through the private constructor. An absent view aborts with a
 * NullPointerException naming it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class ActivityProductGroupListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included header layout, created from the view with ID
   * product_group_header_layout.
   */
  @NonNull
  public final ProductGroupListHeaderLayoutBinding productGroupHeaderLayout;

  @NonNull
  public final LoadingDataStatusView productGroupLearnStatusView;

  @NonNull
  public final SwipeRefreshLayout productGroupLearnSwipeRefreshLayout;

  @NonNull
  public final RecyclerView productGroupQuickLearnRecyclerView;

  /**
   * Private, so instances come only from bind, which checks each looked-up view for null first.
   */
  private ActivityProductGroupListBinding(@NonNull FrameLayout rootView,
      @NonNull ProductGroupListHeaderLayoutBinding productGroupHeaderLayout,
      @NonNull LoadingDataStatusView productGroupLearnStatusView,
      @NonNull SwipeRefreshLayout productGroupLearnSwipeRefreshLayout,
      @NonNull RecyclerView productGroupQuickLearnRecyclerView) {
    this.rootView = rootView;
    this.productGroupHeaderLayout = productGroupHeaderLayout;
    this.productGroupLearnStatusView = productGroupLearnStatusView;
    this.productGroupLearnSwipeRefreshLayout = productGroupLearnSwipeRefreshLayout;
    this.productGroupQuickLearnRecyclerView = productGroupQuickLearnRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With attachToParent true, the root is added by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_product_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductGroupListBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // The header is checked and bound first. If it and the RecyclerView are both absent, the
    // message is "Missing required view with ID: productGroupHeaderLayout", since the block breaks
    // at the first null.
    missingId: {
      missingId = "productGroupHeaderLayout";
      View productGroupHeaderLayout = rootView.findViewById(R.id.product_group_header_layout);
      if (productGroupHeaderLayout == null) {
        break missingId;
      }
      ProductGroupListHeaderLayoutBinding productGroupHeaderLayoutBinding = ProductGroupListHeaderLayoutBinding.bind(productGroupHeaderLayout);

      missingId = "productGroupLearnStatusView";
      LoadingDataStatusView productGroupLearnStatusView = rootView.findViewById(R.id.product_group_learn_status_view);
      if (productGroupLearnStatusView == null) {
        break missingId;
      }

      missingId = "productGroupLearnSwipeRefreshLayout";
      SwipeRefreshLayout productGroupLearnSwipeRefreshLayout = rootView.findViewById(R.id.product_group_learn_swipe_refresh_layout);
      if (productGroupLearnSwipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "productGroupQuickLearnRecyclerView";
      RecyclerView productGroupQuickLearnRecyclerView = rootView.findViewById(R.id.product_group_quick_learn_recycler_view);
      if (productGroupQuickLearnRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the getRoot return type.
      return new ActivityProductGroupListBinding((FrameLayout) rootView,
          productGroupHeaderLayoutBinding, productGroupLearnStatusView,
          productGroupLearnSwipeRefreshLayout, productGroupQuickLearnRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

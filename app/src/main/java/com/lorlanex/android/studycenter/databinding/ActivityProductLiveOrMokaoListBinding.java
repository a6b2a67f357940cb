/*
 * Holds typed references to the views of the activity_product_live_or_mokao_list layout: a
 * loading-status view, a RecyclerView and a title bar. There are two ways to get an instance:
 * inflate builds the view tree and passes it to bind, or a caller passes an existing tree to bind
 * directly. bind looks up each view by ID and constructs the object only when all three are found.
 * The tree root is kept in a private field and exposed through getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityProductLiveOrMokaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView productLiveOrMokaoLoadingStatusView;

  @NonNull
  public final RecyclerView productLiveOrMokaoRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityProductLiveOrMokaoListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView productLiveOrMokaoLoadingStatusView,
      @NonNull RecyclerView productLiveOrMokaoRecyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.productLiveOrMokaoLoadingStatusView = productLiveOrMokaoLoadingStatusView;
    this.productLiveOrMokaoRecyclerView = productLiveOrMokaoRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductLiveOrMokaoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any hierarchy and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLiveOrMokaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. The inflater returns the parent instead of the new root when it attaches, so
    // attaching happens separately below, which lets bind receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_product_live_or_mokao_list, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLiveOrMokaoListBinding bind(@NonNull View rootView) {
    // missingId is set to a field name just before each lookup, and the break exits the block with
    // that name. The first absent view is therefore the one reported. For example, if the
    // RecyclerView is absent, the message ends in productLiveOrMokaoRecyclerView and titleBar is
    // never looked up.
    String missingId;
    missingId: {
      missingId = "productLiveOrMokaoLoadingStatusView";
      LoadingDataStatusView productLiveOrMokaoLoadingStatusView = rootView.findViewById(R.id.product_live_or_mokao_loading_status_view);
      if (productLiveOrMokaoLoadingStatusView == null) {
        break missingId;
      }

      missingId = "productLiveOrMokaoRecyclerView";
      RecyclerView productLiveOrMokaoRecyclerView = rootView.findViewById(R.id.product_live_or_mokao_recycler_view);
      if (productLiveOrMokaoRecyclerView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the tree root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all three IDs resolve.
      return new ActivityProductLiveOrMokaoListBinding((LinearLayout) rootView,
          productLiveOrMokaoLoadingStatusView, productLiveOrMokaoRecyclerView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

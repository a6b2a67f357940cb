/*
 * Binds cspro_fragment_base_self_task: a FrameLayout root holding a RecyclerView, a
 * CSProLoadDataStatusView and a SwipeRefreshLayout. Both inflate overloads inflate the layout and
 * hand the root to bind, which resolves the three children by ID. The object is built only when
 * all three are present; otherwise bind throws NullPointerException naming the first absent one.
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

import com.zaltenex.newclass.cspro.widget.CSProLoadDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentBaseSelfTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CSProLoadDataStatusView statusView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CsproFragmentBaseSelfTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull CSProLoadDataStatusView statusView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.statusView = statusView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproFragmentBaseSelfTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentBaseSelfTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below when requested, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cspro_fragment_base_self_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentBaseSelfTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "recycleView";
      // Looked up as R.id.recycleView, unlike the snake_case IDs used for the other two views, so
      // the ID in the layout must match this exact spelling.
      RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "statusView";
      CSProLoadDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views, so the stored fields are never
      // null.
      return new CsproFragmentBaseSelfTaskBinding((FrameLayout) rootView, recycleView, statusView,
          swipeRefreshLayout);
    }
    // For example, if swipe_refresh_layout is absent, the first two lookups succeed and the
    // message reads "Missing required view with ID: swipeRefreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

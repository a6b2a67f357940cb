/*
 * Gives typed access to the intensive-teaching layout: a root FrameLayout holding a RecyclerView
 * and a LoadingDataStatusView. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves both children by ID and throws if either is missing, so both fields are non-null
 * in any instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentIntensiveTeachingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LoadingDataStatusView statusView;

  private CsproFragmentIntensiveTeachingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproFragmentIntensiveTeachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentIntensiveTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the inflated root, not the parent, is returned.
    // Attaching is done by addView below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_fragment_intensive_teaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentIntensiveTeachingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "recycleView";
      // Unlike the other IDs here, this resource name is camelCase, so the message for a missing
      // view reads "recycleView".
      RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CsproFragmentIntensiveTeachingBinding((FrameLayout) rootView, recycleView,
          statusView);
    }
    // Only reached by a break. If status_view is absent, the message ends with "statusView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

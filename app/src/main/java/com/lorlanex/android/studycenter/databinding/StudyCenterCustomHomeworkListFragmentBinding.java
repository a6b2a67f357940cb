/*
 * Binds the homework list fragment layout, a ConstraintLayout holding a RecyclerView and a
 * LoadingDataStatusView, to two typed fields. Both inflate methods finish in bind, which looks up
 * the recycler first and the status view second. Bind returns an instance only when both exist.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterCustomHomeworkListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customRecyclerView;

  @NonNull
  public final LoadingDataStatusView statusView;

  private StudyCenterCustomHomeworkListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customRecyclerView, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.customRecyclerView = customRecyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCustomHomeworkListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCustomHomeworkListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating with false, so a true flag with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.study_center_custom_homework_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCustomHomeworkListFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view and leaves the block.
    int id;
    String missingId;
    missingId: {
      // The recycler is checked first, so a tree missing both views reports "customRecyclerView".
      id = R.id.custom_recycler_view;
      RecyclerView customRecyclerView = rootView.findViewById(id);
      if (customRecyclerView == null) {
        missingId = "customRecyclerView";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new StudyCenterCustomHomeworkListFragmentBinding((ConstraintLayout) rootView,
          customRecyclerView, statusView);
    }
    // Example: a tree with custom_recycler_view but no status_view throws with a message ending in
    // "statusView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

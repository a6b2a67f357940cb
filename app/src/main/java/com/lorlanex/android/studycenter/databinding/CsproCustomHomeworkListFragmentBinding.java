/*
 * Binds the custom homework list layout, whose ConstraintLayout root holds a RecyclerView and a
 * LoadingDataStatusView. Both inflate overloads inflate the layout detached, add it to the parent
 * when asked, and then call bind. bind finds both children by id and returns a binding only when
 * both exist. Otherwise it throws a NullPointerException naming the first missing field.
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

public final class CsproCustomHomeworkListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView csproCustomRecyclerView;

  @NonNull
  public final LoadingDataStatusView statusView;

  private CsproCustomHomeworkListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView csproCustomRecyclerView, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.csproCustomRecyclerView = csproCustomRecyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproCustomHomeworkListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the result is detached and its layout params are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproCustomHomeworkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_custom_homework_list_fragment, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproCustomHomeworkListFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // Looked up first, so if both children are absent the message reads "Missing required view
      // with ID: csproCustomRecyclerView".
      id = R.id.cspro_custom_recycler_view;
      RecyclerView csproCustomRecyclerView = rootView.findViewById(id);
      if (csproCustomRecyclerView == null) {
        missingId = "csproCustomRecyclerView";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after both lookups have succeeded.
      return new CsproCustomHomeworkListFragmentBinding((ConstraintLayout) rootView,
          csproCustomRecyclerView, statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

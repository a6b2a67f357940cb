/*
 * Binds the activity_wrong_collect layout, a LinearLayout root with a RecyclerView, a
 * LoadingDataStatusView and a TitleBar, to final fields fixed at construction. Callers either
 * inflate the layout through inflate, which may add it to a parent before binding, or hand an
 * existing tree to bind. bind looks the three IDs up in field order and creates the binding only
 * if all of them are present.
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

public final class ActivityWrongCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityWrongCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LoadingDataStatusView statusView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached, and attachToParent false keeps
    // parent.addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongCollectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      // If both recyclerView and titleBar are missing, only recyclerView is named, since lookups
      // stop at the first failure.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Root must be a LinearLayout; any other type fails this cast with ClassCastException after
      // all three lookups have passed.
      return new ActivityWrongCollectBinding((LinearLayout) rootView, recyclerView, statusView,
          titleBar);
    }
    // When status_view is absent, for example, the message reads "Missing required view with ID:
    // statusView", using the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popwindow menu layout, a ConstraintLayout root holding three text views, two plain
 * views and an image view. The inflate overloads inflate the layout and pass the root to bind.
 * bind returns an instance only when all six children are found by id, and the instance holds
 * nothing beyond these references.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverMenuItemPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView reportView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final ImageView viewTriangle;

  private DiscoverMenuItemPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteView, @NonNull View line1, @NonNull View line2,
      @NonNull TextView reportView, @NonNull TextView shareView, @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.line1 = line1;
    this.line2 = line2;
    this.reportView = reportView;
    this.shareView = shareView;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverMenuItemPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the root without layout parameters
    // built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMenuItemPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.discover_menu_item_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverMenuItemPopwindowBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in declared order and stop at the first null; if both delete_view and
      // share_view are absent, only "deleteView" is reported.
      TextView deleteView = rootView.findViewById(R.id.delete_view);
      if (deleteView == null) {
        missingId = "deleteView";
        break missingId;
      }

      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        missingId = "line1";
        break missingId;
      }

      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        missingId = "line2";
        break missingId;
      }

      TextView reportView = rootView.findViewById(R.id.report_view);
      if (reportView == null) {
        missingId = "reportView";
        break missingId;
      }

      TextView shareView = rootView.findViewById(R.id.share_view);
      if (shareView == null) {
        missingId = "shareView";
        break missingId;
      }

      // Typed as ImageView, so a view with this id of an incompatible type throws
      // ClassCastException at this assignment instead of being reported as missing.
      ImageView viewTriangle = rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        missingId = "viewTriangle";
        break missingId;
      }

      // The root cast runs only after all six lookups succeed.
      return new DiscoverMenuItemPopwindowBinding((ConstraintLayout) rootView, deleteView, line1,
          line2, reportView, shareView, viewTriangle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

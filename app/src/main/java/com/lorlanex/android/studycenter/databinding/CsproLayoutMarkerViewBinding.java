/*
 * Binds cspro_layout_marker_view: a LinearLayout root containing a nested topLayout and three text
 * views, tvDate, tvTkTime and tvZtTime. inflate creates the tree and forwards its root to bind.
 * bind resolves the four IDs in declaration order and builds an instance only when every one is
 * found. References are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * topLayout is a separate reference from getRoot, found by the top_layout ID; it is the root
   * itself only if the root carries that ID, so code wanting the outermost layout should use
   * getRoot.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTkTime;

  @NonNull
  public final TextView tvZtTime;

  private CsproLayoutMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull TextView tvDate, @NonNull TextView tvTkTime,
      @NonNull TextView tvZtTime) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.tvDate = tvDate;
    this.tvTkTime = tvTkTime;
    this.tvZtTime = tvZtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; with attachToRoot false the call
    // returns the inflated root, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.cspro_layout_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutMarkerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    String missingId;
    missingId: {
      LinearLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        missingId = "topLayout";
        break missingId;
      }

      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }

      TextView tvTkTime = rootView.findViewById(R.id.tv_tk_time);
      if (tvTkTime == null) {
        missingId = "tvTkTime";
        break missingId;
      }

      TextView tvZtTime = rootView.findViewById(R.id.tv_zt_time);
      if (tvZtTime == null) {
        missingId = "tvZtTime";
        break missingId;
      }

      // Reached only after all four lookups returned views; rootView must also be a LinearLayout
      // or the cast throws ClassCastException.
      return new CsproLayoutMarkerViewBinding((LinearLayout) rootView, topLayout, tvDate, tvTkTime,
          tvZtTime);
    }
    // Only a break reaches this line, so missingId holds the earliest missing field; with tv_date
    // and tv_zt_time both absent the message ends in tvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

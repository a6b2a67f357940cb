/*
 * Binds cspro_layout_marker_view1, exposing an icon view and the tvTkTime text beneath a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks up both IDs
 * and either returns a binding or throws naming the first absent one.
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

public final class CsproLayoutMarkerView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iconView is held as a plain View, so any widget type placed at icon_view binds without a cast
   * failure; callers needing a subtype must cast it themselves.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final TextView tvTkTime;

  private CsproLayoutMarkerView1Binding(@NonNull LinearLayout rootView, @NonNull View iconView,
      @NonNull TextView tvTkTime) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.tvTkTime = tvTkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutMarkerView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutMarkerView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root with layout params built from
    // parent; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_layout_marker_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutMarkerView1Binding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    String missingId;
    missingId: {
      View iconView = rootView.findViewById(R.id.icon_view);
      if (iconView == null) {
        missingId = "iconView";
        break missingId;
      }

      TextView tvTkTime = rootView.findViewById(R.id.tv_tk_time);
      if (tvTkTime == null) {
        missingId = "tvTkTime";
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the view passed to bind to be a
      // LinearLayout, otherwise ClassCastException.
      return new CsproLayoutMarkerView1Binding((LinearLayout) rootView, iconView, tvTkTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

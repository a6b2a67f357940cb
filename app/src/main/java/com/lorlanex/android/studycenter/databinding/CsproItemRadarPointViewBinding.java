/*
 * Binds a small layout of one TextView and one plain View. Besides being inflated on its own, its
 * bind is called by CsproItemRadarViewBinding on each included point view. bind searches the given
 * root for both children and casts the root to ConstraintLayout, so whatever view is passed in
 * must be that type. A missing child ends in a NullPointerException naming the field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemRadarPointViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vPoint;

  private CsproItemRadarPointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull View vPoint) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemRadarPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemRadarPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is done below when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cspro_item_radar_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemRadarPointViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Control leaves this block early only through break, which leads to the throw naming
    // missingId's current value.
    missingId: {
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "vPoint";
      View vPoint = rootView.findViewById(R.id.v_point);
      if (vPoint == null) {
        break missingId;
      }

      // When bound from the radar layout, this cast applies to the include's root, so that root
      // must be a ConstraintLayout too.
      return new CsproItemRadarPointViewBinding((ConstraintLayout) rootView, tvContent, vPoint);
    }
    // With tv_content present but v_point absent, the message ends in vPoint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

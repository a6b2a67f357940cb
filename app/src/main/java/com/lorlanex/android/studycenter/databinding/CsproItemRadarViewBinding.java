/*
 * Binds a composite layout holding a RadarView, three TextViews, two plain Views and three
 * included point layouts, each wrapped in its own CsproItemRadarPointViewBinding. bind walks the
 * lookups in a fixed order. For each include it finds the include's root by id and immediately
 * binds it with the nested class, so the nested bindings exist before the remaining views are
 * searched. The first failure, in this class or inside a nested bind, throws a
 * NullPointerException and no binding is returned.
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

import com.zaltenex.newclass.cspro.widget.delete.RadarView;
import com.lorlanex.android.studycenter.R;

public final class CsproItemRadarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding; its fields reach the TextView and point view inside the left
   * include.
   */
  @NonNull
  public final CsproItemRadarPointViewBinding includeLeftPoint;

  @NonNull
  public final CsproItemRadarPointViewBinding includeRightPoint;

  @NonNull
  public final CsproItemRadarPointViewBinding includeTopPoint;

  /**
   * bind only looks this view up and stores it; nothing here configures it.
   */
  @NonNull
  public final RadarView radarView;

  @NonNull
  public final TextView tvLeftMsg;

  @NonNull
  public final TextView tvRightMsg;

  @NonNull
  public final TextView tvTopMsg;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLeftDistance;

  private CsproItemRadarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CsproItemRadarPointViewBinding includeLeftPoint,
      @NonNull CsproItemRadarPointViewBinding includeRightPoint,
      @NonNull CsproItemRadarPointViewBinding includeTopPoint, @NonNull RadarView radarView,
      @NonNull TextView tvLeftMsg, @NonNull TextView tvRightMsg, @NonNull TextView tvTopMsg,
      @NonNull View vCenter, @NonNull View vLeftDistance) {
    this.rootView = rootView;
    this.includeLeftPoint = includeLeftPoint;
    this.includeRightPoint = includeRightPoint;
    this.includeTopPoint = includeTopPoint;
    this.radarView = radarView;
    this.tvLeftMsg = tvLeftMsg;
    this.tvRightMsg = tvRightMsg;
    this.tvTopMsg = tvTopMsg;
    this.vCenter = vCenter;
    this.vLeftDistance = vLeftDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemRadarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemRadarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater never attaches here.
    View root = inflater.inflate(R.layout.cspro_item_radar_view, parent, false);
    // This needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemRadarViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Breaking this labeled block jumps to the throw with the last name stored in missingId.
    missingId: {
      missingId = "includeLeftPoint";
      // The include is found by its id in this layout, and then its own children are searched by
      // the nested bind.
      View includeLeftPoint = rootView.findViewById(R.id.include_left_point);
      if (includeLeftPoint == null) {
        break missingId;
      }
      // A missing child inside the include is reported by the nested class under its own field
      // name, such as "tvContent" rather than "includeLeftPoint". It throws before any later
      // lookup here runs.
      CsproItemRadarPointViewBinding binding_includeLeftPoint = CsproItemRadarPointViewBinding.bind(includeLeftPoint);

      missingId = "includeRightPoint";
      View includeRightPoint = rootView.findViewById(R.id.include_right_point);
      if (includeRightPoint == null) {
        break missingId;
      }
      // Each include holds the same ids, tv_content and v_point. Searching from each include's own
      // root keeps the left, right and top copies apart.
      CsproItemRadarPointViewBinding binding_includeRightPoint = CsproItemRadarPointViewBinding.bind(includeRightPoint);

      missingId = "includeTopPoint";
      View includeTopPoint = rootView.findViewById(R.id.include_top_point);
      if (includeTopPoint == null) {
        break missingId;
      }
      CsproItemRadarPointViewBinding binding_includeTopPoint = CsproItemRadarPointViewBinding.bind(includeTopPoint);

      missingId = "radarView";
      RadarView radarView = rootView.findViewById(R.id.radar_view);
      if (radarView == null) {
        break missingId;
      }

      missingId = "tvLeftMsg";
      TextView tvLeftMsg = rootView.findViewById(R.id.tv_left_msg);
      if (tvLeftMsg == null) {
        break missingId;
      }

      missingId = "tvRightMsg";
      TextView tvRightMsg = rootView.findViewById(R.id.tv_right_msg);
      if (tvRightMsg == null) {
        break missingId;
      }

      missingId = "tvTopMsg";
      TextView tvTopMsg = rootView.findViewById(R.id.tv_top_msg);
      if (tvTopMsg == null) {
        break missingId;
      }

      missingId = "vCenter";
      View vCenter = rootView.findViewById(R.id.v_center);
      if (vCenter == null) {
        break missingId;
      }

      missingId = "vLeftDistance";
      View vLeftDistance = rootView.findViewById(R.id.v_left_distance);
      if (vLeftDistance == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout.
      return new CsproItemRadarViewBinding((ConstraintLayout) rootView, binding_includeLeftPoint,
          binding_includeRightPoint, binding_includeTopPoint, radarView, tvLeftMsg, tvRightMsg,
          tvTopMsg, vCenter, vLeftDistance);
    }
    // If all three includes bind but tv_left_msg is absent, the message ends in tvLeftMsg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

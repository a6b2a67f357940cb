/*
 * Binds the sc_item_course_center_product_top layout, whose root is a RelativeLayout, to five
 * TextViews and five point views. inflate creates the tree and delegates to bind, which finds the
 * ten ids in order and builds the binding, and getRoot returns the RelativeLayout. The lookup
 * order is the tv fields first, then the point views. That order decides which name the exception
 * reports when several ids are missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemCourseCenterProductTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final View v1PointView;

  /**
   * Unlike the other point views, this one is typed TextView, so the layout must place a TextView
   * at v2_point_view or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView v2PointView;

  @NonNull
  public final View v3PointView;

  @NonNull
  public final View v4PointView;

  @NonNull
  public final View v5PointView;

  private ScItemCourseCenterProductTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull View v1PointView, @NonNull TextView v2PointView,
      @NonNull View v3PointView, @NonNull View v4PointView, @NonNull View v5PointView) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.v1PointView = v1PointView;
    this.v2PointView = v2PointView;
    this.v3PointView = v3PointView;
    this.v4PointView = v4PointView;
    this.v5PointView = v5PointView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemCourseCenterProductTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemCourseCenterProductTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the inflated root. addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sc_item_course_center_product_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemCourseCenterProductTopBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the field name of the current lookup, and a failed lookup breaks to the
    // throw. If tv1 through tv5 exist but v1_point_view is missing, the message ends in
    // v1PointView and the last four point views are not searched.
    missingId: {
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tv4";
      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      missingId = "tv5";
      TextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        break missingId;
      }

      missingId = "v1PointView";
      View v1PointView = rootView.findViewById(R.id.v1_point_view);
      if (v1PointView == null) {
        break missingId;
      }

      missingId = "v2PointView";
      TextView v2PointView = rootView.findViewById(R.id.v2_point_view);
      if (v2PointView == null) {
        break missingId;
      }

      missingId = "v3PointView";
      View v3PointView = rootView.findViewById(R.id.v3_point_view);
      if (v3PointView == null) {
        break missingId;
      }

      missingId = "v4PointView";
      View v4PointView = rootView.findViewById(R.id.v4_point_view);
      if (v4PointView == null) {
        break missingId;
      }

      missingId = "v5PointView";
      View v5PointView = rootView.findViewById(R.id.v5_point_view);
      if (v5PointView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the type getRoot returns. Any other root
      // type throws ClassCastException.
      return new ScItemCourseCenterProductTopBinding((RelativeLayout) rootView, tv1, tv2, tv3, tv4,
          tv5, v1PointView, v2PointView, v3PointView, v4PointView, v5PointView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

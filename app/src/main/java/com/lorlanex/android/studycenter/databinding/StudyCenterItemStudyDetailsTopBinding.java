/*
 * Wraps the layout study_center_item_study_details_top in an object that holds its LinearLayout
 * root and twelve child views: four DrawableTextViews, four CanvasViews and four TextViews.
 * Callers read these fields instead of searching the view tree each time. Both inflate overloads
 * turn the layout resource into a view and pass it to bind, which is the only caller of the
 * private constructor. bind either returns a binding with every field set or throws, so no field
 * of an existing instance is null.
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

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.bgcanvas.DrawableTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemStudyDetailsTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon, red and point fields are each numbered 1 to 4, and the field names, resource ids and
   * constructor arguments all follow that same order.
   */
  @NonNull
  public final DrawableTextView scTvIcon1;

  @NonNull
  public final DrawableTextView scTvIcon2;

  @NonNull
  public final DrawableTextView scTvIcon3;

  @NonNull
  public final DrawableTextView scTvIcon4;

  @NonNull
  public final CanvasView scViewRed1;

  @NonNull
  public final CanvasView scViewRed2;

  @NonNull
  public final CanvasView scViewRed3;

  @NonNull
  public final CanvasView scViewRed4;

  @NonNull
  public final TextView v2PointView1;

  @NonNull
  public final TextView v2PointView2;

  @NonNull
  public final TextView v2PointView3;

  @NonNull
  public final TextView v2PointView4;

  private StudyCenterItemStudyDetailsTopBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView scTvIcon1, @NonNull DrawableTextView scTvIcon2,
      @NonNull DrawableTextView scTvIcon3, @NonNull DrawableTextView scTvIcon4,
      @NonNull CanvasView scViewRed1, @NonNull CanvasView scViewRed2, @NonNull CanvasView scViewRed3,
      @NonNull CanvasView scViewRed4, @NonNull TextView v2PointView1,
      @NonNull TextView v2PointView2, @NonNull TextView v2PointView3,
      @NonNull TextView v2PointView4) {
    this.rootView = rootView;
    this.scTvIcon1 = scTvIcon1;
    this.scTvIcon2 = scTvIcon2;
    this.scTvIcon3 = scTvIcon3;
    this.scTvIcon4 = scTvIcon4;
    this.scViewRed1 = scViewRed1;
    this.scViewRed2 = scViewRed2;
    this.scViewRed3 = scViewRed3;
    this.scViewRed4 = scViewRed4;
    this.v2PointView1 = v2PointView1;
    this.v2PointView2 = v2PointView2;
    this.v2PointView3 = v2PointView3;
    this.v2PointView4 = v2PointView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemStudyDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemStudyDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root, and
    // attach is always false here. Attaching happens separately below, so the same view is
    // returned whichever flag is passed.
    View root = inflater.inflate(R.layout.study_center_item_study_details_top, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemStudyDetailsTopBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "scTvIcon1";
      // findViewById searches rootView and its descendants, so these ids may sit at any depth
      // under the root.
      DrawableTextView scTvIcon1 = rootView.findViewById(R.id.sc_tv_icon1);
      if (scTvIcon1 == null) {
        break missingId;
      }

      missingId = "scTvIcon2";
      DrawableTextView scTvIcon2 = rootView.findViewById(R.id.sc_tv_icon2);
      if (scTvIcon2 == null) {
        break missingId;
      }

      missingId = "scTvIcon3";
      DrawableTextView scTvIcon3 = rootView.findViewById(R.id.sc_tv_icon3);
      if (scTvIcon3 == null) {
        break missingId;
      }

      missingId = "scTvIcon4";
      DrawableTextView scTvIcon4 = rootView.findViewById(R.id.sc_tv_icon4);
      if (scTvIcon4 == null) {
        break missingId;
      }

      missingId = "scViewRed1";
      CanvasView scViewRed1 = rootView.findViewById(R.id.sc_view_red1);
      if (scViewRed1 == null) {
        break missingId;
      }

      missingId = "scViewRed2";
      CanvasView scViewRed2 = rootView.findViewById(R.id.sc_view_red2);
      if (scViewRed2 == null) {
        break missingId;
      }

      missingId = "scViewRed3";
      CanvasView scViewRed3 = rootView.findViewById(R.id.sc_view_red3);
      if (scViewRed3 == null) {
        break missingId;
      }

      missingId = "scViewRed4";
      CanvasView scViewRed4 = rootView.findViewById(R.id.sc_view_red4);
      if (scViewRed4 == null) {
        break missingId;
      }

      missingId = "v2PointView1";
      TextView v2PointView1 = rootView.findViewById(R.id.v2_point_view1);
      if (v2PointView1 == null) {
        break missingId;
      }

      missingId = "v2PointView2";
      TextView v2PointView2 = rootView.findViewById(R.id.v2_point_view2);
      if (v2PointView2 == null) {
        break missingId;
      }

      missingId = "v2PointView3";
      TextView v2PointView3 = rootView.findViewById(R.id.v2_point_view3);
      if (v2PointView3 == null) {
        break missingId;
      }

      missingId = "v2PointView4";
      TextView v2PointView4 = rootView.findViewById(R.id.v2_point_view4);
      if (v2PointView4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new StudyCenterItemStudyDetailsTopBinding((LinearLayout) rootView, scTvIcon1,
          scTvIcon2, scTvIcon3, scTvIcon4, scViewRed1, scViewRed2, scViewRed3, scViewRed4,
          v2PointView1, v2PointView2, v2PointView3, v2PointView4);
    }
    // Reached only through a break. For example, if sc_view_red2 is absent while the four icons
    // and sc_view_red1 are found, missingId holds "scViewRed2" when the block exits. The message
    // then ends with that name, and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

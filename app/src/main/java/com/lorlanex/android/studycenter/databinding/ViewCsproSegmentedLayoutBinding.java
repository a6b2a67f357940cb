/*
 * Binds the view_cspro_segmented_layout layout, a ConstraintLayout holding a SegmentedBarView and
 * two TextViews, into one object with final fields. inflate creates the tree and delegates to
 * bind, which looks up the three children in order and builds the binding only if all three are
 * present.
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

import com.lorlanex.android.platform.utils.segmentedBarView.SegmentedBarView;
import com.lorlanex.android.studycenter.R;

public final class ViewCsproSegmentedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentedBarView segmentbar;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvRightLabel;

  private ViewCsproSegmentedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedBarView segmentbar, @NonNull TextView tvLeftLabel,
      @NonNull TextView tvRightLabel) {
    this.rootView = rootView;
    this.segmentbar = segmentbar;
    this.tvLeftLabel = tvLeftLabel;
    this.tvRightLabel = tvRightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCsproSegmentedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCsproSegmentedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, so bind
    // receives the view it expects; the caller's flag is honoured separately by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cspro_segmented_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCsproSegmentedLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingView: {
      // The first null lookup jumps out of the block, so later ids are not checked. For example,
      // with segmentbar absent the message names segmentbar even if both labels are also missing.
      id = R.id.segmentbar;
      SegmentedBarView segmentbar = rootView.findViewById(id);
      if (segmentbar == null) {
        missingId = "segmentbar";
        break missingView;
      }

      id = R.id.tv_left_label;
      TextView tvLeftLabel = rootView.findViewById(id);
      if (tvLeftLabel == null) {
        missingId = "tvLeftLabel";
        break missingView;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = rootView.findViewById(id);
      if (tvRightLabel == null) {
        missingId = "tvRightLabel";
        break missingView;
      }

      // Needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after the three lookups have passed.
      return new ViewCsproSegmentedLayoutBinding((ConstraintLayout) rootView, segmentbar,
          tvLeftLabel, tvRightLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

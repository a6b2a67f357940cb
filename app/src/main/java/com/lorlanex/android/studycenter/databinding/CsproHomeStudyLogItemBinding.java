/*
 * Binds the cspro_home_study_log_item layout, a ConstraintLayout holding a divider, an arrow
 * ImageView and three TextViews, to typed fields. inflate builds the layout and hands its root to
 * bind. bind checks the five children in a fixed order and returns a binding only when all are
 * present.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeStudyLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView tvStudyLogItemRate;

  @NonNull
  public final TextView tvStudyLogItemReview;

  @NonNull
  public final TextView tvStudyLogItemTitle;

  private CsproHomeStudyLogItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconArrow, @NonNull TextView tvStudyLogItemRate,
      @NonNull TextView tvStudyLogItemReview, @NonNull TextView tvStudyLogItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconArrow = iconArrow;
    this.tvStudyLogItemRate = tvStudyLogItemRate;
    this.tvStudyLogItemReview = tvStudyLogItemReview;
    this.tvStudyLogItemTitle = tvStudyLogItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeStudyLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without container layout params; callers such as list
    // adapters normally attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeStudyLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params suited to that parent,
    // while attachment is left to the flag below.
    View root = inflater.inflate(R.layout.cspro_home_study_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeStudyLogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Every lookup that fails breaks out of this labeled block; only a full set of five views
    // reaches the return inside it.
    missingId: {
      missingId = "divider";
      // The divider is looked up as a plain View, so any view class with this id satisfies it.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "iconArrow";
      // The generic findViewById casts on assignment, so a view with this id that is not an
      // ImageView throws ClassCastException here.
      ImageView iconArrow = rootView.findViewById(R.id.icon_arrow);
      if (iconArrow == null) {
        break missingId;
      }

      missingId = "tvStudyLogItemRate";
      TextView tvStudyLogItemRate = rootView.findViewById(R.id.tv_study_log_item_rate);
      if (tvStudyLogItemRate == null) {
        break missingId;
      }

      missingId = "tvStudyLogItemReview";
      TextView tvStudyLogItemReview = rootView.findViewById(R.id.tv_study_log_item_review);
      if (tvStudyLogItemReview == null) {
        break missingId;
      }

      missingId = "tvStudyLogItemTitle";
      TextView tvStudyLogItemTitle = rootView.findViewById(R.id.tv_study_log_item_title);
      if (tvStudyLogItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, since getRoot() is declared to
      // return that type.
      return new CsproHomeStudyLogItemBinding((ConstraintLayout) rootView, divider, iconArrow,
          tvStudyLogItemRate, tvStudyLogItemReview, tvStudyLogItemTitle);
    }
    // The first null lookup decides the message. If divider is missing, the text ends in "divider"
    // and the other four are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

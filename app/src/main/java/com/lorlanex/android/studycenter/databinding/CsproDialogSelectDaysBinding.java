/*
 * Holds typed references to the views of the cspro_dialog_select_days layout, with one ImageView,
 * one ConstraintLayout and one TextView per weekday plus a few shared controls. inflate creates
 * the tree and bind resolves every child by ID before the private constructor stores them. All 25
 * children and a ConstraintLayout top view are required: the first one missing makes bind throw,
 * and no partly filled instance is ever returned. Fields are declared and looked up in
 * alphabetical order of their names, which fixes which missing view gets reported first.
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

public final class CsproDialogSelectDaysBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot and never exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Weekday ImageViews are each resolved by their own ID. None is derived from another, so each ID
   * must exist separately in the layout.
   */
  @NonNull
  public final ImageView ivFriday;

  @NonNull
  public final ImageView ivMonday;

  @NonNull
  public final ImageView ivSatursday;

  @NonNull
  public final ImageView ivSunday;

  @NonNull
  public final ImageView ivThursday;

  @NonNull
  public final ImageView ivTuesday;

  @NonNull
  public final ImageView ivWednesday;

  /**
   * Weekday ConstraintLayouts, one per day, each resolved independently like the images above.
   */
  @NonNull
  public final ConstraintLayout layoutFriday;

  @NonNull
  public final ConstraintLayout layoutMonday;

  @NonNull
  public final ConstraintLayout layoutSatursday;

  @NonNull
  public final ConstraintLayout layoutSunday;

  @NonNull
  public final ConstraintLayout layoutThursday;

  @NonNull
  public final ConstraintLayout layoutTuesday;

  @NonNull
  public final ConstraintLayout layoutWednesday;

  /**
   * tvCancel, tvSure and tvTips sit among the day TextViews because ordering is by name, not by
   * position in the layout.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSatursday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * The constructor is private, so bind is the only path to an instance and every field is
   * non-null once one exists. Arguments are positional and many share a type, so a swap here or in
   * bind's call would still compile but bind the wrong views.
   */
  private CsproDialogSelectDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView ivFriday,
      @NonNull ImageView ivMonday, @NonNull ImageView ivSatursday, @NonNull ImageView ivSunday,
      @NonNull ImageView ivThursday, @NonNull ImageView ivTuesday, @NonNull ImageView ivWednesday,
      @NonNull ConstraintLayout layoutFriday, @NonNull ConstraintLayout layoutMonday,
      @NonNull ConstraintLayout layoutSatursday, @NonNull ConstraintLayout layoutSunday,
      @NonNull ConstraintLayout layoutThursday, @NonNull ConstraintLayout layoutTuesday,
      @NonNull ConstraintLayout layoutWednesday, @NonNull TextView tvCancel,
      @NonNull TextView tvFriday, @NonNull TextView tvMonday, @NonNull TextView tvSatursday,
      @NonNull TextView tvSunday, @NonNull TextView tvSure, @NonNull TextView tvThursday,
      @NonNull TextView tvTips, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivFriday = ivFriday;
    this.ivMonday = ivMonday;
    this.ivSatursday = ivSatursday;
    this.ivSunday = ivSunday;
    this.ivThursday = ivThursday;
    this.ivTuesday = ivTuesday;
    this.ivWednesday = ivWednesday;
    this.layoutFriday = layoutFriday;
    this.layoutMonday = layoutMonday;
    this.layoutSatursday = layoutSatursday;
    this.layoutSunday = layoutSunday;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutWednesday = layoutWednesday;
    this.tvCancel = tvCancel;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSatursday = tvSatursday;
    this.tvSunday = tvSunday;
    this.tvSure = tvSure;
    this.tvThursday = tvThursday;
    this.tvTips = tvTips;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored top view, the one given to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static CsproDialogSelectDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDialogSelectDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params come from it without attaching. Attaching
    // happens only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cspro_dialog_select_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so an exception from bind leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CsproDialogSelectDaysBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first writes its field name into missingId, then breaks out on null. For
    // example, if R.id.iv_monday is absent after bottomLayout and ivFriday are found, the
    // exception reads "Missing required view with ID: ivMonday" and the remaining lookups are
    // skipped.
    missingId: {
      missingId = "bottomLayout";
      ConstraintLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "ivFriday";
      ImageView ivFriday = rootView.findViewById(R.id.iv_friday);
      if (ivFriday == null) {
        break missingId;
      }

      missingId = "ivMonday";
      ImageView ivMonday = rootView.findViewById(R.id.iv_monday);
      if (ivMonday == null) {
        break missingId;
      }

      missingId = "ivSatursday";
      ImageView ivSatursday = rootView.findViewById(R.id.iv_satursday);
      if (ivSatursday == null) {
        break missingId;
      }

      missingId = "ivSunday";
      ImageView ivSunday = rootView.findViewById(R.id.iv_sunday);
      if (ivSunday == null) {
        break missingId;
      }

      missingId = "ivThursday";
      ImageView ivThursday = rootView.findViewById(R.id.iv_thursday);
      if (ivThursday == null) {
        break missingId;
      }

      missingId = "ivTuesday";
      ImageView ivTuesday = rootView.findViewById(R.id.iv_tuesday);
      if (ivTuesday == null) {
        break missingId;
      }

      missingId = "ivWednesday";
      ImageView ivWednesday = rootView.findViewById(R.id.iv_wednesday);
      if (ivWednesday == null) {
        break missingId;
      }

      missingId = "layoutFriday";
      ConstraintLayout layoutFriday = rootView.findViewById(R.id.layout_friday);
      if (layoutFriday == null) {
        break missingId;
      }

      // The assignment into missingId must stay ahead of the lookup; otherwise a failure would
      // report the previous step's name.
      missingId = "layoutMonday";
      ConstraintLayout layoutMonday = rootView.findViewById(R.id.layout_monday);
      if (layoutMonday == null) {
        break missingId;
      }

      missingId = "layoutSatursday";
      ConstraintLayout layoutSatursday = rootView.findViewById(R.id.layout_satursday);
      if (layoutSatursday == null) {
        break missingId;
      }

      missingId = "layoutSunday";
      ConstraintLayout layoutSunday = rootView.findViewById(R.id.layout_sunday);
      if (layoutSunday == null) {
        break missingId;
      }

      missingId = "layoutThursday";
      ConstraintLayout layoutThursday = rootView.findViewById(R.id.layout_thursday);
      if (layoutThursday == null) {
        break missingId;
      }

      missingId = "layoutTuesday";
      ConstraintLayout layoutTuesday = rootView.findViewById(R.id.layout_tuesday);
      if (layoutTuesday == null) {
        break missingId;
      }

      missingId = "layoutWednesday";
      ConstraintLayout layoutWednesday = rootView.findViewById(R.id.layout_wednesday);
      if (layoutWednesday == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvFriday";
      TextView tvFriday = rootView.findViewById(R.id.tv_friday);
      if (tvFriday == null) {
        break missingId;
      }

      missingId = "tvMonday";
      TextView tvMonday = rootView.findViewById(R.id.tv_monday);
      if (tvMonday == null) {
        break missingId;
      }

      missingId = "tvSatursday";
      TextView tvSatursday = rootView.findViewById(R.id.tv_satursday);
      if (tvSatursday == null) {
        break missingId;
      }

      missingId = "tvSunday";
      TextView tvSunday = rootView.findViewById(R.id.tv_sunday);
      if (tvSunday == null) {
        break missingId;
      }

      missingId = "tvSure";
      // Lookups depend only on IDs, so two views sharing an ID would both resolve to whichever
      // match findViewById returns first.
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      missingId = "tvThursday";
      TextView tvThursday = rootView.findViewById(R.id.tv_thursday);
      if (tvThursday == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTuesday";
      TextView tvTuesday = rootView.findViewById(R.id.tv_tuesday);
      if (tvTuesday == null) {
        break missingId;
      }

      missingId = "tvWednesday";
      TextView tvWednesday = rootView.findViewById(R.id.tv_wednesday);
      if (tvWednesday == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout, so a layout whose root has another type fails
      // with ClassCastException even when all children are present.
      return new CsproDialogSelectDaysBinding((ConstraintLayout) rootView, bottomLayout, ivFriday,
          ivMonday, ivSatursday, ivSunday, ivThursday, ivTuesday, ivWednesday, layoutFriday,
          layoutMonday, layoutSatursday, layoutSunday, layoutThursday, layoutTuesday,
          layoutWednesday, tvCancel, tvFriday, tvMonday, tvSatursday, tvSunday, tvSure, tvThursday,
          tvTips, tvTuesday, tvWednesday);
    }
    // Reached only through a break, since the block otherwise returns. missingId therefore always
    // holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

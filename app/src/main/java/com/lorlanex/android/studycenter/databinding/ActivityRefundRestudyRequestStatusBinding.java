/*
 * Binds the activity_refund_restudy_request_status layout: a ConstraintLayout root plus six
 * required views. They include a ConstraintLayout Group, a RecyclerView, three TextView fields and
 * the title bar. inflate builds the tree and delegates to bind. bind checks the views in
 * declaration order and throws on the first one missing, so callers get either every field set or
 * an exception.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityRefundRestudyRequestStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility changes the
   * visibility of the views it references by ID.
   */
  @NonNull
  public final Group groupNotApply;

  @NonNull
  public final TextView refundStatusBtnView;

  @NonNull
  public final RecyclerView refundStatusRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAsterisk;

  @NonNull
  public final TextView tvNotApply;

  private ActivityRefundRestudyRequestStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNotApply, @NonNull TextView refundStatusBtnView,
      @NonNull RecyclerView refundStatusRecyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvAsterisk, @NonNull TextView tvNotApply) {
    this.rootView = rootView;
    this.groupNotApply = groupNotApply;
    this.refundStatusBtnView = refundStatusBtnView;
    this.refundStatusRecyclerView = refundStatusRecyclerView;
    this.titleBar = titleBar;
    this.tvAsterisk = tvAsterisk;
    this.tvNotApply = tvNotApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRestudyRequestStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRestudyRequestStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, which keeps bind's cast valid, because the
    // returned view is the ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_refund_restudy_request_status, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRestudyRequestStatusBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the name of the missing view.
    String missingId;
    missingId: {
      missingId = "groupNotApply";
      // A Group is found by findViewById like any other view, because it is itself a View
      // subclass.
      Group groupNotApply = rootView.findViewById(R.id.group_not_apply);
      if (groupNotApply == null) {
        break missingId;
      }

      missingId = "refundStatusBtnView";
      TextView refundStatusBtnView = rootView.findViewById(R.id.refund_status_btn_view);
      if (refundStatusBtnView == null) {
        break missingId;
      }

      missingId = "refundStatusRecyclerView";
      RecyclerView refundStatusRecyclerView = rootView.findViewById(R.id.refund_status_recycler_view);
      if (refundStatusRecyclerView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvAsterisk";
      TextView tvAsterisk = rootView.findViewById(R.id.tv_asterisk);
      if (tvAsterisk == null) {
        break missingId;
      }

      missingId = "tvNotApply";
      TextView tvNotApply = rootView.findViewById(R.id.tv_not_apply);
      if (tvNotApply == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all six lookups pass.
      return new ActivityRefundRestudyRequestStatusBinding((ConstraintLayout) rootView, groupNotApply,
          refundStatusBtnView, refundStatusRecyclerView, titleBar, tvAsterisk, tvNotApply);
    }
    // The message carries the field name of the first failed lookup. For example, it reads
    // "Missing required view with ID: tvAsterisk" when R.id.tv_asterisk is absent but the first
    // four views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

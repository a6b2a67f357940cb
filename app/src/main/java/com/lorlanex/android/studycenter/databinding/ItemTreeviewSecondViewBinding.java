/*
 * Gives typed access to the views of the item_treeview_second_view resource, whose top view is a
 * RelativeLayout holding four ImageViews, a nested RelativeLayout, a TreeLevelIndicatorGreen, a
 * TextView and a plain View. The one-argument inflate delegates to the three-argument form, which
 * inflates the layout, optionally attaches it, and passes the new root to bind. bind resolves all
 * eight children by ID before calling the private constructor, so a bound instance never holds a
 * null field. getRoot returns the same RelativeLayout the caller attaches or displays.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.tree.TreeLevelIndicatorGreen;
import com.lorlanex.android.studycenter.R;

public final class ItemTreeviewSecondViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type, which bind guarantees by casting the top
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivItemBottomDivider;

  @NonNull
  public final ImageView ivItemDivider;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final RelativeLayout rlSecondItem;

  /**
   * Typed as TreeLevelIndicatorGreen, so the view at this ID must be that widget or a subclass;
   * any other widget fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TreeLevelIndicatorGreen treeLevelIndicator;

  @NonNull
  public final TextView tvClassName;

  /**
   * Declared as a plain View, so whatever widget sits at this ID binds without a type check beyond
   * being a View.
   */
  @NonNull
  public final View vCushion;

  private ItemTreeviewSecondViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClick,
      @NonNull ImageView ivItemBottomDivider, @NonNull ImageView ivItemDivider,
      @NonNull ImageView ivMoreArrow, @NonNull RelativeLayout rlSecondItem,
      @NonNull TreeLevelIndicatorGreen treeLevelIndicator, @NonNull TextView tvClassName,
      @NonNull View vCushion) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.ivItemBottomDivider = ivItemBottomDivider;
    this.ivItemDivider = ivItemDivider;
    this.ivMoreArrow = ivMoreArrow;
    this.rlSecondItem = rlSecondItem;
    this.treeLevelIndicator = treeLevelIndicator;
    this.tvClassName = tvClassName;
    this.vCushion = vCushion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeviewSecondViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container; the caller
    // supplies them when adding it.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView runs with no null check.
   */
  @NonNull
  public static ItemTreeviewSecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout's own root, which bind and the
    // RelativeLayout cast depend on.
    View root = inflater.inflate(R.layout.item_treeview_second_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing ID; if ivMoreArrow and vCushion are
   * both absent, only ivMoreArrow is reported.
   */
  @NonNull
  public static ItemTreeviewSecondViewBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_click;
      ImageView ivClick = rootView.findViewById(id);
      if (ivClick == null) {
        missingId = "ivClick";
        break missingId;
      }

      id = R.id.iv_item_bottom_divider;
      ImageView ivItemBottomDivider = rootView.findViewById(id);
      if (ivItemBottomDivider == null) {
        missingId = "ivItemBottomDivider";
        break missingId;
      }

      id = R.id.iv_item_divider;
      ImageView ivItemDivider = rootView.findViewById(id);
      if (ivItemDivider == null) {
        missingId = "ivItemDivider";
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = rootView.findViewById(id);
      if (ivMoreArrow == null) {
        missingId = "ivMoreArrow";
        break missingId;
      }

      id = R.id.rl_second_item;
      RelativeLayout rlSecondItem = rootView.findViewById(id);
      if (rlSecondItem == null) {
        missingId = "rlSecondItem";
        break missingId;
      }

      id = R.id.tree_level_indicator;
      TreeLevelIndicatorGreen treeLevelIndicator = rootView.findViewById(id);
      if (treeLevelIndicator == null) {
        missingId = "treeLevelIndicator";
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        missingId = "tvClassName";
        break missingId;
      }

      id = R.id.v_cushion;
      View vCushion = rootView.findViewById(id);
      if (vCushion == null) {
        missingId = "vCushion";
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root of another type is
      // reported as ClassCastException, not as a missing view.
      return new ItemTreeviewSecondViewBinding((RelativeLayout) rootView, ivClick,
          ivItemBottomDivider, ivItemDivider, ivMoreArrow, rlSecondItem, treeLevelIndicator,
          tvClassName, vCushion);
    }
    // Reached only through a break, so missingId always holds the name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

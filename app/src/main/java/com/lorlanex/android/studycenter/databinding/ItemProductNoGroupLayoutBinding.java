/*
 * Wraps the item_product_no_group_layout resource with typed references to seven views: four text
 * views, including tvStatus, a right arrow image, and content and header layouts. inflate creates
 * the view tree from the resource, optionally adds it to a parent, and passes it on to bind; bind
 * can also be used on a tree inflated elsewhere. Lookups run in a fixed order ending with
 * tvStatus, and the first one that returns null ends the search with a NullPointerException naming
 * that view. A returned binding therefore has all seven fields set, and they cannot be reassigned
 * later.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemProductNoGroupLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProductChildGroupAnalyseStatus;

  @NonNull
  public final TextView itemProductChildGroupNameView;

  @NonNull
  public final ImageView itemProductChildGroupRightArrowView;

  @NonNull
  public final LinearLayout itemProductNoGroupContentLayout;

  @NonNull
  public final LinearLayout itemProductNoGroupHeaderLayout;

  @NonNull
  public final TextView itemProductNoGroupHeaderNameView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so only bind creates instances; it stores the views bind found and checks nothing
   * itself.
   */
  private ItemProductNoGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProductChildGroupAnalyseStatus,
      @NonNull TextView itemProductChildGroupNameView,
      @NonNull ImageView itemProductChildGroupRightArrowView,
      @NonNull LinearLayout itemProductNoGroupContentLayout,
      @NonNull LinearLayout itemProductNoGroupHeaderLayout,
      @NonNull TextView itemProductNoGroupHeaderNameView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemProductChildGroupAnalyseStatus = itemProductChildGroupAnalyseStatus;
    this.itemProductChildGroupNameView = itemProductChildGroupNameView;
    this.itemProductChildGroupRightArrowView = itemProductChildGroupRightArrowView;
    this.itemProductNoGroupContentLayout = itemProductNoGroupContentLayout;
    this.itemProductNoGroupHeaderLayout = itemProductNoGroupHeaderLayout;
    this.itemProductNoGroupHeaderNameView = itemProductNoGroupHeaderNameView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductNoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root comes back unattached, with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductNoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the return value is the layout root, which bind casts to
    // LinearLayout; parent only supplies layout params and is added to by hand. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_no_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductNoGroupLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so a break leaves it naming the view just looked
    // up. If the right arrow view is absent, the message names itemProductChildGroupRightArrowView
    // and the four ids after it are never checked.
    missingId: {
      missingId = "itemProductChildGroupAnalyseStatus";
      TextView itemProductChildGroupAnalyseStatus = rootView.findViewById(R.id.item_product_child_group_analyse_status);
      if (itemProductChildGroupAnalyseStatus == null) {
        break missingId;
      }

      missingId = "itemProductChildGroupNameView";
      TextView itemProductChildGroupNameView = rootView.findViewById(R.id.item_product_child_group_name_view);
      if (itemProductChildGroupNameView == null) {
        break missingId;
      }

      missingId = "itemProductChildGroupRightArrowView";
      ImageView itemProductChildGroupRightArrowView = rootView.findViewById(R.id.item_product_child_group_right_arrow_view);
      if (itemProductChildGroupRightArrowView == null) {
        break missingId;
      }

      missingId = "itemProductNoGroupContentLayout";
      LinearLayout itemProductNoGroupContentLayout = rootView.findViewById(R.id.item_product_no_group_content_layout);
      if (itemProductNoGroupContentLayout == null) {
        break missingId;
      }

      missingId = "itemProductNoGroupHeaderLayout";
      LinearLayout itemProductNoGroupHeaderLayout = rootView.findViewById(R.id.item_product_no_group_header_layout);
      if (itemProductNoGroupHeaderLayout == null) {
        break missingId;
      }

      missingId = "itemProductNoGroupHeaderNameView";
      TextView itemProductNoGroupHeaderNameView = rootView.findViewById(R.id.item_product_no_group_header_name_view);
      if (itemProductNoGroupHeaderNameView == null) {
        break missingId;
      }

      // tv_status is the last id checked, so its absence is only reported when the six views
      // before it were all found.
      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemProductNoGroupLayoutBinding((LinearLayout) rootView,
          itemProductChildGroupAnalyseStatus, itemProductChildGroupNameView,
          itemProductChildGroupRightArrowView, itemProductNoGroupContentLayout,
          itemProductNoGroupHeaderLayout, itemProductNoGroupHeaderNameView, tvStatus);
    }
    // Reached only by a break; the message ends with the name in missingId, e.g. "Missing required
    // view with ID: tvStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_delivery_item_status layout, a ConstraintLayout root with nine required
 * children: two plain views, a constraint Group, two images and four text views. Both inflate
 * overloads end in bind, which resolves every child in field order and builds the binding only
 * when all are present. A caller holding an instance can therefore use each field without null
 * checks. The private constructor sets the fields once, and nothing reassigns them.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderDeliveryItemStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is ConstraintLayout's Group helper, which applies its visibility to the views it
   * references. bind requires it like any visible child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView icon;

  /**
   * Here imageCopy is an ImageView, so the image_copy ID in this layout must belong to an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final TextView textDetailInfo;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final TextView textLogisticsState;

  @NonNull
  public final TextView textOrderNumber;

  private OrderDeliveryItemStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Group group, @NonNull View guideLine,
      @NonNull ImageView icon, @NonNull ImageView imageCopy, @NonNull TextView textDetailInfo,
      @NonNull TextView textGuide, @NonNull TextView textLogisticsState,
      @NonNull TextView textOrderNumber) {
    this.rootView = rootView;
    this.divider = divider;
    this.group = group;
    this.guideLine = guideLine;
    this.icon = icon;
    this.imageCopy = imageCopy;
    this.textDetailInfo = textDetailInfo;
    this.textGuide = textGuide;
    this.textLogisticsState = textLogisticsState;
    this.textOrderNumber = textOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root as the inflated layout
    // itself rather than the parent, which bind needs in order to cast it. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_delivery_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryItemStatusBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first required view that is missing.
    String missingId;
    // With nine checks, the message names only the earliest missing view. A tree lacking both
    // group and text_order_number reports group, and the later lookups are skipped.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "group";
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      missingId = "guideLine";
      View guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "imageCopy";
      ImageView imageCopy = rootView.findViewById(R.id.image_copy);
      if (imageCopy == null) {
        break missingId;
      }

      missingId = "textDetailInfo";
      TextView textDetailInfo = rootView.findViewById(R.id.text_detail_info);
      if (textDetailInfo == null) {
        break missingId;
      }

      missingId = "textGuide";
      TextView textGuide = rootView.findViewById(R.id.text_guide);
      if (textGuide == null) {
        break missingId;
      }

      missingId = "textLogisticsState";
      TextView textLogisticsState = rootView.findViewById(R.id.text_logistics_state);
      if (textLogisticsState == null) {
        break missingId;
      }

      missingId = "textOrderNumber";
      TextView textOrderNumber = rootView.findViewById(R.id.text_order_number);
      if (textOrderNumber == null) {
        break missingId;
      }

      return new OrderDeliveryItemStatusBinding((ConstraintLayout) rootView, divider, group,
          guideLine, icon, imageCopy, textDetailInfo, textGuide, textLogisticsState,
          textOrderNumber);
    }
    // Reached only through a break, so missingId is always set to one of the nine field names when
    // the exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight required child views of the order_delivery_detail_item
 * layout and to its ConstraintLayout root, so callers read views as fields instead of looking them
 * up by ID. Both inflate overloads create the layout and pass it to bind. bind is the only place
 * the fields are resolved, and it can also wrap a tree that was inflated elsewhere. The private
 * constructor sets every field once.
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
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TextViewFixTouchConsume;

public final class OrderDeliveryDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deliveryStatus;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final View guideLine;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextViewFixTouchConsume textDeliveryContext;

  @NonNull
  public final TextView textDeliveryContextGuide;

  @NonNull
  public final TextView textDeliveryStatus;

  @NonNull
  public final TextView textTime;

  private OrderDeliveryDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deliveryStatus, @NonNull ImageView dottedLine, @NonNull View guideLine,
      @NonNull TextView textDate, @NonNull TextViewFixTouchConsume textDeliveryContext,
      @NonNull TextView textDeliveryContextGuide, @NonNull TextView textDeliveryStatus,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.deliveryStatus = deliveryStatus;
    this.dottedLine = dottedLine;
    this.guideLine = guideLine;
    this.textDate = textDate;
    this.textDeliveryContext = textDeliveryContext;
    this.textDeliveryContextGuide = textDeliveryContextGuide;
    this.textDeliveryStatus = textDeliveryStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached;
   * the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static OrderDeliveryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Passing attachToRoot as false makes the inflater
    // return the layout root instead of the parent, and bind needs that root to cast it. If
    // attachToParent is true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_delivery_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryDetailItemBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first required view that is missing.
    String missingId;
    // Each failed lookup jumps to the throw below with missingId already naming the view. Lookups
    // run in field order, so if both dotted_line and text_time are absent the message reports
    // dottedLine.
    missingId: {
      missingId = "deliveryStatus";
      ImageView deliveryStatus = rootView.findViewById(R.id.delivery_status);
      if (deliveryStatus == null) {
        break missingId;
      }

      missingId = "dottedLine";
      ImageView dottedLine = rootView.findViewById(R.id.dotted_line);
      if (dottedLine == null) {
        break missingId;
      }

      missingId = "guideLine";
      View guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "textDate";
      TextView textDate = rootView.findViewById(R.id.text_date);
      if (textDate == null) {
        break missingId;
      }

      missingId = "textDeliveryContext";
      // If text_delivery_context is not a TextViewFixTouchConsume, this assignment throws
      // ClassCastException rather than the missing-view error.
      TextViewFixTouchConsume textDeliveryContext = rootView.findViewById(R.id.text_delivery_context);
      if (textDeliveryContext == null) {
        break missingId;
      }

      missingId = "textDeliveryContextGuide";
      TextView textDeliveryContextGuide = rootView.findViewById(R.id.text_delivery_context_guide);
      if (textDeliveryContextGuide == null) {
        break missingId;
      }

      missingId = "textDeliveryStatus";
      TextView textDeliveryStatus = rootView.findViewById(R.id.text_delivery_status);
      if (textDeliveryStatus == null) {
        break missingId;
      }

      missingId = "textTime";
      TextView textTime = rootView.findViewById(R.id.text_time);
      if (textTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // even after every child was found.
      return new OrderDeliveryDetailItemBinding((ConstraintLayout) rootView, deliveryStatus,
          dottedLine, guideLine, textDate, textDeliveryContext, textDeliveryContextGuide,
          textDeliveryStatus, textTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

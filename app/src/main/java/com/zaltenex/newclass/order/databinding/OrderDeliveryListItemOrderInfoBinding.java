/*
 * Wraps one inflated copy of the order_delivery_list_item_order_info layout, whose root is a
 * CanvasClipConst, and exposes fifteen of its descendant views as typed public fields. Callers
 * either inflate a fresh copy through an inflate overload or pass an existing view tree to bind.
 * Both routes end in bind, which looks up every required id and only then calls the private
 * constructor. Since nothing else constructs it, any binding that exists holds non-null references
 * to views of the same tree.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class OrderDeliveryListItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final CanvasClipLine llOrderInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final CanvasClipTextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final CanvasClipTextView tvModify;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final CanvasClipTextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private OrderDeliveryListItemOrderInfoBinding(@NonNull CanvasClipConst rootView,
      @NonNull ConstraintLayout clOrderInfo, @NonNull CanvasClipLine llOrderInfo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressLabel, @NonNull CanvasClipTextView tvConfirm,
      @NonNull TextView tvInfo, @NonNull CanvasClipTextView tvModify, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvName, @NonNull MediumBoldTextView tvOrderPrice,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvPhone,
      @NonNull MediumBoldTextView tvTitle, @NonNull CanvasClipTextView tvType) {
    this.rootView = rootView;
    this.clOrderInfo = clOrderInfo;
    this.llOrderInfo = llOrderInfo;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvModify = tvModify;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to CanvasClipConst, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no parent to
   * turn them into layout params.
   */
  @NonNull
  public static OrderDeliveryListItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build layout params for the root, because the false flag
   * keeps it detached. Attaching is done afterwards by addView when asked for, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static OrderDeliveryListItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_delivery_list_item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryListItemOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, so the exception message names the first
    // lookup that failed.
    String missingId;
    missingId: {
      // missingId is set before each findViewById, so a break on a null result leaves it naming
      // that view. For example, if tv_address is absent but the three earlier ids are found, the
      // block exits with missingId equal to "tvAddress" and the later ids are never searched.
      missingId = "clOrderInfo";
      ConstraintLayout clOrderInfo = rootView.findViewById(R.id.cl_order_info);
      if (clOrderInfo == null) {
        break missingId;
      }

      missingId = "llOrderInfo";
      CanvasClipLine llOrderInfo = rootView.findViewById(R.id.ll_order_info);
      if (llOrderInfo == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvAddressLabel";
      TextView tvAddressLabel = rootView.findViewById(R.id.tv_address_label);
      if (tvAddressLabel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      CanvasClipTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingId = "tvModify";
      CanvasClipTextView tvModify = rootView.findViewById(R.id.tv_modify);
      if (tvModify == null) {
        break missingId;
      }

      missingId = "tvMoreInfo";
      TextView tvMoreInfo = rootView.findViewById(R.id.tv_more_info);
      if (tvMoreInfo == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvOrderPrice";
      MediumBoldTextView tvOrderPrice = rootView.findViewById(R.id.tv_order_price);
      if (tvOrderPrice == null) {
        break missingId;
      }

      missingId = "tvOrderTitle";
      TextView tvOrderTitle = rootView.findViewById(R.id.tv_order_title);
      if (tvOrderTitle == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvTitle";
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      CanvasClipTextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CanvasClipConst, even when every child was found.
      return new OrderDeliveryListItemOrderInfoBinding((CanvasClipConst) rootView, clOrderInfo,
          llOrderInfo, recyclerView, tvAddress, tvAddressLabel, tvConfirm, tvInfo, tvModify,
          tvMoreInfo, tvName, tvOrderPrice, tvOrderTitle, tvPhone, tvTitle, tvType);
    }
    // Runs only after a break, for example with the message "Missing required view with ID:
    // tvAddress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

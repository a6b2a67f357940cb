/*
 * Holds typed references to the twelve views of the order logistics info layout, each found by ID
 * under one root view. inflate inflates the layout attached to the caller's parent and then passes
 * that parent to bind, so the parent itself becomes the root that getRoot returns. bind looks up
 * every required view in a fixed order. It builds an instance only when all of them are present,
 * and otherwise throws naming the first field it could not find. Callers use the public final
 * fields once either static method has returned.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderWidgetOrderLogisticsInfoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMulti;

  @NonNull
  public final ConstraintLayout clSingle;

  @NonNull
  public final ImageView ivLogisticsIcon;

  @NonNull
  public final ImageView ivMultiLogisticsIcon;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDeliveryCompany;

  @NonNull
  public final TextView tvDeliveryDetailInfo;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvMultiLogisticsName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Each field is final and set once here.
   */
  private OrderWidgetOrderLogisticsInfoLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMulti, @NonNull ConstraintLayout clSingle,
      @NonNull ImageView ivLogisticsIcon, @NonNull ImageView ivMultiLogisticsIcon,
      @NonNull View lineHorizontal, @NonNull View lineVertical, @NonNull TextView tvCheckAll,
      @NonNull TextView tvDeliveryCompany, @NonNull TextView tvDeliveryDetailInfo,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvLogisticsName,
      @NonNull TextView tvMultiLogisticsName) {
    this.rootView = rootView;
    this.clMulti = clMulti;
    this.clSingle = clSingle;
    this.ivLogisticsIcon = ivLogisticsIcon;
    this.ivMultiLogisticsIcon = ivMultiLogisticsIcon;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.tvCheckAll = tvCheckAll;
    this.tvDeliveryCompany = tvDeliveryCompany;
    this.tvDeliveryDetailInfo = tvDeliveryDetailInfo;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvLogisticsName = tvLogisticsName;
    this.tvMultiLogisticsName = tvMultiLogisticsName;
  }

  /**
   * Returns the stored root unchanged. For a binding made by inflate, that is the parent the
   * layout was inflated into.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderLogisticsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent, so no
    // separate addView call is needed.
    inflater.inflate(R.layout.order_widget_order_logistics_info_layout, parent);
    // bind searches the whole tree under parent. If an earlier child of parent already uses one of
    // these IDs, findViewById returns that child instead of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static OrderWidgetOrderLogisticsInfoLayoutBinding bind(@NonNull View rootView) {
    // Each field name is stored just before its lookup, so a null result leaves the name of that
    // field behind. For example, if cl_single is absent the message ends in "clSingle". The
    // lookups stop at the first missing view, and the later ones are never attempted.
    String missingId;
    missingId: {
      missingId = "clMulti";
      ConstraintLayout clMulti = rootView.findViewById(R.id.cl_multi);
      if (clMulti == null) {
        break missingId;
      }

      missingId = "clSingle";
      ConstraintLayout clSingle = rootView.findViewById(R.id.cl_single);
      if (clSingle == null) {
        break missingId;
      }

      missingId = "ivLogisticsIcon";
      ImageView ivLogisticsIcon = rootView.findViewById(R.id.iv_logistics_icon);
      if (ivLogisticsIcon == null) {
        break missingId;
      }

      missingId = "ivMultiLogisticsIcon";
      ImageView ivMultiLogisticsIcon = rootView.findViewById(R.id.iv_multi_logistics_icon);
      if (ivMultiLogisticsIcon == null) {
        break missingId;
      }

      missingId = "lineHorizontal";
      View lineHorizontal = rootView.findViewById(R.id.line_horizontal);
      if (lineHorizontal == null) {
        break missingId;
      }

      missingId = "lineVertical";
      View lineVertical = rootView.findViewById(R.id.line_vertical);
      if (lineVertical == null) {
        break missingId;
      }

      missingId = "tvCheckAll";
      TextView tvCheckAll = rootView.findViewById(R.id.tv_check_all);
      if (tvCheckAll == null) {
        break missingId;
      }

      missingId = "tvDeliveryCompany";
      TextView tvDeliveryCompany = rootView.findViewById(R.id.tv_delivery_company);
      if (tvDeliveryCompany == null) {
        break missingId;
      }

      missingId = "tvDeliveryDetailInfo";
      TextView tvDeliveryDetailInfo = rootView.findViewById(R.id.tv_delivery_detail_info);
      if (tvDeliveryDetailInfo == null) {
        break missingId;
      }

      missingId = "tvDeliveryStatus";
      TextView tvDeliveryStatus = rootView.findViewById(R.id.tv_delivery_status);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      missingId = "tvLogisticsName";
      TextView tvLogisticsName = rootView.findViewById(R.id.tv_logistics_name);
      if (tvLogisticsName == null) {
        break missingId;
      }

      missingId = "tvMultiLogisticsName";
      TextView tvMultiLogisticsName = rootView.findViewById(R.id.tv_multi_logistics_name);
      if (tvMultiLogisticsName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new OrderWidgetOrderLogisticsInfoLayoutBinding(rootView, clMulti, clSingle,
          ivLogisticsIcon, ivMultiLogisticsIcon, lineHorizontal, lineVertical, tvCheckAll,
          tvDeliveryCompany, tvDeliveryDetailInfo, tvDeliveryStatus, tvLogisticsName,
          tvMultiLogisticsName);
    }
    // Reached only through a break. The message uses the Java field name, not the resource ID
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

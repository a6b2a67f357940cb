/*
 * Resolves the order_activity_order_confirm layout into eighteen typed public view fields, several
 * of them order widgets, plus a private top-level view. Both inflate overloads inflate the layout
 * and hand its root to bind. bind searches each id in field order, throws at the first one not
 * found, and otherwise builds the binding through the private constructor. The top-level view is
 * stored as rootLayout, which leaves the public rootView field for the inner view whose id is
 * root_view.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.OrderAloneProxySignLayout;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayoutNew;
import com.zaltenex.newclass.order.widget.OrderPackageLayout;
import com.zaltenex.newclass.order.widget.OrderPintuanInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.DINMediumTextView;

public final class OrderActivityOrderConfirmBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. getRoot returns this, not the public
   * rootView field, which comes from a separate lookup.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CanvasClipTextView bestCouponTips;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final LoadingDataStatusView loadingLayout;

  @NonNull
  public final LinearLayout mainContentView;

  @NonNull
  public final OrderAloneProxySignLayout orderAloneProxySignLayout;

  @NonNull
  public final OrderContactsLayout orderContactsLayout;

  @NonNull
  public final OrderGoodsInfoLayoutNew orderGoodsInfoLayout;

  @NonNull
  public final OrderPackageLayout orderGoodsPackageLayout;

  @NonNull
  public final OrderPintuanInfoLayout orderPintuanInfoLayout;

  @NonNull
  public final OrderPriceInfoLayout orderPriceInfoLayout;

  /**
   * Holds the view found by the root_view id. It shares its type with rootLayout, and findViewById
   * also checks the top-level view, so both fields point at the same object only if the top-level
   * view itself has that id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressTips;

  @NonNull
  public final TextView tvCoupon;

  /**
   * Declared as ConstraintLayout, so the view with id tv_coupon_label must be a ConstraintLayout
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvCouponLabel;

  @NonNull
  public final TextView tvMemberDiscountTips;

  @NonNull
  public final DINMediumTextView tvPrice;

  /**
   * Parameters follow the field order, except that rootLayout comes first. bind must pass its own
   * argument there and innerRootView in the rootView slot; both are ConstraintLayout, so a swap
   * would compile silently.
   */
  private OrderActivityOrderConfirmBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CanvasClipTextView bestCouponTips, @NonNull TextView btnConfirm,
      @NonNull TextView couponTitle, @NonNull LoadingDataStatusView loadingLayout,
      @NonNull LinearLayout mainContentView,
      @NonNull OrderAloneProxySignLayout orderAloneProxySignLayout,
      @NonNull OrderContactsLayout orderContactsLayout,
      @NonNull OrderGoodsInfoLayoutNew orderGoodsInfoLayout,
      @NonNull OrderPackageLayout orderGoodsPackageLayout,
      @NonNull OrderPintuanInfoLayout orderPintuanInfoLayout,
      @NonNull OrderPriceInfoLayout orderPriceInfoLayout, @NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddressTips, @NonNull TextView tvCoupon,
      @NonNull ConstraintLayout tvCouponLabel, @NonNull TextView tvMemberDiscountTips,
      @NonNull DINMediumTextView tvPrice) {
    this.rootLayout = rootLayout;
    this.bestCouponTips = bestCouponTips;
    this.btnConfirm = btnConfirm;
    this.couponTitle = couponTitle;
    this.loadingLayout = loadingLayout;
    this.mainContentView = mainContentView;
    this.orderAloneProxySignLayout = orderAloneProxySignLayout;
    this.orderContactsLayout = orderContactsLayout;
    this.orderGoodsInfoLayout = orderGoodsInfoLayout;
    this.orderGoodsPackageLayout = orderGoodsPackageLayout;
    this.orderPintuanInfoLayout = orderPintuanInfoLayout;
    this.orderPriceInfoLayout = orderPriceInfoLayout;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAddressTips = tvAddressTips;
    this.tvCoupon = tvCoupon;
    this.tvCouponLabel = tvCouponLabel;
    this.tvMemberDiscountTips = tvMemberDiscountTips;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than the
    // parent, so bind searches the right tree. The parent is added to by hand below.
    View root = inflater.inflate(R.layout.order_activity_order_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the ConstraintLayout root of this layout. Lookups search it and its
   * descendants, and the cast happens only in the return, after all eighteen lookups have
   * succeeded.
   */
  @NonNull
  public static OrderActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by that name.
    String missingId;
    // Breaking out of this block skips the return and lands on the throw, with missingId still
    // naming the view that failed.
    missingId: {
      missingId = "bestCouponTips";
      CanvasClipTextView bestCouponTips = rootView.findViewById(R.id.best_coupon_tips);
      if (bestCouponTips == null) {
        break missingId;
      }

      missingId = "btnConfirm";
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "couponTitle";
      TextView couponTitle = rootView.findViewById(R.id.coupon_title);
      if (couponTitle == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LoadingDataStatusView loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      missingId = "mainContentView";
      LinearLayout mainContentView = rootView.findViewById(R.id.main_content_view);
      if (mainContentView == null) {
        break missingId;
      }

      missingId = "orderAloneProxySignLayout";
      OrderAloneProxySignLayout orderAloneProxySignLayout = rootView.findViewById(R.id.order_alone_proxy_sign_layout);
      if (orderAloneProxySignLayout == null) {
        break missingId;
      }

      missingId = "orderContactsLayout";
      OrderContactsLayout orderContactsLayout = rootView.findViewById(R.id.order_contacts_layout);
      if (orderContactsLayout == null) {
        break missingId;
      }

      missingId = "orderGoodsInfoLayout";
      OrderGoodsInfoLayoutNew orderGoodsInfoLayout = rootView.findViewById(R.id.order_goods_info_layout);
      if (orderGoodsInfoLayout == null) {
        break missingId;
      }

      missingId = "orderGoodsPackageLayout";
      OrderPackageLayout orderGoodsPackageLayout = rootView.findViewById(R.id.order_goods_package_layout);
      if (orderGoodsPackageLayout == null) {
        break missingId;
      }

      missingId = "orderPintuanInfoLayout";
      OrderPintuanInfoLayout orderPintuanInfoLayout = rootView.findViewById(R.id.order_pintuan_info_layout);
      if (orderPintuanInfoLayout == null) {
        break missingId;
      }

      missingId = "orderPriceInfoLayout";
      OrderPriceInfoLayout orderPriceInfoLayout = rootView.findViewById(R.id.order_price_info_layout);
      if (orderPriceInfoLayout == null) {
        break missingId;
      }

      // The local is called innerRootView because the parameter already uses the name rootView.
      // The recorded name stays "rootView", so the error message matches the field name.
      missingId = "rootView";
      ConstraintLayout innerRootView = rootView.findViewById(R.id.root_view);
      if (innerRootView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvAddressTips";
      TextView tvAddressTips = rootView.findViewById(R.id.tv_address_tips);
      if (tvAddressTips == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      TextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvCouponLabel";
      ConstraintLayout tvCouponLabel = rootView.findViewById(R.id.tv_coupon_label);
      if (tvCouponLabel == null) {
        break missingId;
      }

      missingId = "tvMemberDiscountTips";
      TextView tvMemberDiscountTips = rootView.findViewById(R.id.tv_member_discount_tips);
      if (tvMemberDiscountTips == null) {
        break missingId;
      }

      missingId = "tvPrice";
      DINMediumTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // innerRootView fills the public rootView field, while the cast parameter becomes
      // rootLayout. If root_view is absent, this line is never reached and the message ends in
      // "rootView".
      return new OrderActivityOrderConfirmBinding((ConstraintLayout) rootView, bestCouponTips,
          btnConfirm, couponTitle, loadingLayout, mainContentView, orderAloneProxySignLayout,
          orderContactsLayout, orderGoodsInfoLayout, orderGoodsPackageLayout,
          orderPintuanInfoLayout, orderPriceInfoLayout, innerRootView, titleBar,
          tvAddressTips, tvCoupon, tvCouponLabel, tvMemberDiscountTips, tvPrice);
    }
    // Uses the same message form for every lookup; a layout without tv_price yields "Missing
    // required view with ID: tvPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

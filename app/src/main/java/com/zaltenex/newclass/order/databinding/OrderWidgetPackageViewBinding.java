/*
 * Wraps one inflated package-row layout and exposes its ConstraintLayout root plus eleven child
 * views, including a Barrier and a ProxySignView, as final fields. Both inflate overloads turn the
 * layout into a view tree and pass it to bind, which is the only path to the private constructor.
 * bind resolves each child by id in field order, throws with the first missing field name, and
 * otherwise casts the root and builds the binding.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.ProxySignView;

/**
 * Stores references only; nothing is copied or reassigned after construction, so the fields always
 * point into the tree returned by getRoot.
 */
public final class OrderWidgetPackageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ProxySignView orderProxySignView;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvNosupportStudyCard;

  @NonNull
  public final TextView tvPackageGoods;

  @NonNull
  public final TextView tvPackageGoodsName;

  @NonNull
  public final TextView tvPackageGoodsOriginalPrice;

  @NonNull
  public final TextView tvPackageGoodsPrice;

  /**
   * Private, so any instance has passed bind's null checks on all eleven children.
   */
  private OrderWidgetPackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CheckBox checkBox, @NonNull ImageView ivBottomLine,
      @NonNull ImageView ivLine, @NonNull ProxySignView orderProxySignView,
      @NonNull TextView tvGoodsWeight, @NonNull TextView tvNosupportStudyCard,
      @NonNull TextView tvPackageGoods, @NonNull TextView tvPackageGoodsName,
      @NonNull TextView tvPackageGoodsOriginalPrice, @NonNull TextView tvPackageGoodsPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.ivBottomLine = ivBottomLine;
    this.ivLine = ivLine;
    this.orderProxySignView = orderProxySignView;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvNosupportStudyCard = tvNosupportStudyCard;
    this.tvPackageGoods = tvPackageGoods;
    this.tvPackageGoodsName = tvPackageGoodsName;
    this.tvPackageGoodsOriginalPrice = tvPackageGoodsOriginalPrice;
    this.tvPackageGoodsPrice = tvPackageGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and its layout parameters from
   * the layout file are not resolved against a container.
   */
  @NonNull
  public static OrderWidgetPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderWidgetPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches afterwards, so the returned root is the inflated
    // layout rather than the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.order_widget_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given root and its descendants, so the view passed in must be the
   * ConstraintLayout that contains all these ids.
   */
  @NonNull
  public static OrderWidgetPackageViewBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with it set.
    String missingId;
    // The success path returns inside this block; any break jumps to the throw after it.
    missingId: {
      // Order matters for the error message. For example, if only tv_goods_weight is absent, the
      // first five lookups succeed, missingId is set to "tvGoodsWeight", and the remaining five
      // ids are not searched.
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "checkBox";
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "ivBottomLine";
      ImageView ivBottomLine = rootView.findViewById(R.id.iv_bottom_line);
      if (ivBottomLine == null) {
        break missingId;
      }

      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "orderProxySignView";
      // Resolved as a ProxySignView; a view under this id with another class fails with a
      // ClassCastException, not the missing-view message.
      ProxySignView orderProxySignView = rootView.findViewById(R.id.order_proxy_sign_view);
      if (orderProxySignView == null) {
        break missingId;
      }

      missingId = "tvGoodsWeight";
      TextView tvGoodsWeight = rootView.findViewById(R.id.tv_goods_weight);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      missingId = "tvNosupportStudyCard";
      TextView tvNosupportStudyCard = rootView.findViewById(R.id.tv_nosupport_study_card);
      if (tvNosupportStudyCard == null) {
        break missingId;
      }

      missingId = "tvPackageGoods";
      TextView tvPackageGoods = rootView.findViewById(R.id.tv_package_goods);
      if (tvPackageGoods == null) {
        break missingId;
      }

      missingId = "tvPackageGoodsName";
      TextView tvPackageGoodsName = rootView.findViewById(R.id.tv_package_goods_name);
      if (tvPackageGoodsName == null) {
        break missingId;
      }

      missingId = "tvPackageGoodsOriginalPrice";
      TextView tvPackageGoodsOriginalPrice = rootView.findViewById(R.id.tv_package_goods_original_price);
      if (tvPackageGoodsOriginalPrice == null) {
        break missingId;
      }

      missingId = "tvPackageGoodsPrice";
      TextView tvPackageGoodsPrice = rootView.findViewById(R.id.tv_package_goods_price);
      if (tvPackageGoodsPrice == null) {
        break missingId;
      }

      // Cast only after every lookup succeeds; a root of another type throws ClassCastException
      // here.
      return new OrderWidgetPackageViewBinding((ConstraintLayout) rootView, barrier, checkBox,
          ivBottomLine, ivLine, orderProxySignView, tvGoodsWeight, tvNosupportStudyCard,
          tvPackageGoods, tvPackageGoodsName, tvPackageGoodsOriginalPrice, tvPackageGoodsPrice);
    }
    // Runs only after a break, so missingId names the failed lookup, for example "Missing required
    // view with ID: barrier".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

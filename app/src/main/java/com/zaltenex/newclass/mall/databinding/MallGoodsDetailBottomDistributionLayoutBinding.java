/*
 * Binds the five views of mall_goods_detail_bottom_distribution_layout to typed final fields under
 * a ConstraintLayout root. inflate creates the layout and passes it to bind, which resolves each
 * id in turn and stops at the first one that is absent. The caller then reads the price, count,
 * tips and buy-self text views and the layoutTuiguang container from the returned object rather
 * than searching the tree again.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MallGoodsDetailBottomDistributionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTuiguang;

  @NonNull
  public final TextView tvBoughtCount;

  @NonNull
  public final TextView tvBuySelf;

  @NonNull
  public final TextView tvEarnTips;

  @NonNull
  public final MediumBoldTextView tvPrice;

  private MallGoodsDetailBottomDistributionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTuiguang, @NonNull TextView tvBoughtCount,
      @NonNull TextView tvBuySelf, @NonNull TextView tvEarnTips,
      @NonNull MediumBoldTextView tvPrice) {
    this.rootView = rootView;
    this.layoutTuiguang = layoutTuiguang;
    this.tvBoughtCount = tvBoughtCount;
    this.tvBuySelf = tvBuySelf;
    this.tvEarnTips = tvEarnTips;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailBottomDistributionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailBottomDistributionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false lets the root's XML layout params be
    // resolved against that container type before any attaching is done.
    View root = inflater.inflate(R.layout.mall_goods_detail_bottom_distribution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailBottomDistributionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // Each step first stores the name it is about to look up, so after a break missingId already
    // holds the right name. If tvBuySelf is absent, for example, tvEarnTips and tvPrice are never
    // searched for.
    missingId: {
      missingId = "layoutTuiguang";
      ConstraintLayout layoutTuiguang = rootView.findViewById(R.id.layout_tuiguang);
      if (layoutTuiguang == null) {
        break missingId;
      }

      missingId = "tvBoughtCount";
      TextView tvBoughtCount = rootView.findViewById(R.id.tv_bought_count);
      if (tvBoughtCount == null) {
        break missingId;
      }

      missingId = "tvBuySelf";
      TextView tvBuySelf = rootView.findViewById(R.id.tv_buy_self);
      if (tvBuySelf == null) {
        break missingId;
      }

      missingId = "tvEarnTips";
      TextView tvEarnTips = rootView.findViewById(R.id.tv_earn_tips);
      if (tvEarnTips == null) {
        break missingId;
      }

      missingId = "tvPrice";
      // findViewById casts to the declared type, so an id that exists on a view other than
      // MediumBoldTextView fails with ClassCastException and not with the exception below.
      MediumBoldTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // Creates an instance only when all five lookups are non-null, which is what makes the
      // @NonNull field annotations hold.
      return new MallGoodsDetailBottomDistributionLayoutBinding((ConstraintLayout) rootView,
          layoutTuiguang, tvBoughtCount, tvBuySelf, tvEarnTips, tvPrice);
    }
    // The message carries the field name, not the XML id: a missing tv_price is reported as
    // "tvPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_item_goods_card_upgrade resource. Its ConstraintLayout root holds an upgrade
 * ConstraintLayout, an ImageView, two price TextView children and an included layout bound as
 * MallLayoutItemCourseBinding. inflate forwards the new root to bind. bind resolves the children
 * in field order, binds the included view through MallLayoutItemCourseBinding.bind, and builds the
 * holder only after every lookup succeeds. The tree root is kept in rootLayout because the name
 * rootView belongs to the nested binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class LayoutItemGoodsCardUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutUpgrade;

  @NonNull
  public final ImageView ivXunzhang;

  /**
   * Holds the nested binding for the view with id root_view, not the root of this layout; getRoot
   * returns rootLayout.
   */
  @NonNull
  public final MallLayoutItemCourseBinding rootView;

  @NonNull
  public final TextView tvUpgradeFinalPrice;

  @NonNull
  public final TextView tvUpgradeOrginalPrice;

  private LayoutItemGoodsCardUpgradeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintLayoutUpgrade, @NonNull ImageView ivXunzhang,
      @NonNull MallLayoutItemCourseBinding rootView, @NonNull TextView tvUpgradeFinalPrice,
      @NonNull TextView tvUpgradeOrginalPrice) {
    this.rootLayout = rootLayout;
    this.constraintLayoutUpgrade = constraintLayoutUpgrade;
    this.ivXunzhang = ivXunzhang;
    this.rootView = rootView;
    this.tvUpgradeFinalPrice = tvUpgradeFinalPrice;
    this.tvUpgradeOrginalPrice = tvUpgradeOrginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutItemGoodsCardUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGoodsCardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root that bind needs. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_goods_card_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGoodsCardUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with missingId naming the first view that is absent.
    String missingId;
    missingId: {
      missingId = "constraintLayoutUpgrade";
      ConstraintLayout constraintLayoutUpgrade = (ConstraintLayout) rootView.findViewById(R.id.constraint_layout_upgrade);
      if (constraintLayoutUpgrade == null) {
        break missingId;
      }

      missingId = "ivXunzhang";
      ImageView ivXunzhang = (ImageView) rootView.findViewById(R.id.iv_xunzhang);
      if (ivXunzhang == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local is named rootView_ because rootView already names the method parameter, which is
      // the whole tree being searched.
      View rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }
      // The nested binding is built before the last two checks. If a price view is missing, the
      // nested binding is discarded and the call still throws.
      MallLayoutItemCourseBinding rootView_binding = MallLayoutItemCourseBinding.bind(rootView_);

      missingId = "tvUpgradeFinalPrice";
      TextView tvUpgradeFinalPrice = (TextView) rootView.findViewById(R.id.tv_upgrade_final_price);
      if (tvUpgradeFinalPrice == null) {
        break missingId;
      }

      missingId = "tvUpgradeOrginalPrice";
      TextView tvUpgradeOrginalPrice = (TextView) rootView.findViewById(R.id.tv_upgrade_orginal_price);
      if (tvUpgradeOrginalPrice == null) {
        break missingId;
      }

      return new LayoutItemGoodsCardUpgradeBinding((ConstraintLayout) rootView,
          constraintLayoutUpgrade, ivXunzhang, rootView_binding, tvUpgradeFinalPrice,
          tvUpgradeOrginalPrice);
    }
    // For example, a tree without tv_upgrade_orginal_price ends here with "Missing required view
    // with ID: tvUpgradeOrginalPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

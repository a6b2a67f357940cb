/*
 * Gathers the seventeen views of mall_goods_detail_bottom_layout into final fields under a
 * ConstraintLayout root, covering price displays, buy and upgrade text, the consult and
 * message-count text, and the PinTuan containers with their own PriceView and button text. Control
 * runs one way: an inflate overload creates the view tree, bind resolves every id in declaration
 * order, and the private constructor stores the results. bind throws at the first id it cannot
 * find, so a returned object always has every field set. No state is shared between instances, and
 * each call to inflate produces a new tree and a new binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.PriceView;

public final class MallGoodsDetailBottomLayoutBinding implements ViewBinding {
  /**
   * The tree root returned by getRoot. It is a separate object from bottomPriceView,
   * parentViewPinTuanBuy and parentViewPinTuanNormalBuy, which are ConstraintLayouts inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomCourseDetailLimitNum;

  @NonNull
  public final TextView bottomCourseDetailOldPrice;

  @NonNull
  public final PriceView bottomCourseDetailRealPrice;

  @NonNull
  public final ConstraintLayout bottomPriceView;

  /**
   * A Barrier is a View subclass, so it can be found by id like the others, but it draws nothing
   * itself; it only offers a position taken from the views it refers to.
   */
  @NonNull
  public final Barrier buyBarrier;

  @NonNull
  public final TextView categoryCourseDetailBuyView;

  @NonNull
  public final TextView categoryCourseDetailUpgradeView;

  @NonNull
  public final RelativeLayout parentViewBuy;

  @NonNull
  public final LinearLayout parentViewPinTuan;

  @NonNull
  public final ConstraintLayout parentViewPinTuanBuy;

  @NonNull
  public final ConstraintLayout parentViewPinTuanNormalBuy;

  @NonNull
  public final PriceView priceViewPinTuan;

  @NonNull
  public final PriceView priceViewPintuanNormal;

  @NonNull
  public final TextView textBuyNormal;

  @NonNull
  public final TextView textBuyPinTuan;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * The constructor is private, so bind is the only place where an instance is created, and it
   * calls this only after all seventeen lookups have succeeded.
   */
  private MallGoodsDetailBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomCourseDetailLimitNum, @NonNull TextView bottomCourseDetailOldPrice,
      @NonNull PriceView bottomCourseDetailRealPrice,
      @NonNull ConstraintLayout bottomPriceView, @NonNull Barrier buyBarrier,
      @NonNull TextView categoryCourseDetailBuyView,
      @NonNull TextView categoryCourseDetailUpgradeView, @NonNull RelativeLayout parentViewBuy,
      @NonNull LinearLayout parentViewPinTuan, @NonNull ConstraintLayout parentViewPinTuanBuy,
      @NonNull ConstraintLayout parentViewPinTuanNormalBuy, @NonNull PriceView priceViewPinTuan,
      @NonNull PriceView priceViewPintuanNormal, @NonNull TextView textBuyNormal,
      @NonNull TextView textBuyPinTuan, @NonNull TextView tvConsult,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.bottomCourseDetailLimitNum = bottomCourseDetailLimitNum;
    this.bottomCourseDetailOldPrice = bottomCourseDetailOldPrice;
    this.bottomCourseDetailRealPrice = bottomCourseDetailRealPrice;
    this.bottomPriceView = bottomPriceView;
    this.buyBarrier = buyBarrier;
    this.categoryCourseDetailBuyView = categoryCourseDetailBuyView;
    this.categoryCourseDetailUpgradeView = categoryCourseDetailUpgradeView;
    this.parentViewBuy = parentViewBuy;
    this.parentViewPinTuan = parentViewPinTuan;
    this.parentViewPinTuanBuy = parentViewPinTuanBuy;
    this.parentViewPinTuanNormalBuy = parentViewPinTuanNormalBuy;
    this.priceViewPinTuan = priceViewPinTuan;
    this.priceViewPintuanNormal = priceViewPintuanNormal;
    this.textBuyNormal = textBuyNormal;
    this.textBuyPinTuan = textBuyPinTuan;
    this.tvConsult = tvConsult;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false), so the root has no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so LayoutInflater never attaches the view itself; the
    // only attaching is the addView below.
    View root = inflater.inflate(R.layout.mall_goods_detail_bottom_layout, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // With seventeen lookups done in sequence, the order below decides which name is reported when
    // several views are absent. If tvConsult and tvMessageCount are both missing, only "tvConsult"
    // appears, and the second gap shows up only after the first is fixed.
    missingId: {
      missingId = "bottomCourseDetailLimitNum";
      TextView bottomCourseDetailLimitNum = rootView.findViewById(R.id.bottom_course_detail_limit_num);
      if (bottomCourseDetailLimitNum == null) {
        break missingId;
      }

      missingId = "bottomCourseDetailOldPrice";
      TextView bottomCourseDetailOldPrice = rootView.findViewById(R.id.bottom_course_detail_old_price);
      if (bottomCourseDetailOldPrice == null) {
        break missingId;
      }

      missingId = "bottomCourseDetailRealPrice";
      PriceView bottomCourseDetailRealPrice = rootView.findViewById(R.id.bottom_course_detail_real_price);
      if (bottomCourseDetailRealPrice == null) {
        break missingId;
      }

      missingId = "bottomPriceView";
      ConstraintLayout bottomPriceView = rootView.findViewById(R.id.bottom_price_view);
      if (bottomPriceView == null) {
        break missingId;
      }

      missingId = "buyBarrier";
      // An id that exists but belongs to a view of another type throws ClassCastException on this
      // assignment, not the NullPointerException at the end.
      Barrier buyBarrier = rootView.findViewById(R.id.buy_barrier);
      if (buyBarrier == null) {
        break missingId;
      }

      missingId = "categoryCourseDetailBuyView";
      TextView categoryCourseDetailBuyView = rootView.findViewById(R.id.category_course_detail_buy_view);
      if (categoryCourseDetailBuyView == null) {
        break missingId;
      }

      missingId = "categoryCourseDetailUpgradeView";
      TextView categoryCourseDetailUpgradeView = rootView.findViewById(R.id.category_course_detail_upgrade_view);
      if (categoryCourseDetailUpgradeView == null) {
        break missingId;
      }

      missingId = "parentViewBuy";
      RelativeLayout parentViewBuy = rootView.findViewById(R.id.parent_view_buy);
      if (parentViewBuy == null) {
        break missingId;
      }

      missingId = "parentViewPinTuan";
      LinearLayout parentViewPinTuan = rootView.findViewById(R.id.parent_view_pin_tuan);
      if (parentViewPinTuan == null) {
        break missingId;
      }

      missingId = "parentViewPinTuanBuy";
      ConstraintLayout parentViewPinTuanBuy = rootView.findViewById(R.id.parent_view_pin_tuan_buy);
      if (parentViewPinTuanBuy == null) {
        break missingId;
      }

      missingId = "parentViewPinTuanNormalBuy";
      ConstraintLayout parentViewPinTuanNormalBuy = rootView.findViewById(R.id.parent_view_pin_tuan_normal_buy);
      if (parentViewPinTuanNormalBuy == null) {
        break missingId;
      }

      missingId = "priceViewPinTuan";
      // priceViewPinTuan and priceViewPintuanNormal are separate ids resolved to two PriceView
      // fields, so changing the casing of either id in the layout changes which field name is
      // reported here.
      PriceView priceViewPinTuan = rootView.findViewById(R.id.price_view_pin_tuan);
      if (priceViewPinTuan == null) {
        break missingId;
      }

      missingId = "priceViewPintuanNormal";
      PriceView priceViewPintuanNormal = rootView.findViewById(R.id.price_view_pintuan_normal);
      if (priceViewPintuanNormal == null) {
        break missingId;
      }

      missingId = "textBuyNormal";
      TextView textBuyNormal = rootView.findViewById(R.id.text_buy_normal);
      if (textBuyNormal == null) {
        break missingId;
      }

      missingId = "textBuyPinTuan";
      TextView textBuyPinTuan = rootView.findViewById(R.id.text_buy_pin_tuan);
      if (textBuyPinTuan == null) {
        break missingId;
      }

      missingId = "tvConsult";
      TextView tvConsult = rootView.findViewById(R.id.tv_consult);
      if (tvConsult == null) {
        break missingId;
      }

      missingId = "tvMessageCount";
      TextView tvMessageCount = rootView.findViewById(R.id.tv_message_count);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The root cast needs the top element of the layout to be a ConstraintLayout; any other type
      // throws ClassCastException even when every child was found.
      return new MallGoodsDetailBottomLayoutBinding((ConstraintLayout) rootView,
          bottomCourseDetailLimitNum, bottomCourseDetailOldPrice, bottomCourseDetailRealPrice,
          bottomPriceView, buyBarrier, categoryCourseDetailBuyView, categoryCourseDetailUpgradeView,
          parentViewBuy, parentViewPinTuan, parentViewPinTuanBuy, parentViewPinTuanNormalBuy,
          priceViewPinTuan, priceViewPintuanNormal, textBuyNormal, textBuyPinTuan, tvConsult,
          tvMessageCount);
    }
    // A layout variant that drops any one of these ids makes bind fail at runtime with this
    // message, for example "Missing required view with ID: buyBarrier".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

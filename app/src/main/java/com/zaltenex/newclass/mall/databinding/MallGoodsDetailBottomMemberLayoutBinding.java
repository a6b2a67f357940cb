/*
 * Binds the views of the mall_goods_detail_bottom_member_layout resource to typed fields so
 * callers can reach them without repeated id lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind finds each required child by id, wraps the member discount
 * subtree in its own nested binding, and passes everything to the private constructor. Callers
 * that already hold an inflated view can call bind directly and skip inflation.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.goodscardview.databinding.GcvLayoutMemberDiscountBinding;
import com.lorlanex.android.platform.widgets.PriceView;

public final class MallGoodsDetailBottomMemberLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException rather than with the missing-view error.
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

  @NonNull
  public final Barrier buyBarrier;

  @NonNull
  public final TextView categoryCourseDetailBuyView;

  @NonNull
  public final TextView categoryCourseDetailUpgradeView;

  /**
   * Holds the nested binding for the member_discount_view subtree rather than the View itself, so
   * that subtree's children are reached through this object.
   */
  @NonNull
  public final GcvLayoutMemberDiscountBinding memberDiscountView;

  @NonNull
  public final RelativeLayout parentViewBuy;

  @NonNull
  public final TextView textDiscountPrice;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private MallGoodsDetailBottomMemberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomCourseDetailLimitNum, @NonNull TextView bottomCourseDetailOldPrice,
      @NonNull PriceView bottomCourseDetailRealPrice, @NonNull ConstraintLayout bottomPriceView,
      @NonNull Barrier buyBarrier, @NonNull TextView categoryCourseDetailBuyView,
      @NonNull TextView categoryCourseDetailUpgradeView,
      @NonNull GcvLayoutMemberDiscountBinding memberDiscountView,
      @NonNull RelativeLayout parentViewBuy, @NonNull TextView textDiscountPrice,
      @NonNull TextView tvConsult, @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.bottomCourseDetailLimitNum = bottomCourseDetailLimitNum;
    this.bottomCourseDetailOldPrice = bottomCourseDetailOldPrice;
    this.bottomCourseDetailRealPrice = bottomCourseDetailRealPrice;
    this.bottomPriceView = bottomPriceView;
    this.buyBarrier = buyBarrier;
    this.categoryCourseDetailBuyView = categoryCourseDetailBuyView;
    this.categoryCourseDetailUpgradeView = categoryCourseDetailUpgradeView;
    this.memberDiscountView = memberDiscountView;
    this.parentViewBuy = parentViewBuy;
    this.textDiscountPrice = textDiscountPrice;
    this.tvConsult = tvConsult;
    this.tvMessageCount = tvMessageCount;
  }

  /**
   * Returns the same view that bind received, so this binding can be used wherever a ViewBinding
   * root is expected.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to take layout params from and the root
   * is left detached; the caller must add it to a parent itself.
   */
  @NonNull
  public static MallGoodsDetailBottomMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailBottomMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params during inflation; attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_bottom_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailBottomMemberLayoutBinding bind(@NonNull View rootView) {
    // Set to a field name just before each lookup, so when a lookup returns null and the block is
    // left, it names exactly the view that was absent.
    String missingId;
    // Labeled block used as a single failure exit: every break skips the return and lands on the
    // throw. Lookups run in field order, so only the first missing view is reported.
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

      // Found as a plain View first, then wrapped by the nested binding's own bind; the field
      // receives that binding object.
      missingId = "memberDiscountView";
      View memberDiscountView = rootView.findViewById(R.id.member_discount_view);
      if (memberDiscountView == null) {
        break missingId;
      }
      GcvLayoutMemberDiscountBinding binding_memberDiscountView = GcvLayoutMemberDiscountBinding.bind(memberDiscountView);

      missingId = "parentViewBuy";
      RelativeLayout parentViewBuy = rootView.findViewById(R.id.parent_view_buy);
      if (parentViewBuy == null) {
        break missingId;
      }

      missingId = "textDiscountPrice";
      TextView textDiscountPrice = rootView.findViewById(R.id.text_discount_price);
      if (textDiscountPrice == null) {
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

      // Reached only when all twelve lookups returned a view.
      return new MallGoodsDetailBottomMemberLayoutBinding((ConstraintLayout) rootView,
          bottomCourseDetailLimitNum, bottomCourseDetailOldPrice, bottomCourseDetailRealPrice,
          bottomPriceView, buyBarrier, categoryCourseDetailBuyView, categoryCourseDetailUpgradeView,
          binding_memberDiscountView, parentViewBuy, textDiscountPrice, tvConsult, tvMessageCount);
    }
    // Example: if tv_consult is absent, missingId holds "tvConsult" and the message reads "Missing
    // required view with ID: tvConsult", using the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the mall_course_detail_duplicate_special_window_layout resource, whose root
 * is a FrameLayout, to typed final fields. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or hand an already inflated root straight to bind.
 * bind looks up each of the 23 child IDs in a fixed order and stops at the first one not found,
 * throwing with that view's field name. Only when all of them are found does it call the private
 * constructor, so an instance never holds a null view. getRoot returns the same FrameLayout that
 * bind received.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.pay.widget.HBFQPriceDetailRecycleView;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class MallCourseDetailDuplicateSpecialWindowLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to FrameLayout
   * only after every child lookup has passed, so a root of another class fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once, by the constructor, from the lookup bind made for it.
   * It stays valid as long as the view tree under rootView does.
   */
  @NonNull
  public final TextView categoryCoursePopWindowClassName;

  @NonNull
  public final TextView categoryCoursePopWindowIntegrationValueView;

  @NonNull
  public final TextView categoryCoursePopWindowOldPrice;

  @NonNull
  public final LinearLayout categoryCoursePopWindowPriceLayout;

  /**
   * Declared as PriceView, so the view under category_course_pop_window_real_price must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final PriceView categoryCoursePopWindowRealPrice;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView courseAreaFlowlayout;

  @NonNull
  public final LinearLayout courseAreaView;

  @NonNull
  public final LinearLayout courseContainsGoodsView;

  @NonNull
  public final TagFlowLayout courseContainsService;

  @NonNull
  public final TextView coursePopWindowBuyView;

  @NonNull
  public final RecyclerView coursePopWindowFlowlayout;

  @NonNull
  public final NestedScrollView coursePopWindowScrollView;

  /**
   * Typed as plain View, so whatever widget sits under course_pop_window_select_notice_divide_view
   * passes the type check in bind. Only its presence is required.
   */
  @NonNull
  public final View coursePopWindowSelectNoticeDivideView;

  @NonNull
  public final TextView coursePopWindowSelectNoticeView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  /**
   * Typed as HBFQPriceDetailRecycleView, so the layout must use that class or a subclass here
   * rather than a plain RecyclerView, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final HBFQPriceDetailRecycleView hbfqRecycleview;

  @NonNull
  public final TextView textHbfqTitle;

  @NonNull
  public final TextView textPayModeTips;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final LinearLayout viewGiftContent;

  @NonNull
  public final ConstraintLayout viewHbfq;

  @NonNull
  public final LinearLayout viewServiceContent;

  private MallCourseDetailDuplicateSpecialWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView categoryCoursePopWindowClassName,
      @NonNull TextView categoryCoursePopWindowIntegrationValueView,
      @NonNull TextView categoryCoursePopWindowOldPrice,
      @NonNull LinearLayout categoryCoursePopWindowPriceLayout,
      @NonNull PriceView categoryCoursePopWindowRealPrice,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView courseAreaFlowlayout,
      @NonNull LinearLayout courseAreaView, @NonNull LinearLayout courseContainsGoodsView,
      @NonNull TagFlowLayout courseContainsService, @NonNull TextView coursePopWindowBuyView,
      @NonNull RecyclerView coursePopWindowFlowlayout,
      @NonNull NestedScrollView coursePopWindowScrollView,
      @NonNull View coursePopWindowSelectNoticeDivideView,
      @NonNull TextView coursePopWindowSelectNoticeView, @NonNull RecyclerView giftRecyclerView,
      @NonNull HBFQPriceDetailRecycleView hbfqRecycleview, @NonNull TextView textHbfqTitle,
      @NonNull TextView textPayModeTips, @NonNull TextView tvCouponInfo,
      @NonNull LinearLayout viewGiftContent, @NonNull ConstraintLayout viewHbfq,
      @NonNull LinearLayout viewServiceContent) {
    this.rootView = rootView;
    this.categoryCoursePopWindowClassName = categoryCoursePopWindowClassName;
    this.categoryCoursePopWindowIntegrationValueView = categoryCoursePopWindowIntegrationValueView;
    this.categoryCoursePopWindowOldPrice = categoryCoursePopWindowOldPrice;
    this.categoryCoursePopWindowPriceLayout = categoryCoursePopWindowPriceLayout;
    this.categoryCoursePopWindowRealPrice = categoryCoursePopWindowRealPrice;
    this.contentView = contentView;
    this.courseAreaFlowlayout = courseAreaFlowlayout;
    this.courseAreaView = courseAreaView;
    this.courseContainsGoodsView = courseContainsGoodsView;
    this.courseContainsService = courseContainsService;
    this.coursePopWindowBuyView = coursePopWindowBuyView;
    this.coursePopWindowFlowlayout = coursePopWindowFlowlayout;
    this.coursePopWindowScrollView = coursePopWindowScrollView;
    this.coursePopWindowSelectNoticeDivideView = coursePopWindowSelectNoticeDivideView;
    this.coursePopWindowSelectNoticeView = coursePopWindowSelectNoticeView;
    this.giftRecyclerView = giftRecyclerView;
    this.hbfqRecycleview = hbfqRecycleview;
    this.textHbfqTitle = textHbfqTitle;
    this.textPayModeTips = textPayModeTips;
    this.tvCouponInfo = tvCouponInfo;
    this.viewGiftContent = viewGiftContent;
    this.viewHbfq = viewHbfq;
    this.viewServiceContent = viewServiceContent;
  }

  /**
   * Satisfies ViewBinding with a covariant FrameLayout return type, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_ attributes are not turned into LayoutParams. Whoever
   * later adds getRoot to a container has to supply them.
   */
  @NonNull
  public static MallCourseDetailDuplicateSpecialWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCourseDetailDuplicateSpecialWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attach. The parent lets the inflater build LayoutParams
    // for the root. Not attaching keeps the return value the inflated root itself, which bind
    // needs; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.mall_course_detail_duplicate_special_window_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the view goes after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCourseDetailDuplicateSpecialWindowLayoutBinding bind(@NonNull View rootView) {
    // id and missingId are reassigned before each lookup, so when the labeled block is left early
    // they still describe the view that was just looked up and not found.
    int id;
    String missingId;
    // The labeled block is the single exit for every failed lookup: each break skips the return
    // and lands on the throw. For example, if category_course_pop_window_class_name is found but
    // category_course_pop_window_integration_value_view is not, the second break fires and the
    // message ends in categoryCoursePopWindowIntegrationValueView.
    missingId: {
      id = R.id.category_course_pop_window_class_name;
      missingId = "categoryCoursePopWindowClassName";
      // findViewById searches rootView and its descendants and casts the result to the local's
      // type. A view with this ID but a different class throws ClassCastException here rather than
      // taking the missing-view path.
      TextView categoryCoursePopWindowClassName = rootView.findViewById(id);
      if (categoryCoursePopWindowClassName == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_integration_value_view;
      missingId = "categoryCoursePopWindowIntegrationValueView";
      TextView categoryCoursePopWindowIntegrationValueView = rootView.findViewById(id);
      if (categoryCoursePopWindowIntegrationValueView == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_old_price;
      missingId = "categoryCoursePopWindowOldPrice";
      TextView categoryCoursePopWindowOldPrice = rootView.findViewById(id);
      if (categoryCoursePopWindowOldPrice == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_price_layout;
      missingId = "categoryCoursePopWindowPriceLayout";
      LinearLayout categoryCoursePopWindowPriceLayout = rootView.findViewById(id);
      if (categoryCoursePopWindowPriceLayout == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_real_price;
      missingId = "categoryCoursePopWindowRealPrice";
      PriceView categoryCoursePopWindowRealPrice = rootView.findViewById(id);
      if (categoryCoursePopWindowRealPrice == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingId = "contentView";
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.course_area_flowlayout;
      missingId = "courseAreaFlowlayout";
      RecyclerView courseAreaFlowlayout = rootView.findViewById(id);
      if (courseAreaFlowlayout == null) {
        break missingId;
      }

      id = R.id.course_area_view;
      missingId = "courseAreaView";
      LinearLayout courseAreaView = rootView.findViewById(id);
      if (courseAreaView == null) {
        break missingId;
      }

      id = R.id.course_contains_goods_view;
      missingId = "courseContainsGoodsView";
      LinearLayout courseContainsGoodsView = rootView.findViewById(id);
      if (courseContainsGoodsView == null) {
        break missingId;
      }

      id = R.id.course_contains_service;
      missingId = "courseContainsService";
      TagFlowLayout courseContainsService = rootView.findViewById(id);
      if (courseContainsService == null) {
        break missingId;
      }

      id = R.id.course_pop_window_buy_view;
      missingId = "coursePopWindowBuyView";
      TextView coursePopWindowBuyView = rootView.findViewById(id);
      if (coursePopWindowBuyView == null) {
        break missingId;
      }

      id = R.id.course_pop_window_flowlayout;
      missingId = "coursePopWindowFlowlayout";
      RecyclerView coursePopWindowFlowlayout = rootView.findViewById(id);
      if (coursePopWindowFlowlayout == null) {
        break missingId;
      }

      id = R.id.course_pop_window_scroll_view;
      missingId = "coursePopWindowScrollView";
      NestedScrollView coursePopWindowScrollView = rootView.findViewById(id);
      if (coursePopWindowScrollView == null) {
        break missingId;
      }

      View coursePopWindowSelectNoticeDivideView;
      id = R.id.course_pop_window_select_notice_divide_view;
      missingId = "coursePopWindowSelectNoticeDivideView";
      coursePopWindowSelectNoticeDivideView = rootView.findViewById(id);
      if (coursePopWindowSelectNoticeDivideView == null) {
        break missingId;
      }

      id = R.id.course_pop_window_select_notice_view;
      missingId = "coursePopWindowSelectNoticeView";
      TextView coursePopWindowSelectNoticeView = rootView.findViewById(id);
      if (coursePopWindowSelectNoticeView == null) {
        break missingId;
      }

      id = R.id.gift_recycler_view;
      missingId = "giftRecyclerView";
      RecyclerView giftRecyclerView = rootView.findViewById(id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.hbfq_recycleview;
      missingId = "hbfqRecycleview";
      HBFQPriceDetailRecycleView hbfqRecycleview = rootView.findViewById(id);
      if (hbfqRecycleview == null) {
        break missingId;
      }

      id = R.id.text_hbfq_title;
      missingId = "textHbfqTitle";
      TextView textHbfqTitle = rootView.findViewById(id);
      if (textHbfqTitle == null) {
        break missingId;
      }

      id = R.id.text_pay_mode_tips;
      missingId = "textPayModeTips";
      TextView textPayModeTips = rootView.findViewById(id);
      if (textPayModeTips == null) {
        break missingId;
      }

      id = R.id.tv_coupon_info;
      missingId = "tvCouponInfo";
      TextView tvCouponInfo = rootView.findViewById(id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.view_gift_content;
      missingId = "viewGiftContent";
      LinearLayout viewGiftContent = rootView.findViewById(id);
      if (viewGiftContent == null) {
        break missingId;
      }

      id = R.id.view_hbfq;
      missingId = "viewHbfq";
      ConstraintLayout viewHbfq = rootView.findViewById(id);
      if (viewHbfq == null) {
        break missingId;
      }

      id = R.id.view_service_content;
      missingId = "viewServiceContent";
      LinearLayout viewServiceContent = rootView.findViewById(id);
      if (viewServiceContent == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. Many arguments share the types
      // TextView, LinearLayout or RecyclerView, so a swap in this order would still compile; it
      // must match the constructor's parameter order.
      return new MallCourseDetailDuplicateSpecialWindowLayoutBinding((FrameLayout) rootView,
          categoryCoursePopWindowClassName, categoryCoursePopWindowIntegrationValueView,
          categoryCoursePopWindowOldPrice, categoryCoursePopWindowPriceLayout,
          categoryCoursePopWindowRealPrice, contentView, courseAreaFlowlayout, courseAreaView,
          courseContainsGoodsView, courseContainsService, coursePopWindowBuyView,
          coursePopWindowFlowlayout, coursePopWindowScrollView, coursePopWindowSelectNoticeDivideView,
          coursePopWindowSelectNoticeView, giftRecyclerView, hbfqRecycleview, textHbfqTitle,
          textPayModeTips, tvCouponInfo, viewGiftContent, viewHbfq, viewServiceContent);
    }
    // The message carries the field name, not the resource name, of the first absent view in
    // lookup order. Later views are not checked, so a layout lacking several IDs reports only the
    // earliest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Fills a member-style bottom purchase bar for one goods item in a single stateless call.
 * handleBottom inflates the bar into the given parent. It sets the crossed-out, activity and main
 * price rows from the upgrade flag and the bean's free, group-buy and discount state. It then
 * picks the buy button's text and background from bought, sold-out, free and training-camp state.
 * Last, it routes the buy, upgrade and consult taps to BottomViewEventListener and adds the member
 * discount text from the member service.
 */
package com.zaltenex.newclass.mall.goodsdetail.bottom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailBottomMemberLayoutBinding;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

// 会员底部
public class GoodsDetailBottomMemberLayout implements IGoodsDetailBottomLayout {

    @Override
    public void handleBottom(Context context, GoodsGroupDetailBean goodsGroupDetailBean, ViewGroup bottomParentView, boolean isUpGradeCourse, BottomViewEventListener bottomViewEventListener) {
        // 底部
        final MallGoodsDetailBottomMemberLayoutBinding bottomBinding = MallGoodsDetailBottomMemberLayoutBinding.inflate(LayoutInflater.from(context), bottomParentView, true);

        // OR-ing in the strike-through bit keeps the view's other paint flags while crossing out
        // the old price.
        bottomBinding.bottomCourseDetailOldPrice.setPaintFlags(bottomBinding.bottomCourseDetailOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The remark line starts visible in every case. Only the activity-price branch below sets
        // it to INVISIBLE, which keeps its space in the layout.
        bottomBinding.bottomCourseDetailLimitNum.setVisibility(View.VISIBLE);
        bottomBinding.bottomCourseDetailLimitNum.setText(goodsGroupDetailBean.getRemark());
        // Upgrade mode ignores free and activity state: the crossed-out price comes from
        // originPrice and the main price from minSalePrice.
        if (isUpGradeCourse) {
            bottomBinding.bottomCourseDetailOldPrice.setVisibility(View.VISIBLE);
            bottomBinding.bottomCourseDetailRealPrice.setVisibility(View.VISIBLE);
            bottomBinding.bottomCourseDetailRealPrice.setPriceColor(0xff2a2c34);
            float upgradPrice = goodsGroupDetailBean.getMinSalePrice();
            String originalMinPriceStr = StringUtils.formatPrice(goodsGroupDetailBean.getOriginPrice());
            bottomBinding.bottomCourseDetailOldPrice.setText("原价¥" + originalMinPriceStr);
            bottomBinding.bottomCourseDetailRealPrice.setPrice(StringUtils.formatPrice(upgradPrice));
        } else {
            // Free goods show no old price and no activity price; the main price uses the theme
            // price colour and the view's free display.
            if (goodsGroupDetailBean.isFree()) {
                bottomBinding.bottomCourseDetailOldPrice.setVisibility(View.GONE);
                bottomBinding.textDiscountPrice.setVisibility(View.GONE);
                bottomBinding.bottomCourseDetailRealPrice.setPriceColor(context.getResources().getColor(R.color.gcv_theme_price_text_color));
                bottomBinding.bottomCourseDetailRealPrice.setFreePrice();
            } else {
                String originalMinPriceStr = StringUtils.formatPrice(goodsGroupDetailBean.getMinPrice());
                String endTipText = "起";
                bottomBinding.bottomCourseDetailOldPrice.setVisibility(View.VISIBLE);
                // The suffix depends on an exact float comparison. A min of 199 and a max of 299
                // give the formatted 199 followed by 起; equal values give no suffix.
                if (goodsGroupDetailBean.getMinPrice() == goodsGroupDetailBean.getMaxPrice()) {
                    bottomBinding.bottomCourseDetailOldPrice.setText("原价¥" + originalMinPriceStr);
                } else {
                    bottomBinding.bottomCourseDetailOldPrice.setText("原价¥" + originalMinPriceStr + endTipText);
                }

                bottomBinding.bottomCourseDetailRealPrice.setPriceColor(0xff2a2c34);

                // When both flags are set, the group-buy pair is used, because the pin-tuan check
                // comes first when choosing the min and max.
                if (goodsGroupDetailBean.isPinTuanActivity() || goodsGroupDetailBean.isDisCountActivity()) {
                    bottomBinding.textDiscountPrice.setVisibility(View.VISIBLE);
                    bottomBinding.bottomCourseDetailLimitNum.setVisibility(View.INVISIBLE);

                    float saleMinPrice;
                    float saleMaxPrice;
                    if (goodsGroupDetailBean.isPinTuanActivity()) {
                        saleMinPrice = goodsGroupDetailBean.getActivityMinPrice();
                        saleMaxPrice = goodsGroupDetailBean.getActivityMaxPrice();
                    } else {
                        saleMinPrice = goodsGroupDetailBean.getMinSalePrice();
                        saleMaxPrice = goodsGroupDetailBean.getMaxSalePrice();
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder("活动价¥");
                    // These first two spans cover only the four characters 活动价¥, at 10sp in dip
                    // units with a fixed colour.
                    builder.setSpan(new AbsoluteSizeSpan(10, true), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9499A7")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // startIndex marks where the formatted minimum begins, so the 18sp span covers
                    // only the number.
                    int startIndex = builder.length();
                    builder.append(StringUtils.formatPrice(saleMinPrice));
                    builder.setSpan(new AbsoluteSizeSpan(18, true), startIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A2C34")), startIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 起 is appended only when min and max differ. length minus 1 is exactly that
                    // one character, so its spans never overlap the number.
                    if (saleMinPrice != saleMaxPrice) {
                        builder.append(endTipText);
                        builder.setSpan(new AbsoluteSizeSpan(10, true), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A2C34")), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    bottomBinding.textDiscountPrice.setText(builder);
                } else {
                    bottomBinding.textDiscountPrice.setVisibility(View.GONE);
                }

                // The main price is the lower of the sale minimum and the member minimum, with the
                // member maximum as the upper bound. For example, sale 150 with member 120 to 180
                // gives 120起, and member 120 to 120 gives plain 120.
                float saleMinPrice = Math.min(goodsGroupDetailBean.getMinSalePrice(), goodsGroupDetailBean.getMinUserMemberPrice());
                float saleMaxPrice = goodsGroupDetailBean.getMaxUserMemberPrice();
                String saleMinPriceStr = StringUtils.formatPrice(saleMinPrice);
                if (saleMinPrice == saleMaxPrice) {
                    bottomBinding.bottomCourseDetailRealPrice.setPrice(saleMinPriceStr);
                } else {
                    String priceStr = saleMinPriceStr + endTipText;
                    SpannableString spannableString = new SpannableString(priceStr);
                    // The span starts at length minus the suffix length, so only 起 shrinks to
                    // 12sp; EXCLUSIVE_INCLUSIVE lets text appended later take the same size.
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - endTipText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    bottomBinding.bottomCourseDetailRealPrice.setPrice(spannableString);
                }
            }
        }

        // In upgrade mode a bought course turns the buy view into start-learning. Otherwise the
        // buy view is hidden and the upgrade view is shown.
        if (isUpGradeCourse) {
            if(goodsGroupDetailBean.hasBought()) {
                bottomBinding.categoryCourseDetailBuyView.setVisibility(View.VISIBLE);
                bottomBinding.categoryCourseDetailBuyView.setText(context.getString(R.string.order_enroll_start_learn_text));
                bottomBinding.categoryCourseDetailBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_btn_bg_member);
            } else {
                bottomBinding.categoryCourseDetailBuyView.setVisibility(View.GONE);
                bottomBinding.categoryCourseDetailUpgradeView.setVisibility(View.VISIBLE);
            }
        } else {
            bottomBinding.categoryCourseDetailUpgradeView.setVisibility(View.GONE);
            bottomBinding.categoryCourseDetailBuyView.setVisibility(View.VISIBLE);
            // The checks run in order: bought, sold out, zero origin price, training camp. Goods
            // that match none keep the text and background the inflated layout gives the buy view.
            if (goodsGroupDetailBean.hasBought()) {
                bottomBinding.categoryCourseDetailBuyView.setText(context.getString(R.string.order_enroll_start_learn_text));
                bottomBinding.categoryCourseDetailBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_btn_bg_member);
            } else if (goodsGroupDetailBean != null && goodsGroupDetailBean.isSellOut()) {
                bottomBinding.categoryCourseDetailBuyView.setText(context.getString(R.string.mall_category_course_sell_out_text));
                bottomBinding.categoryCourseDetailBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_sale_out);
            } else if (goodsGroupDetailBean.originPrice == 0) {
                if (goodsGroupDetailBean.isTrainingCampCourse()) {
                    bottomBinding.categoryCourseDetailBuyView.setText(context.getString(R.string.mall_sign_up_immediately));
                } else {
                    bottomBinding.categoryCourseDetailBuyView.setText(context.getString(R.string.mall_category_course_free_receive_text));
                }
                bottomBinding.categoryCourseDetailBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_btn_bg_member);
            } else if (goodsGroupDetailBean.isTrainingCampCourse()) {
                bottomBinding.categoryCourseDetailBuyView.setText(context.getString(R.string.mall_sign_up_immediately));
                bottomBinding.categoryCourseDetailBuyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_btn_bg_member);
            }
        }

        // Both buttons call the listener only when one was passed; with a null listener a tap does
        // nothing.
        bottomBinding.categoryCourseDetailBuyView.setOnClickListener(v -> {
            if (bottomViewEventListener != null) {
                bottomViewEventListener.onBuyButtonClick();
            }
        });
        bottomBinding.categoryCourseDetailUpgradeView.setOnClickListener(v -> {
            if (bottomViewEventListener != null) {
                bottomViewEventListener.onUpgradeButtonClick();
            }
        });
        // throttleFirst passes the first consult tap and drops any further taps within one second,
        // so a quick double tap fires the callback once.
        RxView.clicks(bottomBinding.tvConsult)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The message badge is hidden on every tap that passes the throttle,
                        // before the listener runs and even when there is no listener.
                        bottomBinding.tvMessageCount.setVisibility(View.GONE);
                        if (bottomViewEventListener != null) {
                            bottomViewEventListener.onConsultButtonClick(bottomBinding.tvConsult);
                        }
                    }
                });

        // 当前登入用户购买课程时的折扣信息
        String discountStr = ServiceFactory.getMemberService().getMemberBuyCourseDiscount(context);
        // TextUtils.isEmpty is also true for null, so without a discount the member discount text
        // stays as inflated; otherwise it shows the discount followed by 折后.
        if (!TextUtils.isEmpty(discountStr)) {
            bottomBinding.memberDiscountView.memberDiscountDetail.setText(discountStr + "折后");
        }
    }
}

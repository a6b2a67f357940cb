/*
 * Binds one goods card layout. create looks up the child views once and installs a click handler
 * that reads the bound item from the item view's tag. The full onBindViewHolder fills the name,
 * lesson count, promotion, up to three teachers and sell points, prices, enrolment text and coupon
 * label, then stores the item as that tag. The payload variant redraws only the enrolment text
 * when the payload is "time". showUpgradePriceStyle and showServiceRecommendStyle hide parts of
 * the card and must run after a bind, because binding resets those views.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsCardViewHolderDelegate {
    private TextView mPromotion;
    private TextView mPromotion2;
    private LinearLayout mSellPoint;
    //name
    private TextView textCourseName;
    //课程上课次数
    private TextView classCount;
    //教师头像
    private LinearLayout contentTeacherImage;
    //课程报名人数
    private TextView textBuyNumber;
    //课程价格折后
    private TextView textPriceFinal;
    //课程价格折前
    private TextView textPriceOriginal;
    //有优惠券
    private TextView mTvYouhuiquan;
    // 整个布局
    private View itemView;
    private Rect mBounds = new Rect();

    private View mRootView;
    private OnGoodsCardViewListener mGoodsCardViewListener;

    public void setGoodsCardViewListener(OnGoodsCardViewListener goodsCardViewListener) {
        mGoodsCardViewListener = goodsCardViewListener;
    }

    /**
     * The listener field is read at click time, so a later setGoodsCardViewListener takes effect.
     * The tag key is the view's own id, matching what onBindViewHolder stores, and clicks before
     * the first bind do nothing.
     */
    public static GoodsCardViewHolderDelegate create(View itemView, OnGoodsCardViewListener listener) {
        GoodsCardViewHolderDelegate delegate = new GoodsCardViewHolderDelegate();
        delegate.itemView = itemView;
        delegate.mPromotion = itemView.findViewById(R.id.tv_promotion);
        delegate.mPromotion2 = itemView.findViewById(R.id.tv_promotion2);
        delegate.mSellPoint = itemView.findViewById(R.id.content_sell_point);
        delegate.textCourseName = itemView.findViewById(R.id.text_course_name);
        delegate.classCount = itemView.findViewById(R.id.class_count);
        delegate.contentTeacherImage = itemView.findViewById(R.id.content_teacher_image);
        delegate.textBuyNumber = itemView.findViewById(R.id.text_buy_number);
        delegate.textPriceFinal = itemView.findViewById(R.id.text_price_final);
        delegate.textPriceOriginal = itemView.findViewById(R.id.text_price_original);
        delegate.mTvYouhuiquan = itemView.findViewById(R.id.text_youhuiquan);
        delegate.mRootView = itemView.findViewById(R.id.root_view);
        delegate.mGoodsCardViewListener = listener;
        itemView.setOnClickListener(v -> {
            Object tag = v.getTag(v.getId());
            if (tag != null) {
                GoodsGroupListBean goodsGroupListBean = (GoodsGroupListBean) tag;
                if (delegate.mGoodsCardViewListener != null) {
                    delegate.mGoodsCardViewListener.onGoodsCardViewClicked(v, goodsGroupListBean);
                }
            }
        });
        return delegate;
    }

    public void setItemBackground(@DrawableRes int resId) {
        mRootView.setBackgroundResource(resId);
    }

    /**
     * Expects a non-empty payload list whose first element is a String; only that first payload is
     * looked at.
     */
    public void onBindViewHolder(GoodsGroupListBean item, List<Object> payloads) {
        String payLoad = (String) payloads.get(0);
        if ("time".equals(payLoad)) {
            if (item != null) {
                refreshBuyNumber(item);
            }
        }
    }

    public void onBindViewHolder(GoodsGroupListBean item) {
        if (item == null) {
            return;
        }

        refreshClassItem(item);
        // The tag is stored after the views are filled; it is what the click handler passes to the
        // listener.
        itemView.setTag(itemView.getId(), item);
    }

    public void refreshClassItem(GoodsGroupListBean item) {
        //设置课程名
        if (TextUtils.isEmpty(item.getSecondCategoryName())) {
            textCourseName.setText(item.name);
        } else {
            // The category name is prefixed to the course name, and the span over just those
            // characters draws it as a label. For example, a two-character category gets a span
            // over 0..2, and the course name follows after a 7dp right margin.
            SpannableString spannableString = new SpannableString(item.getSecondCategoryName() + item.name);
            Paint paint = textCourseName.getPaint();
            float textSize = paint.getTextSize();
            Context context = itemView.getContext();
            paint.setTextSize(textSize);
            IconTextSpan backgroundColorSpan = new IconTextSpan(context, R.color.home_tab_course_item_icon_bg, item.getSecondCategoryName(),
                    DisplayUtils.dip2px(20));
            backgroundColorSpan.setRightMarginDpValue(7);
            spannableString.setSpan(backgroundColorSpan, 0, item.getSecondCategoryName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textCourseName.setText(spannableString);
        }
        classCount.setText("共" + item.getLessonCount() + "次课 ");

        if (TextUtils.isEmpty(item.getPromotion())) {
            mPromotion.setVisibility(View.GONE);
            mPromotion2.setVisibility(View.GONE);
        } else {
            // mPromotion receives the text but stays invisible, so it reserves space sized to that
            // text while mPromotion2 displays it.
            mPromotion.setVisibility(View.INVISIBLE);
            mPromotion2.setVisibility(View.VISIBLE);
            mPromotion.setText(item.getPromotion());
            mPromotion2.setText(item.getPromotion());
        }

        // Containers are emptied first because the layout is reused across items and would
        // otherwise keep adding views.
        contentTeacherImage.removeAllViews();
        if (item.isTeachersNotEmpty()) {
            // At most the first three teachers are shown.
            for (int j = 0; j < Math.min(item.getTeachers().size(), 3); j++) {
                addTeacherView(contentTeacherImage, item.getTeachers().get(j));
            }
        }

        mSellPoint.removeAllViews();
        if (item.isSellPointNotEmpty()) {
            mSellPoint.setVisibility(View.VISIBLE);
            for (int j = 0; j < Math.min(item.getSellPoint().size(), 3); j++) {
                addSellPointView(mSellPoint, item.getSellPoint().get(j));
            }
        } else {
            mSellPoint.setVisibility(View.GONE);
        }

        refreshPrice(item);
        refreshYouhuiquan(item);
    }

    private void addSellPointView(LinearLayout sellPointContent, String sellPoint) {
        // Inflating with a null parent drops the XML root's layout params, so the view is added
        // with LinearLayout's defaults.
        TextView sellPointView = (TextView) LayoutInflater.from(sellPointContent.getContext()).inflate(R.layout.mall_text_googs_sell_point, null);
        sellPointView.setText(sellPoint);
        sellPointContent.addView(sellPointView);
    }

    /**
     * There are three outcomes: hidden when sold out, a countdown for a time-limited discount, and
     * otherwise either a total enrolled count (limit 0, grey) or the remaining places (red).
     */
    public void refreshBuyNumber(GoodsGroupListBean item) {
        //是否已售罄
        if (item.isSaledFinish()) {
            textBuyNumber.setVisibility(View.GONE);
        } else {
            // Background and padding are cleared on every visible bind before the text is set.
            textBuyNumber.setBackground(null);
            textBuyNumber.setPadding(0, 0, 0, 0);
            textBuyNumber.setVisibility(View.VISIBLE);

            if (item.isDiscountedLimit()) {
                // The countdown string carries font tags, so it is parsed as HTML; payload
                // refreshes call this again to advance it.
                textBuyNumber.setText(Html.fromHtml(getLessTime(item)));
                textBuyNumber.setTextColor(0xFF9598A2);
            } else {
                if (item.limit == 0) {
                    textBuyNumber.setTextColor(0xFF9598A2);
                    textBuyNumber.setText(item.getTotalBoughtCount() + "人已报名");
                } else {
                    textBuyNumber.setTextColor(0xFFEA525B);
                    textBuyNumber.setText("仅剩" + item.getRemainingCount() + "个名额");
                }
            }
        }
    }

    private void refreshYouhuiquan(GoodsGroupListBean item) {
        // The coupon view may be missing from some layouts, in which case this step is skipped.
        if(mTvYouhuiquan != null){
            if(item.isShowYouHuiQuanLabel()){
                mTvYouhuiquan.setVisibility(View.VISIBLE);
                mTvYouhuiquan.setBackgroundResource(R.drawable.mall_ic_item_course_youhuiquan_bg);
                mTvYouhuiquan.setText("还有" + item.getCouponCount() + "张优惠券可领取");
            }else{
                mTvYouhuiquan.setVisibility(View.GONE);
            }
        }
    }

    private void refreshPrice(GoodsGroupListBean item) {
        // Enrolment text is refreshed as part of every price refresh, so a full bind always
        // updates it.
        refreshBuyNumber(item);
        //是否已售罄
        if (item.isSaledFinish()) {
            textPriceFinal.setText("已售罄");
            textPriceFinal.setTextColor(Color.parseColor("#bcbdc2"));

            textPriceOriginal.setVisibility(View.VISIBLE);
            // Sold out: when both maximum prices are non-zero, the struck-through original shows a
            // list price; otherwise it shows "免费" without the strike.
            if (item.getMaxSalePrice() != 0 && item.getMaxPrice() != 0) {
                textPriceOriginal.getPaint().setFlags(textPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // When the sale prices equal the list prices, the list price is shown (single, or
                // minimum plus "起"); otherwise the sale price is shown.
                if (item.getMaxSalePrice() == item.getMaxPrice() && item.getMinSalePrice() == item.getMinPrice()) {

                    if (item.getMaxPrice() == item.getMinPrice()) {
                        textPriceOriginal.setText("¥" + StringUtils.formatPrice(item.getMaxPrice()));
                    } else {
                        textPriceOriginal.setText("¥" + StringUtils.formatPrice(item.getMinPrice()) + "起");
                    }
                } else if (item.getMaxSalePrice() == item.getMinSalePrice()) {
                    textPriceOriginal.setText("¥" + StringUtils.formatPrice(item.getMaxSalePrice()));
                } else {
                    textPriceOriginal.setText("¥" + StringUtils.formatPrice(item.getMinSalePrice()) + "起");
                }
            } else {
                textPriceOriginal.getPaint().setFlags(textPriceOriginal.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                textPriceOriginal.setText("免费");
                textPriceOriginal.setTextColor(Color.parseColor("#bcbdc2"));
            }
        } else {
            // Not sold out: free items hide the original price; paid items compare sale prices
            // with list prices.
            textPriceFinal.setTextColor(Color.parseColor("#171920"));
            //判断是否免费
            if (item.isFree()) {
                textPriceFinal.setText("免费");
                textPriceFinal.setTextColor(textPriceFinal.getResources().getColor(R.color.primary_blue));
                textPriceOriginal.setVisibility(View.INVISIBLE);
                // This clears only the strike flag.
                textPriceOriginal.getPaint().setFlags(textPriceOriginal.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            } else {
                String priceColor = "#171920";
                // Sale equal to list means no discount: the original price is hidden and the final
                // price stays dark; otherwise the final price turns blue and the list price is
                // shown struck through.
                if (item.getMaxSalePrice() == item.getMaxPrice() && item.getMinSalePrice() == item.getMinPrice()) {
                    textPriceOriginal.setVisibility(View.INVISIBLE);
                    textPriceOriginal.getPaint().setFlags(textPriceOriginal.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } else {
                    priceColor = "#6c97ed";
                    textPriceOriginal.setTextColor(Color.parseColor("#bcbdc2"));
                    textPriceOriginal.setVisibility(View.VISIBLE);
                    textPriceOriginal.getPaint().setFlags(textPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A list price range shows as "¥" plus the formatted minimum plus "起"; a
                    // single price shows as "¥" plus that price.
                    if (item.getMaxPrice() == item.getMinPrice()) {
                        textPriceOriginal.setText("¥" + StringUtils.formatPrice(item.getMaxPrice()));
                    } else {
                        textPriceOriginal.setText("¥" + StringUtils.formatPrice(item.getMinPrice()) + "起");
                    }
                }
                String finalPriceText;
                if (item.getMaxSalePrice() == item.getMinSalePrice()) {
                    textPriceFinal.setTextColor(Color.parseColor(priceColor));
                    finalPriceText = ("¥" + StringUtils.formatPrice(item.getMaxSalePrice()));
                } else {
                    textPriceFinal.setTextColor(Color.parseColor(priceColor));
                    finalPriceText = "¥" + StringUtils.formatPrice(item.getMinSalePrice()) + "起";
                }
                //将 ¥缩小 起缩小
                SpannableString spannableString = new SpannableString(finalPriceText);
                Pattern pattern = Pattern.compile("¥");
                Matcher matcher = pattern.matcher(finalPriceText);
                while (matcher.find()) {
                    spannableString.setSpan(new AbsoluteSizeSpan(11, true), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                pattern = Pattern.compile("起");
                matcher = pattern.matcher(finalPriceText);
                while (matcher.find()) {
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                textPriceFinal.setText(spannableString);
            }
        }
    }

    /**
     * Converts the milliseconds left until the activity end into whole seconds, then splits them
     * into days, hours, minutes and seconds. For example, 90061 s gives 1 day with 3661 s left,
     * which is 01:01:01. After the end time the difference is negative, so the parts come out
     * negative.
     */
    private String getLessTime(GoodsGroupListBean item) {
        long totalSecondTime = (item.getActivityEndTime() - System.currentTimeMillis()) / 1000;
        int day = (int) (totalSecondTime / (24 * 3600));
        long tempDayTime = totalSecondTime % (24 * 3600);
        //获取小时数
        int hour = (int) (tempDayTime / 3600);
        //获取分钟数
        int minute = (int) ((tempDayTime % 3600) / 60);
        //获取秒数
        int second = (int) ((tempDayTime % 3600) % 60);

        // When under a day remains, the day segment is left out of the text.
        if (day == 0) {
            return "剩 <font color=\"#2a2c34\">" + unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second) + "</font> 恢复原价";
        } else {
            return "剩 <font color=\"#2a2c34\">" + day + "</font> 天 <font color=\"#2a2c34\">" + unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second) + "</font> 恢复原价";
        }
    }

    /**
     * Pads 0..9 to two digits (7 → "07"); 10 and above, and negatives, are printed as they are.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + i;
        else
            retStr = "" + i;
        return retStr;
    }

    private void addTeacherView(ViewGroup parentView, GoodsGroupListBean.TeachersBean teacher) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.mall_layout_item_teacher, null);
        TextView textTeacherName = view.findViewById(R.id.text_teacher_name);
        ImageView imageTeacher = view.findViewById(R.id.image_teacher);

        // A placeholder avatar shows while the teacher picture loads, and dontAnimate skips the
        // fade-in.
        Glide.with(parentView.getContext())
                .load(teacher.getPic())
                .apply(RequestOptions.fitCenterTransform().dontAnimate().placeholder(R.mipmap.mall_icon_default_header))
                .into(imageTeacher);
        textTeacherName.setText(teacher.getName());
        parentView.addView(view);
    }

    /**
     * INVISIBLE keeps the price and promotion space reserved; the enrolment line stays visible
     * only when an item is given.
     */
    public void showUpgradePriceStyle(GoodsGroupListBean item) {
        textPriceFinal.setVisibility(View.INVISIBLE);
        textPriceOriginal.setVisibility(View.INVISIBLE);
        mPromotion.setVisibility(View.INVISIBLE);
        mPromotion2.setVisibility(View.INVISIBLE);
        if (item != null) {
            textBuyNumber.setVisibility(View.VISIBLE);
        } else {
            textBuyNumber.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE collapses the price and enrolment views entirely, unlike the upgrade style.
     */
    public void showServiceRecommendStyle() {
        textPriceFinal.setVisibility(View.GONE);
        textPriceOriginal.setVisibility(View.GONE);
        textBuyNumber.setVisibility(View.GONE);
    }

    public interface OnGoodsCardViewListener {
        void onGoodsCardViewClicked(View view, GoodsGroupListBean courseGoods);
    }

}

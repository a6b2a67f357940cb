/*
 * Holds the card view, its four text rows and the goods bound last. The click listener is set once
 * in the constructor and reads mData when tapped, so a tap reports the goods bound most recently,
 * and does nothing while no listener is set or nothing is bound.
 */
package com.lorlanex.android.goodscardview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.entity.GoodsGroupListBean;

import java.util.List;

/**
 * Fills a goods card from its GoodsGroupListBean: the name, the category and lesson count, the price
 * ("免费" for free goods, else the lowest sale price, "起" when prices differ) and, for limited-discount
 * goods, the time left until the offer ends. A "time" payload refreshes only that countdown.
 */
public class GoodsCardViewDelegate {

    /** Told when the card is tapped, with the goods it shows. */
    public interface OnGoodsCardViewListener {
        void onGoodsCardViewClicked(View itemView, GoodsGroupListBean data);
    }

    private final View mCardView;
    private final TextView mName;
    private final TextView mInfo;
    private final TextView mPrice;
    private final TextView mCountdown;
    private GoodsGroupListBean mData;
    private OnGoodsCardViewListener mListener;

    public GoodsCardViewDelegate(View cardView, TextView name, TextView info, TextView price, TextView countdown) {
        mCardView = cardView;
        mName = name;
        mInfo = info;
        mPrice = price;
        mCountdown = countdown;
        mCardView.setOnClickListener(v -> {
            if (mListener != null && mData != null) {
                mListener.onGoodsCardViewClicked(v, mData);
            }
        });
    }

    public void setOnGoodsCardViewListener(OnGoodsCardViewListener listener) {
        mListener = listener;
    }

    public void onBindViewHolder(GoodsGroupListBean bean) {
        // Stored before the null check, so binding null clears the data and stops taps from
        // reaching the listener, while the rows keep the text they had.
        mData = bean;
        if (bean == null) {
            return;
        }
        mName.setText(bean.name);
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(bean.secondCategoryName)) {
            info.append(bean.secondCategoryName);
        }
        if (!TextUtils.isEmpty(bean.lessonCount)) {
            // The separator goes in only when a category came first: "会计 | 12课时", or just "12课时".
            info.append(info.length() > 0 ? " | " : "").append(bean.lessonCount).append("课时");
        }
        mInfo.setText(info);
        if (bean.free) {
            mPrice.setText("免费");
        } else {
            // With a minimum of 99 and a maximum of 199 this shows "¥99起"; equal prices show
            // "¥99".
            mPrice.setText("¥" + bean.minSalePrice + (bean.maxSalePrice > bean.minSalePrice ? "起" : ""));
        }
        refreshCountdown(bean);
    }

    public void onBindViewHolder(GoodsGroupListBean bean, List<Object> payloads) {
        // Only the first payload is checked; any other payload, or none at all, rebinds every row.
        if (payloads != null && !payloads.isEmpty() && "time".equals(String.valueOf(payloads.get(0)))) {
            mData = bean;
            refreshCountdown(bean);
        } else {
            onBindViewHolder(bean);
        }
    }

    private void refreshCountdown(GoodsGroupListBean bean) {
        // Seconds left, from activityEndTime in milliseconds; an offer already over gives zero or
        // less and hides the row.
        long left = bean == null ? 0 : (bean.activityEndTime - System.currentTimeMillis()) / 1000;
        if (bean == null || !bean.discountedLimit || left <= 0) {
            mCountdown.setVisibility(View.GONE);
            return;
        }
        mCountdown.setVisibility(View.VISIBLE);
        long day = left / 86400;
        // Days show only when at least one is left: 90061 s is 1 day and 3661 s, giving "限时优惠
        // 剩余1天01:01:01"; 3661 s alone gives "限时优惠 剩余01:01:01".
        mCountdown.setText(String.format(java.util.Locale.CHINA, "限时优惠 剩余%s%02d:%02d:%02d",
                day > 0 ? day + "天" : "", (left % 86400) / 3600, (left % 3600) / 60, left % 60));
    }
}

/*
 * Reads the price-panel payload with Gson, reusing CartGroupInfo's nested types, and derives gift
 * and pair lists plus a delivery-tip string for books. The two list filters match CartGroupInfo's
 * source and relaType rules. getBooksDeliverTips counts the books in stock and takes the earliest
 * positive arrival time among the rest.
 */
package com.zaltenex.newclass.pay.data.entity;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单公共价格面板
 */

public class CartGroupPrice {

    public List<CartGroupInfo.BookInfoBean> bookInfo;
    public CartGroupInfo.FreightInfoBean freightInfo;
    public int realNun;
    public double useBalance;
    @SerializedName("goodsGiftParisList")
    public List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsGiftPairsList;
    /**
     * Gson maps the cartInfo key onto PricesBean, so only keys at that level that match
     * PricesBean's fields are filled; others are ignored.
     */
    @SerializedName("cartInfo")
    public CartGroupInfo.CartInfoBean.PricesBean mPricesBean;

    /**
     * Applies the same source 1, relaType 0 filter as CartGroupInfo.getActivityGiftGoodsList, to
     * this payload's list.
     */
    public List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> getActivityGiftGoodsList() {
        List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> activityGiftGoodsList = null;
        if (goodsGiftPairsList != null && goodsGiftPairsList.size() > 0) {
            activityGiftGoodsList = new ArrayList<>();
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean : goodsGiftPairsList) {
                if (goodsBean.source == 1 &&
                        goodsBean.relaType == 0) {
                    activityGiftGoodsList.add(goodsBean);
                }
            }
        }
        return activityGiftGoodsList;
    }

    public List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> getAdditionalPairList() {
        List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsList = null;
        if (goodsGiftPairsList != null && goodsGiftPairsList.size() > 0) {
            goodsList = new ArrayList<>();
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean : goodsGiftPairsList) {
                if (goodsBean.source == 1 && goodsBean.relaType == 1) {
                    goodsList.add(goodsBean);
                }
            }
        }
        return goodsList;
    }

    /**
     * Trace: book A is in stock, B is out with arrival 0, C is out with arrival T2, and D is out
     * with arrival T1, earlier than T2. The count ends at 1 and the minimum goes -1, 0, T2, T1, so
     * the gradual-shipping text dated T1 is returned. When every book is in stock, the ship-now
     * text is returned. A null entry counts as neither in stock nor out, so it blocks the ship-now
     * text.
     */
    public String getBooksDeliverTips() {
        if (bookInfo != null && bookInfo.size() > 0) {
            int isAvailableCount = 0;
            long earliestTime = -1;
            for (int i = 0; i < bookInfo.size(); i++) {
                CartGroupInfo.BookInfoBean bookInfoBean = bookInfo.get(i);
                if (bookInfoBean != null) {
                    if (bookInfoBean.isAvailable()) {
                        isAvailableCount = isAvailableCount + 1;
                    } else {
                        // Until a positive time is found, each unavailable book sets the minimum as
                        // it is. After that, books replace it only when positive and earlier.
                        if (earliestTime <= 0) {
                            earliestTime = bookInfoBean.getArrivalTime();
                        } else {
                            if (bookInfoBean.getArrivalTime() > 0 && bookInfoBean.getArrivalTime() < earliestTime) {
                                earliestTime = bookInfoBean.getArrivalTime();
                            }
                        }
                    }
                }
            }
            Log.e("TAG", "OrderDetail getDeliverTips isAvailableCount:" + isAvailableCount);
            if (isAvailableCount == bookInfo.size()) {
                return "立即发货（预计3天内发货）";
            } else {
                // If no unavailable book has a positive arrival time, the method falls through to
                // the empty string even though some books are out of stock.
                if (earliestTime > 0) {
                    // Formats only the year and month, in the device's default time zone.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");//设置日期格式
                    String time = df.format(new Date(earliestTime));
                    if (isAvailableCount == 0) {
                        return "预计" + time + "开始发货";
                    } else {
                        return "预计" + time + "开始陆续发货";
                    }
                }
            }
        }
        return "";
    }

}

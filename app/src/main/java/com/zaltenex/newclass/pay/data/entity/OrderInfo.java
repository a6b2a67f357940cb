/*
 * Wraps an order's payment result together with group-buy, group and consultant data. The
 * pintuanId and isManyPay codes become booleans. The nested OrderInfoBean decides whether payment
 * is complete from state or amounts. It also builds a comma-joined goods-id string and finds a
 * second category from its line items.
 */
package com.zaltenex.newclass.pay.data.entity;

import com.edu24.data.server.wechatsale.entity.WechatSaleBean;

import java.util.List;

public class OrderInfo {
    public OrderInfoBean orderInfo;

    // 拼团Id
    private int pintuanId;
    /**
     * Only 1 counts as paying in several parts.
     */
    private int isManyPay;
    private CartGroupInfo.GroupInfoBean groupInfo;

    private WechatSaleBean consultTeacher;

    /**
     * 剩余应付余额
     */
    public double leftBalPayed;

    public boolean isManyPay() {
        return isManyPay == 1;
    }

    public int getPintuanId() {
        return pintuanId;
    }

    public boolean isPintuanOrderPaySuccessful() {
        // Needs a positive pintuanId, a non-null orderInfo and an exact double match of payed and
        // money; a tiny rounding gap gives false.
        if (pintuanId > 0 && orderInfo != null && (orderInfo.payed == orderInfo.money)) {
            return true;
        }
        return false;
    }

    public WechatSaleBean getConsultTeacher() {
        return consultTeacher;
    }

    public void setConsultTeacher(WechatSaleBean consultTeacher) {
        this.consultTeacher = consultTeacher;
    }

    public CartGroupInfo.GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(CartGroupInfo.GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public static class OrderInfoBean {

        public long id;
        public String appId;
        public String name;
        public double money;//订单金额
        public double noPayed;//应付金额
        public double payed;//已付金额
        public List<Integer> catgIdList;

        public int state;
        private int discountLimitSC;

        private List<OrderDetail.BuyOrderDetailListBean> buyOrderDetailList;

        public boolean isOrderPaySuccessful() {
            // Either condition is enough. For example, state 100 with payed 50 and money 50
            // returns true, and state 200 returns true whatever has been paid.
            if (state >= 200 || payed == money) {
                return true;
            } else {
                return false;
            }
        }

        public boolean canUseStudyCardPay() {
            // Only discountLimitSC 0 allows study card payment; any other value blocks it.
            return discountLimitSC == 0;
        }

        public List<OrderDetail.BuyOrderDetailListBean> getBuyOrderDetailList() {
            return buyOrderDetailList;
        }

        public void setBuyOrderDetailList(List<OrderDetail.BuyOrderDetailListBean> buyOrderDetailList) {
            this.buyOrderDetailList = buyOrderDetailList;
        }

        /**
         * Joins goods ids with commas, e.g. ids 12 and 34 give "12,34"; a null or empty list gives
         * "". Every item must be non-null.
         */
        public String getGoodsIds() {
            String goodsIdsValue = "";
            if (buyOrderDetailList != null && buyOrderDetailList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < buyOrderDetailList.size(); i++) {
                    OrderDetail.BuyOrderDetailListBean goodsDetailItem = buyOrderDetailList.get(i);
                    stringBuilder.append(goodsDetailItem.goodsId);
                    // Skips the comma after the last item so the string has no trailing separator.
                    if (i != buyOrderDetailList.size() - 1) {
                        stringBuilder.append(",");
                    }

                }
                return stringBuilder.toString();
            }
            return goodsIdsValue;
        }

        /**
         * Returns the secondCategory of the first non-null item where it is above zero, or 0 when
         * no item has one.
         */
        public int getSecondCategoryId() {
            if (buyOrderDetailList != null && buyOrderDetailList.size() > 0) {
                for (int i = 0; i < buyOrderDetailList.size(); i++) {
                    OrderDetail.BuyOrderDetailListBean goodsDetailItem = buyOrderDetailList.get(i);
                    if (goodsDetailItem != null && goodsDetailItem.secondCategory > 0) {
                        return goodsDetailItem.secondCategory;
                    }
                }
            }
            return 0;
        }
    }
}

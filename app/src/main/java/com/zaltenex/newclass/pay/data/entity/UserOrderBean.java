/*
 * Models one order in the user's order list, reusing OrderDetail's address and delivery beans.
 * getInvoiceMoney subtracts the study-card payment from the total. isShowAddAddress decides
 * whether to ask for an address by combining delivery status, needExpress and address presence.
 * The nested OrderInvoiceInfo maps invoice state codes to labels.
 */
package com.zaltenex.newclass.pay.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户的订单
 */
public class UserOrderBean {
    public static final int ORDER_GROUP_ALL = 0;
    public static final int ORDER_GROUP_UNPAY = 1;
    public static final int ORDER_GROUP_PAYED = 2;

    public long id;
    public long uid;
    public long createDate;
    public String buyOrderCode;//订单号
    public String name;
    public double oriMoney;//原价
    public double discMoney;//优惠价格
    public double money;//总价格（订单金额）
    public double payed;//已支付价格（总价-未支付价格）
    public double studyCardLimit;
    public int needExpress;//0：不需要物流，1：需要物流
    public float freight;//快递费
    public int state;//订单状态
    public int consigneeEditStatus;
    public boolean hasGift;// 是否还有礼品
    public double studyCardPayed;
    public int firstCategory;
    public int secondCategory;
    public int categoryId;
    public OrderInvoiceInfo invoiceInfo;
    public OrderDetail.AddressBean address;
    /**
     * Private and filled by Gson from the "pintuan" key; read only through getOrderPintuanInfo.
     */
    @SerializedName("pintuan")
    private OrderPintuanInfo mOrderPintuanInfo;

    public List<BuyOrderDetailList> buyOrderDetailList;
    public List<OrderDetail.DeliveryListBean> deliveryList;

    public OrderPintuanInfo getOrderPintuanInfo() {
        return mOrderPintuanInfo;
    }

    /**
     * Uses the same formula as OrderDetail.getInvoiceMoney, e.g. money 80 and studyCardPayed 20
     * give 60.
     */
    public double getInvoiceMoney(){
        return money - studyCardPayed;
    }

    /**
     * 是否显示填写地址
     */
    public boolean isShowAddAddress() {
        // With no delivery items the prompt is never shown.
        if (deliveryList != null && deliveryList.size() > 0) {
            int noDeliverCount = 0;
            OrderDetail.DeliveryListBean deliveryListBean = null;
            for (int i = 0; i < deliveryList.size(); i++) {
                deliveryListBean = deliveryList.get(i);
                // Every item must be non-null; only status 0 counts as not yet shipped.
                if (deliveryListBean.status == 0) {
                    noDeliverCount++;
                }
            }

            boolean isInvalidAddress = address == null || TextUtils.isEmpty(address.name);
            // Every item must still be unshipped and the order must need shipping; for example,
            // two items where one has status 100 give false.
            boolean isNeedtoDeliver = noDeliverCount == deliveryList.size() && needExpress == 1;
            // The missing-address test matches OrderDetail.isInvalidOrEmptyAddress: null address
            // or empty name.
            return isNeedtoDeliver && isInvalidAddress;
        }
        return false;
    }

    public static class BuyOrderDetailList {
        public long buyOrderId;
        public long uid;
        public long goodsId;
        public int categoryId;
        public int firstCategory;
        public int secondCategory;
        public int buyType;//购买的类型
        public String goodsName;
        public long startTime;//有效开始时间
        public long endTime;//有效结束时间
        public String alias;//资费名称

    }

    public static class OrderInvoiceInfo {
        // 未申请
        public static final int STATE_NO_RECEIPT = 0;
        // 已提交发票信息
        public static final int STATE_SUBMIT_RECEIPT = 50;
        // 发票验证中
        public static final int STATE_RECEIPT_VERIFY = 100;
        // 发票被拒绝
        public static final int STATE_RECEIPT_VERIFY_REFUSE = 150;
        // 已开票
        public static final int STATE_ALREADY_RECEIPT = 200;
        // 开票失败
        public static final int STATE_FAILURE = 300;
        // 首次红冲
        public static final int STATE_FIRST_REVERSAL = 400;
        // 红冲失败
        public static final int STATE_REVERSAL_FAILURE = 500;
        // 再次红冲
        public static final int STATE_SECOND_REVERSAL = 600;

        public int invoiceType;
        // 0:未申请，50:已提交发票信息，100:发票验证中，150:验证被拒绝 200:已开票，300:开票失败，400:首次红冲，500:红冲失败，600:再次红冲
        public int invoiceState;
        public int applyId;
        public long buyOrderId;
        public float invoiceMoney;

        /**
         * Codes 400, 500 and 600 share one label; 150 has no case of its own, so it falls to the
         * default failure label along with 300 and any unknown code.
         */
        public String getStateMsg() {
            switch (invoiceState) {
                case STATE_NO_RECEIPT:
                    return "申请发票";
                case STATE_SUBMIT_RECEIPT:
                    return "发票已申请";
                case STATE_RECEIPT_VERIFY:
                    return "发票审核中";
                case STATE_ALREADY_RECEIPT:
                    return "已开票";
                case STATE_FIRST_REVERSAL:
                case STATE_REVERSAL_FAILURE:
                case STATE_SECOND_REVERSAL:
                    return "已红冲";
                case STATE_FAILURE:
                default:
                    return "发票申请失败";
            }

        }

    }
}

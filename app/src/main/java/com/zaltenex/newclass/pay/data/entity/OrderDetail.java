/*
 * Holds one order's full detail as read from JSON; the Gson annotations map keys such as
 * "pintuan", "objId" and "arrival_time" onto fields. Small predicates turn raw codes into answers:
 * the order state, needExpress and the address presence. getDeliverTips walks deliveryList once to
 * count available and shipped items and find the nearest arrival time, then picks one shipping
 * hint. Nested beans carry member pricing, the address, line items, delivery items and gifts, and
 * UserOrderBean reuses some of them.
 */
package com.zaltenex.newclass.pay.data.entity;

import android.text.TextUtils;
import android.util.Log;

import com.zaltenex.newclass.member.data.entity.MemberLevel;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetail {
    public int uid;
    public long updateDate;
    public long createDate;
    public int id;
    public String buyOrderCode;
    public String name;
    public double oriMoney;
    public double discMoney;
    public double money;
    public double payed;
    public double studyCardLimit;
    public int needExpress;
    public double freight;
    public int state;
    public String stateMsg;
    public int lastState;
    public double studyCardPayed;
    public double studyCardBalancePayed;
    public AddressBean address;
    public int firstCategory;
    public int secondCategory;
    public int categoryId;
    public int recommendMoney;
    public List<Integer> catgIdList;
    public List<BuyOrderDetailListBean> buyOrderDetailList;
    public List<DeliveryListBean> deliveryList;
    public List<?> studyCards;
    public List<GiftGoodsInfo> giftDetailList;
    public UserOrderBean.OrderInvoiceInfo invoiceInfo;
    public OrderMemberInfo memberInfo;
    @SerializedName("pintuan")
    public OrderPintuanInfo mOrderPintuanInfo;

    /**
     * Only state 50 counts as cancelled; every other code returns false.
     */
    public boolean isCancel() {
        if (state == 50) return true;
        return false;
    }

    /**
     * Two state codes, 0 and 150, both count as unpaid.
     */
    public boolean isUnPay() {
        return state == 0 || state == 150;
    }

    public boolean isNeedtoDeliver() {
        return needExpress == 1;
    }

    public OrderPintuanInfo getOrderPintuanInfo() {
        return mOrderPintuanInfo;
    }

    /**
     * The part paid by study card is left out of the invoice amount, e.g. money 100 and
     * studyCardPayed 30 give 70; nothing keeps the result from going below zero.
     */
    public double getInvoiceMoney() {
        return money - studyCardPayed;
    }

    /**
     * The address counts as missing when the object is null or its name is empty; the other
     * address fields are not checked.
     */
    public boolean isInvalidOrEmptyAddress() {
        if (address == null) return true;
        return TextUtils.isEmpty(address.name);
    }

    /**
     * 根据订单的发货状态获取发货提示
     */
    public String getDeliverTips() {
        // The tip stays empty when the list is null or empty, when every item is shipped, or when
        // no positive arrival time is found.
        String deliverTips = "";
        if (deliveryList != null && deliveryList.size() > 0) {
            // 发货时间
            long deliveryTime = -1;
            int isAvailableCount = 0;
            int deliverCount = 0;
            DeliveryListBean deliveryItem = null;
            for (int i = 0; i < deliveryList.size(); i++) {
                deliveryItem = deliveryList.get(i);
                // Null items are skipped, yet they still count in deliveryList.size(), so a list
                // with a null entry can never match the all-shipped or all-available branch.
                if (deliveryItem != null) {
                    if (deliveryItem.isAvailable()) {
                        isAvailableCount++;
                    } else {
                        // The first unavailable item sets the time even if its arrivalTime is 0.
                        // Later items replace an unset or 0 time, otherwise only a smaller positive time.
                        if (deliveryTime <= 0) {
                            // 第一个不可发货商品的预计发货时间
                            deliveryTime = deliveryItem.arrivalTime;
                        } else {
                            if (deliveryItem.arrivalTime > 0 && deliveryItem.arrivalTime < deliveryTime) {
                                // 最近不可发货商品的预计发货时间
                                deliveryTime = deliveryItem.arrivalTime;
                            }
                        }
                    }

                    // Shipped items are counted apart from availability, so an item can add to
                    // both counters.
                    if (deliveryItem.status == 200) {
                        deliverCount++;
                    }
                }
            }
            Log.e("TAG", "OrderDetail getDeliverTips isAvailableCount:" + isAvailableCount + " deliverCount=" + deliverCount);
            // All-shipped is checked before all-available. For example, three items with none
            // shipped, two available and one unavailable with arrivalTime 0 leave deliveryTime at
            // 0, so the method returns an empty tip.
            if (deliverCount == deliveryList.size()) {
                // 商品全部被发货，不显示发货提示
                deliverTips = "";
            } else if (isAvailableCount == deliveryList.size()) {
                // 立刻发货
                deliverTips = "立即发货（预计3天内发货）";
            } else if (deliveryTime > 0) {
                // 根据发货时间给出提示，最近发货商品的预计发货时间
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                // arrivalTime is treated as epoch milliseconds.
                String date = format.format(new Date(deliveryTime));
                // If no item is available, the whole order starts shipping at the date; otherwise
                // some items ship now and the rest ship in turn.
                if (isAvailableCount == 0) {
                    deliverTips = "预计" + date + "开始发货";
                } else {
                    deliverTips = "预计" + date + "开始陆续发货";
                }
            }
        }
        return deliverTips;
    }

    /**
     * Declared as a non-static inner class, so an instance built by hand needs an enclosing
     * OrderDetail.
     */
    public class OrderMemberInfo {
        public MemberLevel memberLevel;
        public String memberDiscount;
        public List<Integer> memberGoodsIdList;

        public float memberDiscountPrice;
    }

    public static class AddressBean {
        public String name;
        public String mobile;
        public String address;
        public String email;
        public String addressDetail;

        /**
         * The detail text comes before the address with no separator; a null part shows up as the
         * text "null".
         */
        public String getFullAddress() {
            return addressDetail + address;
        }
    }

    public static class BuyOrderDetailListBean {

        public long id;
        public String alias;
        public long buyOrderId;
        public int goodsId;
        public String goodsName;
        public int parentGoodsId;
        public int goodsType;
        public long parentDetailId;
        public int buyType;
        public long startTime;
        public long endTime;
        public int goodsGroupId;
        public int categoryId;
        public int firstCategory;
        public int secondCategory;
        public double oriPrice;
        public double discPrice;
        public double price;
        public double amount;
        public double totalPrice;
        public int state;
        public String stateMsg;
        public boolean isRootPaperBook;
        public int source;
        public int isMemberSales;

        /**
         * The display name is the alias only; goodsName is not used here.
         */
        public String getShowName() {
            return alias;
        }
    }

    public static class DeliveryListBean {
        public String name;
        @SerializedName(value = "objId")
        public int id;
        @SerializedName(value = "rootObjId")
        public int rootId;
        @SerializedName(value = "parentObjId")
        public int parentId;
        @SerializedName(value = "arrival_time")
        public long arrivalTime;
        /**
         * Read only through isAvailable: 1 means available, and any other value means not
         * available.
         */
        private int available;
        public int status;
        public String deliveryNo;//物流单号
        public String deliveryType;
        public int buyType;
        public int source;
        public boolean isGift;


        public boolean isAvailable() {
            return available == 1;
        }

        /**
         * getDeliverTips tests the raw code 200 itself; here 0 and any unknown code share the
         * default label.
         */
        public String getStatus() {
            switch (status) {
                case 200:
                    return "已发货";
                case 100:
                    return "待发货";
                case 0:
                default:
                    return "未发货";
            }
        }
    }

    public static class GiftGoodsInfo {
        public int id;
        public int type;
        public String name;
        public int source;
    }
}

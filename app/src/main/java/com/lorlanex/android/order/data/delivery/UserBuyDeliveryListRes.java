package com.lorlanex.android.order.data.delivery;

import com.edu24.data.server.entity.UserBuyDelivery;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * My parcels grouped by order: each group has the order, its shipment address (with whether the user
 * still has to confirm it) and the parcels.
 */
public class UserBuyDeliveryListRes extends BaseRes {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 0: no address confirmation needed; 1: the address can still be confirmed; other: confirmed. */
        private int addressConfirmStatus;
        private long orderId;
        private long mOrderId;
        private String orderName;
        private String orderMoney;
        private String name;
        private String mobile;
        private String address;
        /** The region, "province,city,county". */
        private String addressDetail;
        private List<UserBuyDelivery> userBuyDeliveryList;

        public int getAddressConfirmStatus() {
            return addressConfirmStatus;
        }

        public long getOrderId() {
            return orderId;
        }

        public long getMOrderId() {
            return mOrderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public List<UserBuyDelivery> getUserBuyDeliveryList() {
            return userBuyDeliveryList;
        }
    }
}

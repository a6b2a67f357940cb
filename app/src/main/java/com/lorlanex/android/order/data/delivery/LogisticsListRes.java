package com.lorlanex.android.order.data.delivery;

import com.edu24.data.server.entity.UserBuyDelivery;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/** One page of the parcels of an order (or of all my orders). */
public class LogisticsListRes extends BaseRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserBuyDelivery> list;

        public List<UserBuyDelivery> getList() {
            return list;
        }
    }
}

package com.lorlanex.android.order.data;

import com.edu24.data.DataApiConfig;
import com.edu24.data.courseschedule.BaseApi;

/**
 * Hands out the order module's OrderApi, a Retrofit service on the java API domain that DataApiConfig
 * names, built on first use.
 */
public class OrderRepository {

    private static volatile OrderRepository sInstance;

    private OrderApi mOrderApi;

    private OrderRepository() {
    }

    public static OrderRepository getInstance() {
        if (sInstance == null) {
            synchronized (OrderRepository.class) {
                if (sInstance == null) {
                    sInstance = new OrderRepository();
                }
            }
        }
        return sInstance;
    }

    public synchronized OrderApi getOrderApi() {
        if (mOrderApi == null) {
            mOrderApi = BaseApi.newRetrofitCreate(DataApiConfig.getConfig().getJAPIDomain(), OrderApi.class);
        }
        return mOrderApi;
    }
}

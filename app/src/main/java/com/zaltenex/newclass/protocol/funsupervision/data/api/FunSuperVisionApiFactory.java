package com.zaltenex.newclass.protocol.funsupervision.data.api;

import com.edu24.data.DataApiConfig;
import com.edu24.data.courseschedule.BaseApi;

/**
 * Holds the fund-supervision API, made on first use against the configured J API domain.
 */
public class FunSuperVisionApiFactory {
    private static final FunSuperVisionApiFactory INSTANCE = new FunSuperVisionApiFactory();
    private IFundSupervisionJApi mApi;

    public static FunSuperVisionApiFactory getInstance() {
        return INSTANCE;
    }

    public synchronized IFundSupervisionJApi getIFundSupervisionJApi() {
        if (mApi == null) {
            mApi = BaseApi.newRetrofitCreate(DataApiConfig.getConfig().getJAPIDomain(), IFundSupervisionJApi.class);
        }
        return mApi;
    }
}

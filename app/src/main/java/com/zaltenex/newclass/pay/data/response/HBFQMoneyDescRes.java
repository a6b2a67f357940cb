/*
 * Reply wrapper for the instalment description asked with several stage counts; data and getData
 * give the same parsed object.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.HBFQMultiStageMoneyDescription;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 花呗分期多期说明 (/buy/pay/hbfqMoneyDesc with stageCounts)
 */
public class HBFQMoneyDescRes extends BaseRes {

    public HBFQMultiStageMoneyDescription data;

    public HBFQMultiStageMoneyDescription getData() {
        return data;
    }
}

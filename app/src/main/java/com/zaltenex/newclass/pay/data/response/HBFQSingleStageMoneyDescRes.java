package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 花呗单期说明 (/buy/pay/hbfqMoneyDesc with one stageCount), used for month pay ("month") and
 * 花呗先享 ("huabeixianxiang"). The pay type is not in the reply: the presenter sets it to tell the
 * two apart.
 */
public class HBFQSingleStageMoneyDescRes extends BaseRes {

    public HBFQPayUnitInfo data;

    private transient String payType;

    public HBFQPayUnitInfo getData() {
        return data;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}

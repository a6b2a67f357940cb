package com.zaltenex.newclass.pay.data.entity;

import java.util.List;

/**
 * 免息分期活动 (one entry of /sales/getIouActivityList): type 1 is JD IOU, type 2 is Huabei instalments.
 * maxPeriod is the longest interest-free stage count, discount the amount the activity takes off, and
 * periodList the stage counts that are interest-free.
 */
public class PayFreeInterestInfo {
    private int type;
    private int maxPeriod;
    private double discount;
    private List<Period> periodList;

    public int getType() {
        return type;
    }

    public int getMaxPeriod() {
        return maxPeriod;
    }

    public double getDiscount() {
        return discount;
    }

    public List<Period> getPeriodList() {
        return periodList;
    }

    /** One interest-free stage count. */
    public static class Period {
        private int period;

        public int getPeriod() {
            return period;
        }
    }
}

/*
 * Reply wrapper for the JD IOU activity. Its nested data holds only the two figures, read through
 * getters.
 */
package com.zaltenex.newclass.pay.data.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 京东白条活动 (/sales/getJdIouActivity): the longest interest-free period and the discount.
 */
public class JdIOURes extends BaseRes {

    public JdIOUData data;

    public JdIOUData getData() {
        return data;
    }

    /**
     * Same maxPeriod and discount pair as one PayFreeInterestInfo entry, but for the JD activity
     * alone.
     */
    public static class JdIOUData {
        private int maxPeriod;
        private double discount;

        public int getMaxPeriod() {
            return maxPeriod;
        }

        public double getDiscount() {
            return discount;
        }
    }
}

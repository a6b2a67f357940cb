/*
 * Carries the getApply reply. The province list is reached as getData().getApplyData().
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 代报名 choices of a goods (/buy/cart/getApply): the province tree.
 */
public class ApplyRes extends BaseRes {

    public ApplyData data;

    public ApplyData getData() {
        return data;
    }

    /**
     * Matches the reply's data object, whose applyData field is the list of provinces.
     */
    public static class ApplyData {
        private List<ApplyDataBean> applyData;

        public List<ApplyDataBean> getApplyData() {
            return applyData;
        }
    }
}

/*
 * Serializable study-again state: the submitted application with its dates, status and
 * description, plus apply, limited and refund-apply flags.
 */
package com.edu24.data.server.refund;

import java.io.Serializable;

public class ReStudyStatusBean implements Serializable {
    public ReStudyStatusBean.ReStudyApplyBean restudyApply;
    public boolean applyFlag;
    public boolean limitedFlag;
    public boolean refundApplyFlag;

    public static class ReStudyApplyBean implements Serializable {
        public long createDate;
        public int status;
        public long updateDate;
        public String description;
    }
}

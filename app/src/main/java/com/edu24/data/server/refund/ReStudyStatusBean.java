package com.edu24.data.server.refund;

import java.io.Serializable;

public class ReStudyStatusBean implements Serializable {
    public ReStudyStatusBean.ReStudyApplyBean restudyApply;

    public static class ReStudyApplyBean implements Serializable {
        public long createDate;
        public int status;
        public long updateDate;
    }
}

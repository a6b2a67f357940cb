package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProCutTaskMsg implements Serializable {
    public int type;
    public String message;
    public String tips;
    /** The study contents the cut removes, each with its removed length in seconds. */
    public java.util.List<CutTipsBean> cutTipsList;
    /** Study length left after the cut, in seconds; null when not known yet. */
    public Long cutRemainTotalStudyLength;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getTips() {
        return tips;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public static class CutTipsBean implements Serializable {
        public String showMethodName;
        public String subtitle;
        /** Removed length in seconds; null when not known yet. */
        public Long cutStudyLength;
    }

    public static class MessageBean implements Serializable {

        public static class HighlightTextBean implements Serializable {
            public int size;
        }
    }
}

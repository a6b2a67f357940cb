package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProCutTaskMsg implements Serializable {
    public int type;
    public String message;
    public CSProCutTaskMsg.TipsBean tips;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public CSProCutTaskMsg.TipsBean getTips() {
        return tips;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTips(CSProCutTaskMsg.TipsBean tips) {
        this.tips = tips;
    }

    public static class MessageBean implements Serializable {

        public static class HighlightTextBean implements Serializable {
            public int size;
        }
    }

    public static class TipsBean implements Serializable {
        public CSProCutTaskMsg.TipsBean.HighlightTextBean highlightText;

        public CSProCutTaskMsg.TipsBean.HighlightTextBean getHighlightText() {
            return highlightText;
        }

        public static class HighlightTextBean implements Serializable {
            public int size;
        }
    }
}

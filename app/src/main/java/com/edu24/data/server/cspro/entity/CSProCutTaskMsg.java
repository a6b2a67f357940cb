package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProCutTaskMsg implements Serializable {
    public int type;
    public CSProCutTaskMsg.MessageBean message;
    public CSProCutTaskMsg.TipsBean tips;

    public int getType() {
        return type;
    }

    public CSProCutTaskMsg.MessageBean getMessage() {
        return message;
    }

    public CSProCutTaskMsg.TipsBean getTips() {
        return tips;
    }

    public void setMessage(CSProCutTaskMsg.MessageBean message) {
        this.message = message;
    }

    public void setTips(CSProCutTaskMsg.TipsBean tips) {
        this.tips = tips;
    }

    public static class MessageBean implements Serializable {
        public String highlightText;

        public String getHighlightText() {
            return highlightText;
        }
    }

    public static class TipsBean implements Serializable {
        public String highlightText;

        public String getHighlightText() {
            return highlightText;
        }
    }
}

package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProCutTaskMsg implements Serializable {
    public int type;
    public String message;
    public String tips;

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

    public static class MessageBean implements Serializable {

        public static class HighlightTextBean implements Serializable {
            public int size;
        }
    }
}

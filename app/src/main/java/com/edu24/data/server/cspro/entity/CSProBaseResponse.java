package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProBaseResponse<T> implements Serializable {
    public boolean successful;
    public int data;
    public String messageWithoutCode;
    public int mStatus;
    public String message;

    public boolean isSuccessful() {
        return successful;
    }

    public int getData() {
        return data;
    }

    public String getMessageWithoutCode() {
        return messageWithoutCode;
    }

    public String getMessage() {
        return message;
    }
}

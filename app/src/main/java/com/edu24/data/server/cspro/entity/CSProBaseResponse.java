package com.edu24.data.server.cspro.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The CSPro servers' answer: {"status":{"code":0,"msg":"...","data":{...}},"data":...}. Code 40045
 * carries, in status.data, the tasks a new setting would cut.
 */
public class CSProBaseResponse<T> implements Serializable {

    @SerializedName("status")
    public Status mStatus;

    public T data;

    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        return mStatus != null && mStatus.code == 0;
    }

    /** The server's message followed by its code, as shown in error reports. */
    public String getMessage() {
        if (mStatus == null) {
            return null;
        }
        return mStatus.msg + "(" + mStatus.code + ")";
    }

    public String getMessageWithoutCode() {
        return mStatus == null ? null : mStatus.msg;
    }

    public static class Status implements Serializable {
        public int code;
        public String msg;
        public CSProCutTaskMsg data;
    }
}

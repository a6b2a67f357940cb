package com.lorlanex.android.platform.server;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.entity.Status;

import java.io.Serializable;

/**
 * The shared base of the server's answers: {"status":{"code":0,"msg":"..."}, ...}; code 0 means success.
 */
public class BaseRes implements Serializable {

    @SerializedName("status")
    public Status mStatus;

    public boolean isSuccessful() {
        return mStatus != null && mStatus.code == 0;
    }

    public String getMessage() {
        return mStatus == null ? null : mStatus.msg;
    }

    /** The status code, or -1 when the answer carries no status. */
    public int getStatusCode() {
        return mStatus == null ? -1 : mStatus.code;
    }

    /** The failure this answer reports, for the callers' error paths. */
    public HqException getHqException() {
        return new HqException(getStatusCode(), getMessage());
    }
}

/*
 * Response to notifyCreditTask in IRetrofitKjApi. Its data holds the integer credit the task
 * earned.
 */
package com.edu24.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class NotifyCreditTaskRes extends BaseRes {
    public NotifyCreditTaskRes.DataBean data;

    /**
     * Returns the field as it is, so it is null when the body carried no data.
     */
    public NotifyCreditTaskRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int credit;

        public int getCredit() {
            return credit;
        }
    }
}

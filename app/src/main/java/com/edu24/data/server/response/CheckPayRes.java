/*
 * Response to a payment check. data holds the payment method and an int state, read through
 * getters.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CheckPayRes extends BaseRes {
    public CheckPayRes.CheckPayBean data;

    public CheckPayRes.CheckPayBean getData() {
        return data;
    }

    public static class CheckPayBean implements Serializable {
        public String payMethod;
        public int state;

        public String getPayMethod() {
            return payMethod;
        }

        public int getState() {
            return state;
        }

        /** State 1 is a paid order (0 is not paid yet). */
        public boolean checkPaySuccess() {
            // Any state other than 1 reads as not paid, including the default 0 when state was
            // never set.
            return state == 1;
        }
    }
}

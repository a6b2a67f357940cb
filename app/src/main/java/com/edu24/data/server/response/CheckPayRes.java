package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CheckPayRes extends BaseRes {
    public CheckPayRes.DataBean data;

    public CheckPayRes.DataBean getData() {
        return data;
    }

    public static class CheckPayBean implements Serializable {
        public String payMethod;

        public String getPayMethod() {
            return payMethod;
        }
    }

    public static class DataBean implements Serializable {
        public int state;

        public int getState() {
            return state;
        }

        /** State 1 is a paid order (0 is not paid yet). */
        public boolean checkPaySuccess() {
            return state == 1;
        }
    }
}

package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CheckPayRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }

    public static class CheckPayBean implements Serializable {
        public String payMethod;

        public String getPayMethod() {
            return payMethod;
        }
    }
}

package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class PayUrlRes extends BaseRes {
    public String data;

    public static class PayUrlBean implements Serializable {
        public String payUrl;
        public int appOrderId;
        public int payAppId;
        public String merchant;
        public int appId;

        public String getPayUrl() {
            return payUrl;
        }

        public int getAppOrderId() {
            return appOrderId;
        }

        public int getPayAppId() {
            return payAppId;
        }

        public String getMerchant() {
            return merchant;
        }

        public int getAppId() {
            return appId;
        }
    }
}

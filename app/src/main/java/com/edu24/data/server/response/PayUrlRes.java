/*
 * Response type whose data, a PayUrlBean, carries five strings: a pay URL, an app order id, a pay
 * app id, a merchant and an app id, each with a read-only getter.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class PayUrlRes extends BaseRes {
    public PayUrlRes.PayUrlBean data;

    public static class PayUrlBean implements Serializable {
        public String payUrl;
        public String appOrderId;
        public String payAppId;
        public String merchant;
        public String appId;

        public String getPayUrl() {
            return payUrl;
        }

        public String getAppOrderId() {
            return appOrderId;
        }

        public String getPayAppId() {
            return payAppId;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getAppId() {
            return appId;
        }
    }
}

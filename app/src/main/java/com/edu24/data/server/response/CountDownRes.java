/*
 * Response type whose data carries one CountDownDataBean, holding a url, a countDown count and a
 * csCategoryId.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CountDownRes extends BaseRes {
    public CountDownRes.CountDownDataBean data;

    public CountDownRes.CountDownDataBean getData() {
        return data;
    }

    public static class CountDownDataBean implements Serializable {
        public String url;
        /**
         * Boxed Integer, so it stays null when never set, and unboxing that null into an int
         * throws NullPointerException.
         */
        public Integer countDown;
        public int csCategoryId;

        public String getUrl() {
            return url;
        }

        public Integer getCountDown() {
            return countDown;
        }

        public int getCsCategoryId() {
            return csCategoryId;
        }

        /**
         * The only setter in the bean, so callers can overwrite csCategoryId after it is built.
         */
        public void setCsCategoryId(int csCategoryId) {
            this.csCategoryId = csCategoryId;
        }
    }
}

/*
 * Server response extending BaseRes whose data carries one credit ratio as a double, read through
 * getRatio.
 */
package com.edu24.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CreditRatioRes extends BaseRes {
    public CreditRatioRes.DataBean data;

    public static class DataBean implements Serializable {
        public double ratio;

        public double getRatio() {
            return ratio;
        }
    }
}

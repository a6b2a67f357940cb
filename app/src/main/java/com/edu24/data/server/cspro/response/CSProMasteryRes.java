/*
 * Wraps one CSProMasteryBean in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProMasteryBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProMasteryRes extends BaseRes {
    public CSProMasteryBean data;

    public CSProMasteryBean getData() {
        return data;
    }
}

/*
 * Wraps a single CSProResourceDetailBean in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProResourceDetailRes extends BaseRes {
    public CSProResourceDetailBean data;

    public CSProResourceDetailBean getData() {
        return data;
    }
}

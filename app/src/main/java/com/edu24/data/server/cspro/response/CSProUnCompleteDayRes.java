/*
 * Wraps a CSProUnCompleteDay payload in a BaseRes; getData returns the data field as is, which is
 * null until assigned.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProUnCompleteDay;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProUnCompleteDayRes extends BaseRes {
    public CSProUnCompleteDay data;

    public CSProUnCompleteDay getData() {
        return data;
    }
}

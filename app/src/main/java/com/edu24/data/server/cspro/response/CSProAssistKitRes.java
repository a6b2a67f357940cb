/*
 * Wraps a CSProAssistKitInfo payload in the base response type, read through getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProAssistKitInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProAssistKitRes extends BaseRes {
    public CSProAssistKitInfo data;

    public CSProAssistKitInfo getData() {
        return data;
    }
}

/*
 * Response carrying one reported flag at its top level, not under data.
 */
package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

public class DiscoverReportListRes extends BaseRes {
    public boolean reported;

    public boolean isReported() {
        return reported;
    }
}

/*
 * Response type whose data is an InvoiceDictTypeBean, returned unchanged by getData.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class InvoiceDictTypeRes extends BaseRes {
    public InvoiceDictTypeBean data;

    public InvoiceDictTypeBean getData() {
        return data;
    }
}

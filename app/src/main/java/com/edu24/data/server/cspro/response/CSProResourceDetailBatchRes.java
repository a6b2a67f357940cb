/*
 * Wraps several CSProResourceDetailBean items in an ArrayList, where CSProResourceDetailRes holds
 * just one.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.ArrayList;

public class CSProResourceDetailBatchRes extends BaseRes {
    public ArrayList<CSProResourceDetailBean> data;

    public ArrayList<CSProResourceDetailBean> getData() {
        return data;
    }
}

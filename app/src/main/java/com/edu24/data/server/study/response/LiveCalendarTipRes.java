/*
 * Carries a tip response's list of strings; getData returns it as stored, possibly null.
 */
package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class LiveCalendarTipRes extends BaseRes {
    public List<String> data;

    public List<String> getData() {
        return data;
    }
}

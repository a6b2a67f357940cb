/*
 * Wraps a CSProTodayStudyData payload in a BaseRes; getData returns the field unchanged, null if
 * never set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProTodayStudyDataRes extends BaseRes {
    public CSProTodayStudyData data;

    public CSProTodayStudyData getData() {
        return data;
    }
}

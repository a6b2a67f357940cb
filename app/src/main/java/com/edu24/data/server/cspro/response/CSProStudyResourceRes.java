/*
 * Wraps a list of CSProStudyResourceBean entries in data. getData returns the list itself, which
 * stays null until it is set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProStudyResourceRes extends BaseRes {
    public List<CSProStudyResourceBean> data;

    public List<CSProStudyResourceBean> getData() {
        return data;
    }
}

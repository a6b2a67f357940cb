/*
 * Wraps feedback data in two levels: the response holds a DataBean, which holds the list of
 * CSProFeedbackInfo items, so either level may be null for a caller.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProFeedbackInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProFeedbackInfoRes extends BaseRes {
    public CSProFeedbackInfoRes.DataBean data;

    public CSProFeedbackInfoRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<CSProFeedbackInfo> list;

        public List<CSProFeedbackInfo> getList() {
            return list;
        }
    }
}

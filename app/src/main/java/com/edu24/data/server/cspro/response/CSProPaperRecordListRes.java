/*
 * Wraps paper records in two levels: the response holds a CSProPaperRecordListData, whose list
 * holds CSProPaperRecordListBean items. Either level may be null, since nothing here sets a
 * default.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProPaperRecordListBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProPaperRecordListRes extends BaseRes {
    public CSProPaperRecordListRes.CSProPaperRecordListData data;

    public CSProPaperRecordListRes.CSProPaperRecordListData getData() {
        return data;
    }

    public static class CSProPaperRecordListData implements Serializable {
        public List<CSProPaperRecordListBean> list;

        public List<CSProPaperRecordListBean> getList() {
            return list;
        }
    }
}

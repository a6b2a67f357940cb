package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProPaperRecordListRes extends BaseRes {
    public CSProPaperRecordListRes.CSProPaperRecordListData data;

    public CSProPaperRecordListRes.CSProPaperRecordListData getData() {
        return data;
    }

    public static class CSProPaperRecordListData implements Serializable {
        public List<Object> list;

        public List<Object> getList() {
            return list;
        }
    }
}

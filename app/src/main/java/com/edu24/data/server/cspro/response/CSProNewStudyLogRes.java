package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/** A page of the new-edition study log: per date, the tasks studied that day. */
public class CSProNewStudyLogRes extends BaseRes {
    public NewStudyLogData data;

    public static class NewStudyLogData implements Serializable {
        public List<NewStudyLogBean> list;
    }

    public static class NewStudyLogBean implements Serializable {
        public String date;
        public List<CSProSelfTskItemBean> knowledgeList;
    }
}

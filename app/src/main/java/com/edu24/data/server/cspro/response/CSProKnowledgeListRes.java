/*
 * Wraps a list of knowledge items, using the KnowledgeListBean type nested inside CSProStudyLogRes
 * rather than a type of its own.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProKnowledgeListRes extends BaseRes {
    public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> data;

    public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> getData() {
        return data;
    }
}

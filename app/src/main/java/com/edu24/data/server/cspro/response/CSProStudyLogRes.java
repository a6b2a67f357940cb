package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProStudyLogRes extends BaseRes {

    public static class StudyLogDataBean implements Serializable {

        public static class StudyLogBean implements Serializable {

            public static class KnowledgeListBean implements Serializable {
            }
        }
    }
}

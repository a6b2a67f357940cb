package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProCompleteInfoRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }

    public static class HomeworkCompleteInfo implements Serializable {
        public List<Object> allQuestionIds;
        public List<Object> finishedQuestionIds;
        public List<Object> noFinishQuestionIds;

        public List<Object> getAllQuestionIds() {
            return allQuestionIds;
        }

        public List<Object> getFinishedQuestionIds() {
            return finishedQuestionIds;
        }

        public List<Object> getNoFinishQuestionIds() {
            return noFinishQuestionIds;
        }
    }
}

/*
 * Models the result of a submitted answer set. It holds an int accuracy, the per-question
 * AnswerDetail list, and a feedback bean with a list of knowledge entries. None of these types has
 * getters, so readers use the public fields directly.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.edu24.data.server.entity.AnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProSubmitAnswerRes extends BaseRes {
    public CSProSubmitAnswerRes.CSProHomeworkResult data;

    public static class CSProHomeworkResult implements Serializable {
        public int accuracy;
        public List<AnswerDetail> answerList;
        public CSProSubmitAnswerRes.CSProHomeworkResult.FeedbackBean feedback;

        public static class FeedbackBean implements Serializable {
            public List<CSProAssistKitFeedbackBean> knowledgeList;
        }
    }
}

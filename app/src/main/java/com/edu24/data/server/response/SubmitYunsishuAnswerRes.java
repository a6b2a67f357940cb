/*
 * Response type whose DataBean pairs a list of AnswerDetail entries with an int score and a list
 * of YunsishuKnowledge items from the same package.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.AnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SubmitYunsishuAnswerRes extends BaseRes {
    public SubmitYunsishuAnswerRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<AnswerDetail> answer_detail;
        public int score;
        public List<YunsishuKnowledge> knowledgesList;
    }
}

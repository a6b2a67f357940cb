/*
 * Homework answer response. Its data holds the user's answer details. It also has helpers that
 * turn an AnswerDetail list into HomeworkAnswer objects.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.entity.UserAnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AnswerListRes extends BaseRes {
    public AnswerListRes.DataBean data;

    /** The user's answer to the given topic, or null when the list has none for it. */
    public HomeworkAnswer getAnswerDetailByTopcId(List<AnswerDetail> answerDetails, long homeworkId, long topicId) {
        // A null list gives null, the same result as a list with no matching topic.
        if (answerDetails == null) {
            return null;
        }
        // Walks the list in order, skips null entries and stops at the first topicId match. For
        // example, if two entries both have topic 7, only the earlier one is returned.
        for (AnswerDetail detail : answerDetails) {
            if (detail != null && detail.topicId == topicId) {
                return createHomeworkAnswer(detail.questionId, detail.topicId, detail.answer);
            }
        }
        return null;
    }
    
    /**
     * Builds a new HomeworkAnswer holding the given answer list reference without copying it.
     */
    public HomeworkAnswer createHomeworkAnswer(long questionId, long topicId, List<String> answer) {
        HomeworkAnswer homeworkAnswer = new HomeworkAnswer();
        homeworkAnswer.questionId = questionId;
        homeworkAnswer.topicId = topicId;
        homeworkAnswer.answer = answer;
        return homeworkAnswer;
    }

    public static class DataBean implements Serializable {
        public List<UserAnswerDetail> homeworkAnswerDetail;
    }
}

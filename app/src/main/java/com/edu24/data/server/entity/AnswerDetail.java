/*
 * One answered question as the server returns it, with a correctness flag and homework ids,
 * convertible into a HomeworkAnswer.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerDetail implements Serializable {
    public int isRight;
    public List<String> answer;
    public long questionId;
    public long topicId;
    public String userHomeworkIdStr;
    public Long userHomeworkId;
    public long userAnswerId;

    /** The user's answer to the topic, as the question view holds it. */
    public HomeworkAnswer transformUserAnswer() {
        // Only questionId, topicId and answer carry over. The answer list is shared, not copied,
        // so editing one edits the other.
        HomeworkAnswer userAnswer = new HomeworkAnswer();
        userAnswer.questionId = questionId;
        userAnswer.topicId = topicId;
        userAnswer.answer = answer;
        return userAnswer;
    }
}

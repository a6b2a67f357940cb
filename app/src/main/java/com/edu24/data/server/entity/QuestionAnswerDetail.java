/*
 * A question's answer held three ways: as a string, as a last answer and as a list of strings.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswerDetail implements Serializable {
    public String answerStr;
    public String last_answer;
    public List<String> answers;
    public long id;
}

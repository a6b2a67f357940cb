/*
 * The user's answer to one topic of a question, held as a list of answer strings.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswer implements Serializable {
    public List<String> answer;
    public long topicId;
    public long questionId;
}

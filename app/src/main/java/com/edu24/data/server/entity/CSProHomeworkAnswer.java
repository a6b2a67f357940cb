/*
 * A homework answer that also records a permutation index. The one-argument constructor leaves
 * question, topic and answer as the parent constructor sets them.
 */
package com.edu24.data.server.entity;

import java.util.List;

public class CSProHomeworkAnswer extends HomeworkAnswer {

    public int permutationIndex;
    
    public CSProHomeworkAnswer(int permutationIndex) {
        this.permutationIndex = permutationIndex;
    }
    
    public CSProHomeworkAnswer(long questionId, long topicId, List<String> answer, int permutationIndex) {
        this.questionId = questionId;
        this.topicId = topicId;
        this.answer = answer;
        this.permutationIndex = permutationIndex;
    }
}

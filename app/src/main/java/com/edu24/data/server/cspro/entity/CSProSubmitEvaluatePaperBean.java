/*
 * Carries an evaluation paper's id and its list of Homework questions through plain getters, with
 * no checks, so the list may be null.
 */
package com.edu24.data.server.cspro.entity;

import com.edu24.data.server.entity.Homework;
import java.io.Serializable;
import java.util.List;

public class CSProSubmitEvaluatePaperBean implements Serializable {
    public List<Homework> questionList;
    public int paperId;

    public List<Homework> getQuestionList() {
        return questionList;
    }

    public int getPaperId() {
        return paperId;
    }
}

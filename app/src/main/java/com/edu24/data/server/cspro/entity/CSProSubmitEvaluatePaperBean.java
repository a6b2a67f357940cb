package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProSubmitEvaluatePaperBean implements Serializable {
    public List<Object> questionList;
    public int paperId;

    public List<Object> getQuestionList() {
        return questionList;
    }

    public int getPaperId() {
        return paperId;
    }
}

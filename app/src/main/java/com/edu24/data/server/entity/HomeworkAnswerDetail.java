package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetail implements Serializable {
    public String masteryChangeInfos;
    public List<Object> chapters;
    public String homeworkAnswerInfo;
    public String answerSummary;
}

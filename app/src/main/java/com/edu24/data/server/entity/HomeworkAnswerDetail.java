package com.edu24.data.server.entity;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.entity.CSProMasteryChangeInfo;
import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetail implements Serializable {
    public List<CSProMasteryChangeInfo> masteryChangeInfos;
    public List<CSProChapterKnowledge> chapters;
    public String homeworkAnswerInfo;
    public String answerSummary;
}

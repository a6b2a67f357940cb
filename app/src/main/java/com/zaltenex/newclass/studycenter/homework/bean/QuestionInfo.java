/*
 * Bundles the ids, homework data and display flags that the answering, analysis and
 * continue-answering screens pass between them. It is Serializable, so every field, homework
 * included, goes through Java serialization.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;

import java.io.Serializable;

/**
 * 题目练习、解析、继续做题 页面传递需要的基础参数
 */
public class QuestionInfo implements Serializable {
    public int courseId;// 课程id
    public long paragraphId;
    public int lessonId;
    public long sourceId;//作业和试卷类型传作业id 试卷类型传paperid  错题传id=1
    public int goodsId;
    public long productId;//主任务时Task 分类id
    public int paperId;
    public long answerId;           //历史作答id
    public Homework homework;

    public boolean isShowAnalyze = false;               //是否显示解析
    public boolean isCaseQuestion = false;              //是否显示案例题目
    public int qType;
    public boolean isCollection = false;                //是否收藏
    public long examTime;                               //答题用时
    public boolean isAutoNext;
    public boolean isEverParseHtml;
    public boolean isDelAnalyzeClick = true;
    public int questionModel;
    public int rectifySourceType;

    /**
     * 是否做对
     */
    public boolean isAnswerRight() {
        // Looks only at the first topic of the homework. It returns true only when that topic's
        // answer detail has isRight equal to 2, and false when the homework, its topic list or the
        // answer detail is missing or the list is empty.
        if (homework != null && homework.topicList != null
                && homework.topicList.size() > 0) {
            Homework.Topic topic = homework.topicList.get(0);
            AnswerDetail answerDetail = topic.answerDetail;
            if (answerDetail != null) {
                return answerDetail.isRight == 2;
            }
        }
        return false;
    }
}

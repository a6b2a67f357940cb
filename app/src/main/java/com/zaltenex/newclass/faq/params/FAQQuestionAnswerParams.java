/*
 * Adds exercise context (question, course, lesson, paper) and the followed-up answer id to the
 * base fields, with -1 defaults.
 */
package com.zaltenex.newclass.faq.params;

import java.io.Serializable;

public class FAQQuestionAnswerParams extends BaseFAQAnswerParams implements Serializable {
    public int knowledgeId = -1;
    public String knowledgeName;
    public long questionId = -1;

    //科目id
    public int courseId = -1;
    public int lessonId = -1;
    public int paperId = -1;
    //追问的问题的回复ID
    public long answerId = -1;

}

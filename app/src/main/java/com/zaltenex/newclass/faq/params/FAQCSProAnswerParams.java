/*
 * Adds lesson, knowledge point and video ask position to the base fields, with -1 defaults.
 */
package com.zaltenex.newclass.faq.params;

import java.io.Serializable;

public class FAQCSProAnswerParams extends BaseFAQAnswerParams implements Serializable {
    /**
     *     课程id
     */
    public long lessonId = -1;
    public int knowledgeId = -1;
    public String knowledgeName;
    //当提问来源为视频时，传递此参数，可以将发起问题时当前播放时长传给服务
    public int videoAskQuestionPosition = -1;
}

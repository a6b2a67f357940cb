/*
 * Adds knowledge point, chapter and tech_id fields, starting at zero or null.
 */
package com.zaltenex.newclass.faq.params;

import java.io.Serializable;

public class FAQCommonAnswerParams extends BaseFAQAnswerParams implements Serializable {
    public int knowledgeId;
    public String knowledgeName;
    public long chapterId;
    public int tech_id;
}

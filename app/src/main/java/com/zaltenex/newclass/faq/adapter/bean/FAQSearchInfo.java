/*
 * Plain holder pairing a name string with an FAQQuestion; its getters and setters store and return
 * references without checks.
 */
package com.zaltenex.newclass.faq.adapter.bean;

import com.edu24.data.server.faq.entity.FAQQuestion;

public class FAQSearchInfo {
    private String name;
    private FAQQuestion faqQuestion;

    public FAQQuestion getFaqQuestion() {
        return faqQuestion;
    }

    public void setFaqQuestion(FAQQuestion faqQuestion) {
        this.faqQuestion = faqQuestion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
